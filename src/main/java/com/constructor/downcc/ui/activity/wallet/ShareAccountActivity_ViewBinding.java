/*
 * Binds ShareAccountActivity's tvMoney, title and SmartRefreshLayout, and sends clicks from
 * iv_left, tvTiXian, rlMingXi and rlCardInfo to one onClick(View), which must branch on the view
 * id. None of the clickable views is stored on the activity, so the four private fields are what
 * unbind uses to detach the listeners. Construction throws IllegalStateException if any id is
 * missing or has the wrong type, and unbind throws if it runs twice.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareAccountActivity_ViewBinding implements Unbinder {
  private ShareAccountActivity target;

  private View ivLeft;

  private View tvTiXian;

  private View rlMingXi;

  private View rlCardInfo;

  public ShareAccountActivity_ViewBinding(ShareAccountActivity target) {
    // The search starts at the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAccountActivity_ViewBinding(final ShareAccountActivity target, View view) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // view1 is reused for each lookup, and each result is copied to its own private field before
    // the next lookup replaces it.
    View view1 = Utils.findRequiredView(view, R.id.iv_left, "method 'onClick'");
    ivLeft = view1;
    // Each listener captures target; the debouncing base ignores rapid repeat taps, so a double
    // tap reaches onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tvTiXian, "method 'onClick'");
    tvTiXian = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.rlMingXi, "method 'onClick'");
    rlMingXi = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.rlCardInfo, "method 'onClick'");
    rlCardInfo = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tv_title = null;
    target.smartRefreshLayout = null;

    // Removing the four listeners releases their captured activity references; the fields nulled
    // above are cleared separately because none of them has a listener.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    tvTiXian.setOnClickListener(null);
    tvTiXian = null;
    rlMingXi.setOnClickListener(null);
    rlMingXi = null;
    rlCardInfo.setOnClickListener(null);
    rlCardInfo = null;
  }
}
