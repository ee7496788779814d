/*
 * Binds a root view into the fragment: four title check views, a dot text view, a search box, the
 * tv_search and tv_shaixuan text views, a root layout and a NoScrollViewPager go into its fields.
 * Six views have their clicks forwarded to onViewClicked. tv_search and tv_shaixuan are both
 * stored and clickable, so one lookup serves both uses. unbind nulls the fragment's fields first
 * and then detaches the six listeners through the references kept here. It throws if called twice.
 */
package com.constructor.downcc.ui.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.constructor.downcc.widget.NoScrollViewPager;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the check for a repeated call.
   */
  private OrderFragment target;

  /**
   * These two views also have fragment fields. They are kept here too so that unbind can still
   * remove their listeners after it has nulled the fragment's fields.
   */
  private View viewTvSearch;

  private View viewTvShaixuan;

  /**
   * rl_1 to rl_4 are only click targets; the fragment has no field for them.
   */
  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  private View viewRl4;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", CheckedTextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", CheckedTextView.class);
    target.tvDot2 = Utils.findRequiredViewAsType(source, R.id.tvDot2, "field 'tvDot2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", CheckedTextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'tvTitle4'", CheckedTextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // For a view that is both a field and a click target, findRequiredView fetches the plain View
    // once. castView then checks that it is a TextView and throws if it is not. The description
    // names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    // This listener only forwards the view. Reading et_search's text or any search action is up to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan' and method 'onViewClicked'");
    target.tv_shaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    viewTvShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // The view at R.id.viewPager must be a NoScrollViewPager, or the typed lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // Four click-only views share the handler, so it must branch on the clicked view's id, for
    // example R.id.rl_3, to know which one was tapped.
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
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onViewClicked'");
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvDot2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.et_search = null;
    // Only the fragment field is cleared here; the listener on this same view is removed below
    // through viewTvSearch.
    target.tv_search = null;
    target.tv_shaixuan = null;
    target.ll_root = null;
    target.viewPager = null;

    // Listeners are cleared after the fields; none of these fields is null-checked, so unbind
    // relies on a completed constructor.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvShaixuan.setOnClickListener(null);
    viewTvShaixuan = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
  }
}
