/*
 * Wires a HandMadeOrderFragment to its layout, storing eleven typed views in its fields and
 * routing clicks from seven views to its single onViewClicked(View) method. Two of the clickable
 * views (tv_search and tv_shaixuan) are also stored in fields; the five rl_ rows are only listened
 * to. The binding keeps its own reference to every clickable view so unbind can remove their
 * listeners even where the fragment holds no field. The constructor must run on an inflated source
 * view, and unbind may run once only.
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

public class HandMadeOrderFragment_ViewBinding implements Unbinder {
  private HandMadeOrderFragment target;

  /**
   * Kept separately from the fragment's fields because each listener captures the target; unbind
   * uses these to detach listeners so the views stop pointing back at the fragment.
   */
  private View tvSearchView;
  private View tvShaixuanView;
  private View rl1View;
  private View rl2View;
  private View rl3View;
  private View rl4View;
  private View rl5View;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, with the
   * quoted description naming the field or method in the error message.
   */
  public HandMadeOrderFragment_ViewBinding(final HandMadeOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", CheckedTextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", CheckedTextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", CheckedTextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'tvTitle4'", CheckedTextView.class);
    target.tvDot4 = Utils.findRequiredViewAsType(source, R.id.tvDot4, "field 'tvDot4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tvTitle5, "field 'tvTitle5'", CheckedTextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // For views that are both a field and a click source, the raw View is found first, then cast
    // for the field, and the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // Each listener only forwards the clicked view, so onViewClicked must tell the sources apart
    // by id. The debouncing base class drops rapid repeat clicks instead of delivering each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan' and method 'onViewClicked'");
    target.tv_shaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    tvShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The rl_ views have no field in the fragment; the binding's own reference is the only handle
    // unbind has on them.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onViewClicked'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onViewClicked'");
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HandMadeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a failure later in this method still leaves the binding
    // marked as unbound.
    this.target = null;

    // Nulls only the fragment's fields; the views themselves are left as they are, owned by the
    // layout.
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvDot4 = null;
    target.tvTitle5 = null;
    target.et_search = null;
    target.tv_search = null;
    target.tv_shaixuan = null;
    target.ll_root = null;
    target.viewPager = null;

    // Removing each listener before dropping the reference breaks the view-to-fragment link held
    // by the anonymous listener; the rl_ views have no other path to this cleanup.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvShaixuanView.setOnClickListener(null);
    tvShaixuanView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
  }
}
