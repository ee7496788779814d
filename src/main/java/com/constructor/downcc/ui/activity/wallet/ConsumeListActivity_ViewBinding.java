/*
 * Binds ConsumeListActivity's title, TabLayout and NoScrollViewPager, and forwards clicks on
 * iv_left to onViewClicked(View) rather than onClick. unbind clears the three fields and the
 * listener, and throws IllegalStateException on a second call because target is already null.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.constructor.downcc.widget.NoScrollViewPager;

public class ConsumeListActivity_ViewBinding implements Unbinder {
  private ConsumeListActivity target;

  private View ivLeft;

  public ConsumeListActivity_ViewBinding(ConsumeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeListActivity_ViewBinding(final ConsumeListActivity target, View view) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The view at R.id.viewPager must be a NoScrollViewPager, not just any ViewPager, or the typed
    // lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    View view1 = Utils.findRequiredView(view, R.id.iv_left, "method 'onViewClicked'");
    ivLeft = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // ivLeft is kept only so that this listener can be removed; the activity has no field for it.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
