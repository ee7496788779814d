/*
 * Binds a DataAnalysisActivity's views and click handling to the activity. The constructor looks
 * up four views by id and stores them in the activity's fields. It then finds seven views, the
 * iv_left icon and rl_1 to rl_6, and gives each a debouncing click listener. All seven listeners
 * forward to the same target.onViewClicked. Each clicked view is also kept in a field of its own
 * so that unbind can detach its listener, clear the activity's fields and drop the target.
 */
package com.constructor.downcc.ui.activity.home;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.constructor.downcc.widget.NoScrollViewPager;

public class DataAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private DataAnalysisActivity target;

  /**
   * Each of these seven fields keeps one clicked view from the constructor. unbind can only remove
   * the listeners through these references.
   */
  private View view7f090321;

  private View view7f090174;

  private View view7f090172;

  private View view7f090175;

  private View view7f090177;

  private View view7f090178;

  private View view7f090176;

  public DataAnalysisActivity_ViewBinding(DataAnalysisActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public DataAnalysisActivity_ViewBinding(final DataAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field or method it serves, so a failed lookup
    // can report which binding it was.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", CheckedTextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", CheckedTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090321 = view;
    // All seven listeners call the same onViewClicked, which has to tell the views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onViewClicked'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onViewClicked'");
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "method 'onViewClicked'");
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataAnalysisActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is already null at that
    // point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.viewPager = null;

    // Each listener is detached before its reference is dropped, so the view can no longer call
    // back into the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
