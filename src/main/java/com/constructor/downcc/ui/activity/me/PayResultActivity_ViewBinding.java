/*
 * Binds PayResultActivity's three text views to its fields and routes clicks on iv_left and
 * stv_lookorder to its onViewClicked method. unbind clears those fields and detaches both
 * listeners, and it throws if called a second time.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View ivLeftView;
  private View stvLookorderView;

  /**
   * Lookups start at the decor view, so the layout must already be set on the window.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_payway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tv_payway'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Neither iv_left nor stv_lookorder is stored on the activity, so these binding fields are the
    // only way unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_lookorder, "method 'onViewClicked'");
    stvLookorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // Nulling target right after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_payway = null;
    target.tv_money = null;

    // Removing each listener drops its reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    stvLookorderView.setOnClickListener(null);
    stvLookorderView = null;
  }
}
