/*
 * Binds the views of MyDemandChooseActivity's layout to its fields and sends clicks on three of
 * them to its onViewClicked, then undoes both in unbind. Each required lookup throws an exception
 * naming the field or method if the id is missing from the layout, so the layout must contain
 * every id used here. The clickable views are also kept in this object's own fields, so unbind can
 * remove their listeners after it has cleared the activity's fields.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class MyDemandChooseActivity_ViewBinding implements Unbinder {
  private MyDemandChooseActivity target;

  /**
   * These are kept only so unbind can detach listeners; iv_left has no activity field, so
   * ivLeftView is the only reference to it.
   */
  private View ivRightView;
  private View tvSearchView;
  private View ivLeftView;

  /**
   * Searches the whole window's decor view, so it must run after the activity has set its content
   * view.
   */
  public MyDemandChooseActivity_ViewBinding(MyDemandChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDemandChooseActivity_ViewBinding(final MyDemandChooseActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // The debouncing listener filters out rapid repeat clicks, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.ll_root_xuqiu = Utils.findRequiredViewAsType(source, R.id.ll_root_xuqiu, "field 'll_root_xuqiu'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDemandChooseActivity target = this.target;
    // A second unbind throws, because target is set to null before anything else is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.frameLayout = null;
    target.ll_root_xuqiu = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
