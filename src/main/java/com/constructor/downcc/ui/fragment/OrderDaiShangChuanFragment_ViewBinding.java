/*
 * Binds three views from a root view into the fragment: a refresh layout, a RecyclerView and a
 * FrameLayout. unbind sets each field back to null. There is no click wiring, and a second unbind
 * call throws.
 */
package com.constructor.downcc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderDaiShangChuanFragment_ViewBinding implements Unbinder {
  private OrderDaiShangChuanFragment target;

  public OrderDaiShangChuanFragment_ViewBinding(OrderDaiShangChuanFragment target, View source) {
    this.target = target;

    // The typed lookup throws if the id is absent from source or its view is not of the requested
    // type. RefreshLayout is an interface, so the view only needs to implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderDaiShangChuanFragment target = this.target;
    // Nulling target right after this check is what makes any later unbind call land here and
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.frameLayout = null;
  }
}
