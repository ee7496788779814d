/*
 * Looks up three views by id in the given source view and stores them, cast to their types, in a
 * HandMadeOrderBaseFragment; unbind clears those fields again. The target reference is cleared
 * before the fields, so a second unbind call throws rather than running twice.
 */
package com.constructor.downcc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HandMadeOrderBaseFragment_ViewBinding implements Unbinder {
  private HandMadeOrderBaseFragment target;

  public HandMadeOrderBaseFragment_ViewBinding(HandMadeOrderBaseFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HandMadeOrderBaseFragment target = this.target;
    // Reading the target into a local and then nulling the field makes unbind one-shot: after the
    // first call this check always fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.frameLayout = null;
  }
}
