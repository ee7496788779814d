/*
 * Binds CashAdvanceActivity's title, tvCardBankName, tvCardDesc, tvYuE and the et input, and
 * routes clicks on iv_left and btn to the activity's onClick(View). The constructor throws
 * IllegalStateException if any id is absent or the view has the wrong type. unbind nulls the five
 * fields, detaches both listeners, and throws if called a second time.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class CashAdvanceActivity_ViewBinding implements Unbinder {
  private CashAdvanceActivity target;

  private View ivLeft;

  private View btn;

  public CashAdvanceActivity_ViewBinding(CashAdvanceActivity target) {
    // The lookups search the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CashAdvanceActivity_ViewBinding(final CashAdvanceActivity target, View view) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvCardBankName = Utils.findRequiredViewAsType(view, R.id.tvCardBankName, "field 'tvCardBankName'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(view, R.id.tvCardDesc, "field 'tvCardDesc'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(view, R.id.tvYuE, "field 'tvYuE'", TextView.class);
    target.et = Utils.findRequiredViewAsType(view, R.id.et, "field 'et'", EditText.class);
    View view1 = Utils.findRequiredView(view, R.id.iv_left, "method 'onClick'");
    ivLeft = view1;
    // Both listeners call the same onClick, so the activity must distinguish iv_left from btn by
    // view id. The debouncing base drops clicks that come in quick succession.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.btn, "method 'onClick'");
    btn = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashAdvanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvCardBankName = null;
    target.tvCardDesc = null;
    target.tvYuE = null;
    target.et = null;

    // iv_left and btn have no activity fields, so these private references are needed to clear
    // their listeners.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    btn.setOnClickListener(null);
    btn = null;
  }
}
