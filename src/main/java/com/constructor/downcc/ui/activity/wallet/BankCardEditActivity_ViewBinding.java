/*
 * Wires BankCardEditActivity's form: the title, seven EditText fields, the tv_YanZhengMa TextView,
 * four delete icons and four image views. Clicks from eleven views all go to the activity's single
 * onClick(View), which must branch on the view id. Every lookup is required, so a layout that
 * lacks any of these ids, or holds a view of the wrong type, fails in the constructor with
 * IllegalStateException. Views that get a listener are also kept in private fields so unbind can
 * remove the listeners. unbind nulls every bound activity field and may be called only once.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class BankCardEditActivity_ViewBinding implements Unbinder {
  private BankCardEditActivity target;

  private View tvYanZhengMa;

  private View ivDelete1;

  private View ivDelete2;

  private View ivDelete3;

  private View ivDelete4;

  private View ivLeft;

  private View tvAdd;

  private View ll1;

  private View ll2;

  private View ll3;

  private View ll4;

  public BankCardEditActivity_ViewBinding(BankCardEditActivity target) {
    // Uses the window's decor view as the search root, so it must be called after setContentView;
    // otherwise the first lookup, tv_title, throws.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardEditActivity_ViewBinding(final BankCardEditActivity target, View view) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_KaHao = Utils.findRequiredViewAsType(view, R.id.et_KaHao, "field 'et_KaHao'", EditText.class);
    target.et_ChiKaRen = Utils.findRequiredViewAsType(view, R.id.et_ChiKaRen, "field 'et_ChiKaRen'", EditText.class);
    target.et_ShenFenZheng = Utils.findRequiredViewAsType(view, R.id.et_ShenFenZheng, "field 'et_ShenFenZheng'", EditText.class);
    target.et_ShouJiHao = Utils.findRequiredViewAsType(view, R.id.et_ShouJiHao, "field 'et_ShouJiHao'", EditText.class);
    target.et_YanZhengMa = Utils.findRequiredViewAsType(view, R.id.et_YanZhengMa, "field 'et_YanZhengMa'", EditText.class);
    // The view is fetched untyped first because it needs both a typed field and a listener.
    // castView checks that it is a TextView for the field, while the plain View is kept for
    // detaching the listener later.
    View view1 = Utils.findRequiredView(view, R.id.tv_YanZhengMa, "field 'tv_YanZhengMa' and method 'onClick'");
    target.tv_YanZhengMa = Utils.castView(view1, R.id.tv_YanZhengMa, "field 'tv_YanZhengMa'", TextView.class);
    tvYanZhengMa = view1;
    // Each listener captures target and forwards to the same onClick. The debouncing base
    // suppresses rapid repeat clicks, so a quick double tap on the code button dispatches once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_MiMa = Utils.findRequiredViewAsType(view, R.id.et_MiMa, "field 'et_MiMa'", EditText.class);
    target.et_MiMaComfirm = Utils.findRequiredViewAsType(view, R.id.et_MiMaComfirm, "field 'et_MiMaComfirm'", EditText.class);
    // The four delete icons follow the same pattern: each is cast to ImageView for its field and
    // also wired to onClick. view1 is reused for every lookup, so each result must be copied to
    // its own private field before the next lookup overwrites it.
    view1 = Utils.findRequiredView(view, R.id.iv_delete_1, "field 'iv_delete_1' and method 'onClick'");
    target.iv_delete_1 = Utils.castView(view1, R.id.iv_delete_1, "field 'iv_delete_1'", ImageView.class);
    ivDelete1 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_delete_2, "field 'iv_delete_2' and method 'onClick'");
    target.iv_delete_2 = Utils.castView(view1, R.id.iv_delete_2, "field 'iv_delete_2'", ImageView.class);
    ivDelete2 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_delete_3, "field 'iv_delete_3' and method 'onClick'");
    target.iv_delete_3 = Utils.castView(view1, R.id.iv_delete_3, "field 'iv_delete_3'", ImageView.class);
    ivDelete3 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_delete_4, "field 'iv_delete_4' and method 'onClick'");
    target.iv_delete_4 = Utils.castView(view1, R.id.iv_delete_4, "field 'iv_delete_4'", ImageView.class);
    ivDelete4 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four image views are fields only and get no listener, so unbind just nulls them.
    target.ivImage1 = Utils.findRequiredViewAsType(view, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(view, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(view, R.id.ivImage3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(view, R.id.ivImage4, "field 'ivImage4'", ImageView.class);
    // iv_left, tvAdd and ll_1 through ll_4 get listeners but no field on the activity; the private
    // fields here are their only reference.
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
    view1 = Utils.findRequiredView(view, R.id.ll_1, "method 'onClick'");
    ll1 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ll_2, "method 'onClick'");
    ll2 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ll_3, "method 'onClick'");
    ll3 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ll_4, "method 'onClick'");
    ll4 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardEditActivity target = this.target;
    // This guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these seventeen fields sees null, so callbacks that
    // arrive after unbind must allow for that.
    target.tv_title = null;
    target.et_KaHao = null;
    target.et_ChiKaRen = null;
    target.et_ShenFenZheng = null;
    target.et_ShouJiHao = null;
    target.et_YanZhengMa = null;
    target.tv_YanZhengMa = null;
    target.et_MiMa = null;
    target.et_MiMaComfirm = null;
    target.iv_delete_1 = null;
    target.iv_delete_2 = null;
    target.iv_delete_3 = null;
    target.iv_delete_4 = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;

    // Each setOnClickListener(null) removes an anonymous listener that captured target, so the
    // views stop referencing the activity. The order of these pairs does not matter.
    tvYanZhengMa.setOnClickListener(null);
    tvYanZhengMa = null;
    ivDelete1.setOnClickListener(null);
    ivDelete1 = null;
    ivDelete2.setOnClickListener(null);
    ivDelete2 = null;
    ivDelete3.setOnClickListener(null);
    ivDelete3 = null;
    ivDelete4.setOnClickListener(null);
    ivDelete4 = null;
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    tvAdd.setOnClickListener(null);
    tvAdd = null;
    ll1.setOnClickListener(null);
    ll1 = null;
    ll2.setOnClickListener(null);
    ll2 = null;
    ll3.setOnClickListener(null);
    ll3 = null;
    ll4.setOnClickListener(null);
    ll4 = null;
  }
}
