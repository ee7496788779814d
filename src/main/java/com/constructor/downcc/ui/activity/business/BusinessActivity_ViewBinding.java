/*
 * Binds BusinessActivity's views by id and routes clicks on the publish text and the back arrow to
 * onViewClicked. unbind undoes all of it.
 */
package com.constructor.downcc.ui.activity.business;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.constructor.downcc.widget.NoScrollViewPager;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  private View tvFabuView;

  private View ivLeftView;

  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // The views are looked up from the window's decor view, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    // The findRequired calls throw when the id is missing from the layout, quoting the given
    // description in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onViewClicked'");
    target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    tvFabuView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // does not open two publish screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tv_fabu = null;
    target.viewPager = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
