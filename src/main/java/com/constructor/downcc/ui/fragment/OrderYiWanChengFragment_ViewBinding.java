/*
 * Puts the fragment's refresh layout, RecyclerView and FrameLayout, found under a root view, into
 * its fields, and clears them in unbind. unbind can be called only once. No click handling is set
 * up.
 */
package com.constructor.downcc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderYiWanChengFragment_ViewBinding implements Unbinder {
  private OrderYiWanChengFragment target;

  public OrderYiWanChengFragment_ViewBinding(OrderYiWanChengFragment target, View source) {
    this.target = target;

    // A missing smartRefreshLayout id, or a view there that does not implement the RefreshLayout
    // interface, makes this throw at bind time. The same goes for the other two lookups.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderYiWanChengFragment target = this.target;
    // Once unbind has run, target is null, so a repeat call throws here rather than clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.frameLayout = null;
  }
}
