/*
 * Connects DaKaActivity's text fields to the views under a root view and sends clicks on four
 * views to its onViewClicked. The constructor finds each view by id, stores it on the activity
 * and, for clickable ones, also keeps it here so its listener can be detached later. unbind undoes
 * both steps and works only once per binding, because it clears the stored target and refuses a
 * second call.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class DaKaActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks a binding that has already
     * been undone.
     */
    private DaKaActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners; iv_left and viewDaKa
     * are held only here, since the activity has no field for them.
     */
    private View tvBaiBanView;
    private View tvWanBanView;
    private View ivLeftView;
    private View viewDaKaView;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window.
     */
    public DaKaActivity_ViewBinding(DaKaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with the quoted description if the id is missing or the view has
     * another type, so a layout change surfaces at bind time rather than as a later null.
     */
    public DaKaActivity_ViewBinding(final DaKaActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDaKa = Utils.findRequiredViewAsType(source, R.id.tvDaKa, "field 'tvDaKa'", TextView.class);
        // The view is found once, then cast into the field and given a listener, so the field and
        // the click source are the same instance.
        view = Utils.findRequiredView(source, R.id.tvBaiBan, "field 'tvBaiBan' and method 'onViewClicked'");
        target.tvBaiBan = Utils.castView(view, R.id.tvBaiBan, "field 'tvBaiBan'", TextView.class);
        tvBaiBanView = view;
        // The debouncing listener filters out rapid repeat clicks before forwarding the click to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWanBan, "field 'tvWanBan' and method 'onViewClicked'");
        target.tvWanBan = Utils.castView(view, R.id.tvWanBan, "field 'tvWanBan'", TextView.class);
        tvWanBanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
        target.tvGongDi = Utils.findRequiredViewAsType(source, R.id.tvGongDi, "field 'tvGongDi'", TextView.class);
        // iv_left only triggers onViewClicked; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewDaKa, "method 'onViewClicked'");
        viewDaKaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DaKaActivity target = this.target;
        // A second unbind fails here instead of dereferencing views it has already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tvName = null;
        target.tvCompany = null;
        target.tvTime = null;
        target.tvDaKa = null;
        target.tvBaiBan = null;
        target.tvWanBan = null;
        target.tvAddr = null;
        target.tvGongDi = null;

        // Detaching the listeners drops the anonymous classes, which capture the activity, before
        // the held views are released.
        tvBaiBanView.setOnClickListener(null);
        tvBaiBanView = null;
        tvWanBanView.setOnClickListener(null);
        tvWanBanView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        viewDaKaView.setOnClickListener(null);
        viewDaKaView = null;
    }
}
