/*
 * Fills the fragment's refreshLayout, recyclerView and frameLayout fields from views under a given
 * root and empties them in unbind. unbind is allowed once per binding. No listeners are attached,
 * so there is nothing else to release.
 */
package com.constructor.downcc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderDaiChuLiFragment_ViewBinding implements Unbinder {
  private OrderDaiChuLiFragment target;

  public OrderDaiChuLiFragment_ViewBinding(OrderDaiChuLiFragment target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException if smartRefreshLayout is missing from source or its
    // view does not implement RefreshLayout. The other two ids are checked the same way.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderDaiChuLiFragment target = this.target;
    // target doubles as the "still bound" flag: it is nulled right after this check, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.frameLayout = null;
  }
}
