/*
 * Binds the views of GongDiSettingActivity's layout into the activity's fields and sends clicks on
 * eighteen of them to the activity's single onViewClicked(View) handler. The constructor finds
 * each view by id under a source view, and a missing id or wrong type makes the lookup fail with
 * the quoted field or method description. Each view that gets a listener is also kept in a field
 * of this binding. unbind can then detach that listener and drop the activity's view references.
 * Build the binding once, after the activity's content view exists, and call unbind at most once,
 * since a second call throws.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.constructor.downcc.widget.TextViewPlus;

public class GongDiSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks the bindings as
   * already cleared.
   */
  private GongDiSettingActivity target;

  /**
   * Each View field from here down holds one view that received a click listener, so that unbind
   * can remove it; all are assigned only in the two-argument constructor.
   */
  private View cbDunWeiView;

  private View cbFangView;

  private View ivLeftView;

  private View cbCheCiView;

  private View ibWhatPaiDanView;

  private View ibWhatPaiZhaoView;

  private View ibWhatPaiZhaoAutoOpenView;

  private View tvpPreCarView;

  private View tvpPaiZhaoAutoOpenView;

  private View tvpLianPaiView;

  private View tvpBackView;

  private View tvpPaiZhaoSaveView;

  private View tvpAutoRecView;

  private View tvpDingWeiView;

  private View tvpGongDiNameView;

  private View tvpHuoWuLeiXingView;

  private View tvPrintNumberJianView;

  private View tvPrintNumberJiaView;

  /**
   * Uses the activity's window decor view as the search root, so every lookup covers the whole
   * window; the content view must already be set, or the required lookups fail.
   */
  public GongDiSettingActivity_ViewBinding(GongDiSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds plain fields first, then wires each clickable view, capturing target in every anonymous
   * listener so a click can reach the activity.
   */
  public GongDiSettingActivity_ViewBinding(final GongDiSettingActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each clickable view before it is cast and stored.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text only serves
    // to name the field in the error if the view is absent or of the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The ImageButton switches from here through ibSwitchAutoPrint are only stored on the
    // activity; this binding sets no listener on them.
    target.ibSwitchPreCar = Utils.findRequiredViewAsType(source, R.id.ibSwitchPreCar, "field 'ibSwitchPreCar'", ImageButton.class);
    target.ibSwitchOrderDetail = Utils.findRequiredViewAsType(source, R.id.ibSwitchOrderDetail, "field 'ibSwitchOrderDetail'", ImageButton.class);
    target.ibSwitchAutoRec = Utils.findRequiredViewAsType(source, R.id.ibSwitchAutoRec, "field 'ibSwitchAutoRec'", ImageButton.class);
    target.ibSwitchBack = Utils.findRequiredViewAsType(source, R.id.ibSwitchBack, "field 'ibSwitchBack'", ImageButton.class);
    target.ibSwitchLianPai = Utils.findRequiredViewAsType(source, R.id.ibSwitchLianPai, "field 'ibSwitchLianPai'", ImageButton.class);
    target.ibSwitchPaiZhaoSave = Utils.findRequiredViewAsType(source, R.id.ibSwitchPaiZhaoSave, "field 'ibSwitchPaiZhaoSave'", ImageButton.class);
    target.ibSwitchPaiZhaoAutoOpen = Utils.findRequiredViewAsType(source, R.id.ibSwitchPaiZhaoAutoOpen, "field 'ibSwitchPaiZhaoAutoOpen'", ImageButton.class);
    target.ibSwitchDingWei = Utils.findRequiredViewAsType(source, R.id.ibSwitchDingWei, "field 'ibSwitchDingWei'", ImageButton.class);
    target.ibSwitchDate = Utils.findRequiredViewAsType(source, R.id.ibSwitchDate, "field 'ibSwitchDate'", ImageButton.class);
    target.ibSwitchGongDiName = Utils.findRequiredViewAsType(source, R.id.ibSwitchGongDiName, "field 'ibSwitchGongDiName'", ImageButton.class);
    target.ibSwitchPaiZhaoCount = Utils.findRequiredViewAsType(source, R.id.ibSwitchPaiZhaoCount, "field 'ibSwitchPaiZhaoCount'", ImageButton.class);
    target.ibSwitchHuoWuLeiXing = Utils.findRequiredViewAsType(source, R.id.ibSwitchHuoWuLeiXing, "field 'ibSwitchHuoWuLeiXing'", ImageButton.class);
    target.ibSwitchAutoPrint = Utils.findRequiredViewAsType(source, R.id.ibSwitchAutoPrint, "field 'ibSwitchAutoPrint'", ImageButton.class);
    // cbDunWei is both a field and a click target, so it is found as a plain View, cast to
    // TextViewPlus for the field, and the same object is kept in cbDunWeiView for unbind.
    view = Utils.findRequiredView(source, R.id.cbDunWei, "field 'cbDunWei' and method 'onViewClicked'");
    target.cbDunWei = Utils.castView(view, R.id.cbDunWei, "field 'cbDunWei'", TextViewPlus.class);
    cbDunWeiView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the eighteen sources apart by
        // id; every listener here calls that same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbFang, "field 'cbFang' and method 'onViewClicked'");
    target.cbFang = Utils.castView(view, R.id.cbFang, "field 'cbFang'", TextViewPlus.class);
    cbFangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPrintNumber gets no listener; the views next to it, tvPrintNumberJian and
    // tvPrintNumberJia, are bound below as click targets only.
    target.tvPrintNumber = Utils.findRequiredViewAsType(source, R.id.tvPrintNumber, "field 'tvPrintNumber'", TextView.class);
    // iv_left and the views after it are click-only: the activity gets no field for them, and this
    // binding holds the only reference.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbCheCi, "method 'onViewClicked'");
    cbCheCiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibWhatPaiDan, "method 'onViewClicked'");
    ibWhatPaiDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibWhatPaiZhao, "method 'onViewClicked'");
    ibWhatPaiZhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibWhatPaiZhaoAutoOpen, "method 'onViewClicked'");
    ibWhatPaiZhaoAutoOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpPreCar, "method 'onViewClicked'");
    tvpPreCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpPaiZhaoAutoOpen, "method 'onViewClicked'");
    tvpPaiZhaoAutoOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpLianPai, "method 'onViewClicked'");
    tvpLianPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpBack, "method 'onViewClicked'");
    tvpBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpPaiZhaoSave, "method 'onViewClicked'");
    tvpPaiZhaoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpAutoRec, "method 'onViewClicked'");
    tvpAutoRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpDingWei, "method 'onViewClicked'");
    tvpDingWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpGongDiName, "method 'onViewClicked'");
    tvpGongDiNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpHuoWuLeiXing, "method 'onViewClicked'");
    tvpHuoWuLeiXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrintNumberJian, "method 'onViewClicked'");
    tvPrintNumberJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrintNumberJia, "method 'onViewClicked'");
    tvPrintNumberJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GongDiSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps the activity from holding on to the layout's views after
    // unbinding.
    target.tv_title = null;
    target.ibSwitchPreCar = null;
    target.ibSwitchOrderDetail = null;
    target.ibSwitchAutoRec = null;
    target.ibSwitchBack = null;
    target.ibSwitchLianPai = null;
    target.ibSwitchPaiZhaoSave = null;
    target.ibSwitchPaiZhaoAutoOpen = null;
    target.ibSwitchDingWei = null;
    target.ibSwitchDate = null;
    target.ibSwitchGongDiName = null;
    target.ibSwitchPaiZhaoCount = null;
    target.ibSwitchHuoWuLeiXing = null;
    target.ibSwitchAutoPrint = null;
    target.cbDunWei = null;
    target.cbFang = null;
    target.tvPrintNumber = null;

    // Each listener captured the activity, so removing it from the view breaks the link from the
    // view back to the activity; the views are then dropped from this binding too.
    cbDunWeiView.setOnClickListener(null);
    cbDunWeiView = null;
    cbFangView.setOnClickListener(null);
    cbFangView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    cbCheCiView.setOnClickListener(null);
    cbCheCiView = null;
    ibWhatPaiDanView.setOnClickListener(null);
    ibWhatPaiDanView = null;
    ibWhatPaiZhaoView.setOnClickListener(null);
    ibWhatPaiZhaoView = null;
    ibWhatPaiZhaoAutoOpenView.setOnClickListener(null);
    ibWhatPaiZhaoAutoOpenView = null;
    tvpPreCarView.setOnClickListener(null);
    tvpPreCarView = null;
    tvpPaiZhaoAutoOpenView.setOnClickListener(null);
    tvpPaiZhaoAutoOpenView = null;
    tvpLianPaiView.setOnClickListener(null);
    tvpLianPaiView = null;
    tvpBackView.setOnClickListener(null);
    tvpBackView = null;
    tvpPaiZhaoSaveView.setOnClickListener(null);
    tvpPaiZhaoSaveView = null;
    tvpAutoRecView.setOnClickListener(null);
    tvpAutoRecView = null;
    tvpDingWeiView.setOnClickListener(null);
    tvpDingWeiView = null;
    tvpGongDiNameView.setOnClickListener(null);
    tvpGongDiNameView = null;
    tvpHuoWuLeiXingView.setOnClickListener(null);
    tvpHuoWuLeiXingView = null;
    tvPrintNumberJianView.setOnClickListener(null);
    tvPrintNumberJianView = null;
    tvPrintNumberJiaView.setOnClickListener(null);
    tvPrintNumberJiaView = null;
  }
}
