/*
 * Binds ConsumeListBaseFragment's refresh layout, RecyclerView, FrameLayout, tvTime label and
 * ll_root from a source view supplied by the caller. It also forwards tvTime clicks to
 * onViewClicked(View). There is no single-argument constructor, so the caller must pass the
 * fragment's inflated view.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ConsumeListBaseFragment_ViewBinding implements Unbinder {
  private ConsumeListBaseFragment target;

  private View tvTime;

  public ConsumeListBaseFragment_ViewBinding(final ConsumeListBaseFragment target, View source) {
    this.target = target;

    // The field refreshLayout is looked up by R.id.smartRefreshLayout; the lookup goes by id, not
    // by field name. Its type is the RefreshLayout interface, so the view at that id must
    // implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // tvTime is both a TextView field and a click source, so the untyped view is also stored
    // privately for unbind.
    View view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_root stays a plain View with no cast, so any view type at that id is accepted.
    target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
  }

  @Override
  public void unbind() {
    ConsumeListBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.frameLayout = null;
    target.tvTime = null;
    target.ll_root = null;

    // This is the only listener to detach; removing it drops the captured fragment reference.
    tvTime.setOnClickListener(null);
    tvTime = null;
  }
}
