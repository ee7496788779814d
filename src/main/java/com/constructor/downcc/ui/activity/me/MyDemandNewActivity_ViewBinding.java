/*
 * Binds a MyDemandNewActivity's view fields and click handlers to the views under a given root,
 * and undoes that binding on unbind. The constructor looks up each required view by id, casts it
 * to the field's type where needed, and stores it on the target. It gives nine clickable views a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps each of those views
 * in its own field so unbind can detach the listener later. unbind clears the target's fields and
 * the listeners, and can run only once.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyDemandNewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
     * second call.
     */
    private MyDemandNewActivity target;

    /**
     * Each of these nine views is held only so unbind can remove its click listener; none of them
     * is read anywhere else.
     */
    private View view7f0900a7;
    private View view7f0903bf;
    private View view7f0903b5;
    private View view7f090004;
    private View view7f090013;
    private View view7f0902d1;
    private View view7f0902d2;
    private View view7f0901af;
    private View view7f0900ea;

    public MyDemandNewActivity_ViewBinding(MyDemandNewActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must already have set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id looked up below must exist under source; the quoted description names the field or
     * method in the error raised when a required view is missing.
     */
    public MyDemandNewActivity_ViewBinding(final MyDemandNewActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_right is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view7f0900a7 = view;
        // All clicks go to the single onViewClicked, which must switch on the view id; the
        // debouncing listener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.ll_root_xuqiu = Utils.findRequiredViewAsType(source, R.id.ll_root_xuqiu, "field 'll_root_xuqiu'", LinearLayout.class);
        target.tv_jiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tv_jiesuan'", TextView.class);
        target.tv_leibie = Utils.findRequiredViewAsType(source, R.id.tv_leibie, "field 'tv_leibie'", TextView.class);
        target.tv_state_complet = Utils.findRequiredViewAsType(source, R.id.tv_state_complet, "field 'tv_state_complet'", TextView.class);
        // The field name differs from the layout id: refreshLayout is bound from
        // smartRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Kept as a plain View, so no cast is done.
        target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
        // From here on the views are click targets only and get no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view7f0903bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jiesuan, "method 'onViewClicked'");
        view7f0903b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_leibie, "method 'onViewClicked'");
        view7f090004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_state_complete, "method 'onViewClicked'");
        view7f090013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDel, "method 'onViewClicked'");
        view7f0902d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPause, "method 'onViewClicked'");
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHuiFu, "method 'onViewClicked'");
        view7f0901af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibAdd, "method 'onViewClicked'");
        view7f0900ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The reference is copied to a local before the field is nulled, so the activity's fields
        // can still be cleared below.
        MyDemandNewActivity target = this.target;
        // A second unbind throws IllegalStateException instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.frameLayout = null;
        target.ll_root_xuqiu = null;
        target.tv_jiesuan = null;
        target.tv_leibie = null;
        target.tv_state_complet = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.viewBottom = null;

        // Removing the listeners drops the anonymous listeners that hold the activity, so the
        // views no longer reference it.
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f0903bf.setOnClickListener(null);
        view7f0903bf = null;
        view7f0903b5.setOnClickListener(null);
        view7f0903b5 = null;
        view7f090004.setOnClickListener(null);
        view7f090004 = null;
        view7f090013.setOnClickListener(null);
        view7f090013 = null;
        view7f0902d1.setOnClickListener(null);
        view7f0902d1 = null;
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
    }
}
