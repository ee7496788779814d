/*
 * Binds BankCardActivity's layout views into its fields and routes clicks on llBank, iv_left and
 * tvAdd to the activity's single onClick(View), which tells them apart by view id; unbind then
 * undoes both. Each required lookup throws IllegalStateException when the id is missing or the
 * view has another type. The private View fields keep the click-wired views so unbind can detach
 * their listeners. unbind may run only once, because it sets target to null.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View llBank;

  private View ivLeft;

  private View tvAdd;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // The decor view is the window's root, so this constructor only finds the ids after
    // setContentView has run; called earlier, the first lookup (tv_title) throws.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View view) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llHint = Utils.findRequiredView(view, R.id.llHint, "field 'llHint'");
    View view1 = Utils.findRequiredView(view, R.id.llBank, "field 'llBank' and method 'onClick'");
    target.llBank = view1;
    llBank = view1;
    // The debouncing base drops clicks that come in quick succession, so a double tap reaches
    // onClick once. The anonymous listener captures target and holds it until unbind removes the
    // listener.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCardBankName = Utils.findRequiredViewAsType(view, R.id.tvCardBankName, "field 'tvCardBankName'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(view, R.id.tvCardDesc, "field 'tvCardDesc'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view1 = Utils.findRequiredView(view, R.id.iv_left, "method 'onClick'");
    ivLeft = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tvAdd, "method 'onClick'");
    tvAdd = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.llHint = null;
    target.llBank = null;
    target.tvCardBankName = null;
    target.tvCardDesc = null;
    target.smartRefreshLayout = null;

    // iv_left and tvAdd have no field on the activity, so these private copies are the only
    // handles for removing their listeners. Removing the listeners drops each listener's captured
    // reference to the activity.
    llBank.setOnClickListener(null);
    llBank = null;
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    tvAdd.setOnClickListener(null);
    tvAdd = null;
  }
}
