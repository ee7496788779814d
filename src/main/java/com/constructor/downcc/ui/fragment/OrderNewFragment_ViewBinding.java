/*
 * Binds two title check views, two dot text views, the tv_fabu text view and a NoScrollViewPager
 * under a root view into the fragment. Clicks from tv_fabu, rl_1 and rl_2 are forwarded to the
 * fragment's onViewClicked. Each clicked view's reference is kept here so that unbind can detach
 * its listener after clearing the fragment's fields. A second unbind call throws.
 */
package com.constructor.downcc.ui.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.constructor.downcc.widget.NoScrollViewPager;

public class OrderNewFragment_ViewBinding implements Unbinder {
  private OrderNewFragment target;

  /**
   * Held alongside the fragment's tv_fabu field so the listener can still be removed once that
   * field is nulled.
   */
  private View viewTvFabu;

  private View viewRl1;

  private View viewRl2;

  public OrderNewFragment_ViewBinding(final OrderNewFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", CheckedTextView.class);
    target.tvDot1 = Utils.findRequiredViewAsType(source, R.id.tvDot1, "field 'tvDot1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", CheckedTextView.class);
    target.tvDot2 = Utils.findRequiredViewAsType(source, R.id.tvDot2, "field 'tvDot2'", TextView.class);
    // One lookup serves both the field and the click listener; castView throws if the view at
    // tv_fabu is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onViewClicked'");
    target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    viewTvFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // rl_1 and rl_2 get only a listener and no fragment field, so onViewClicked must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNewFragment target = this.target;
    // target is nulled right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvDot1 = null;
    target.tvTitle2 = null;
    target.tvDot2 = null;
    target.tv_fabu = null;
    target.viewPager = null;

    // These references are dereferenced without a check, so unbind depends on the constructor
    // having set all three.
    viewTvFabu.setOnClickListener(null);
    viewTvFabu = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
  }
}
