/*
 * Connects a HomeFragment to its layout. The constructor finds each view by id in the source view,
 * stores the typed ones in the fragment's fields, and sets debounced click listeners on
 * twenty-three views. Every listener forwards to the same onViewClicked(View) method, so that
 * method is where the fragment tells the clicked views apart. Fifteen clickable views are also
 * stored in fields; the eight others (tvXuqiu through ibSetting) exist here only as listener
 * sources. unbind nulls the fragment's thirty-two view fields, then detaches and drops all
 * twenty-three listener references, and it throws if called a second time.
 */
package com.constructor.downcc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.keyboard.LicensePlateView;
import com.constructor.downcc.R;
import com.constructor.downcc.widget.TextViewPlus;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One field per clickable view, holding the same instance the listener was set on, so unbind can
   * clear listeners on views the fragment never stores.
   */
  private View tvDaKaView;
  private View tvProgramView;
  private View tvCheDuiView;
  private View tvShangbanView;
  private View tvXiabanView;
  private View tvErweimaView;
  private View ivCarHeadView;
  private View ivCarBodyView;
  private View ivCarDaotuView;
  private View ivDeleteHeadView;
  private View ivDeleteBodyView;
  private View ivDeleteDaotuView;
  private View tvMoreView;
  private View tvTypeView;
  private View viewBluetoothView;
  private View tvXuqiuView;
  private View tvSettingView;
  private View tvShouGongLuRuView;
  private View tvClearView;
  private View tvChooseDemandView;
  private View llXieHuoDiView;
  private View ibPlateScanView;
  private View ibSettingView;

  /**
   * Lookups throw immediately when an id is absent from the source view or the view is not of the
   * requested class. Because of this, the layout must contain every id listed here, including the
   * ones that have no fragment field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one call; click sources below instead take a raw lookup
    // followed by a cast, so the uncast View can be kept for listener removal.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The description names both the field and the method, so a failed lookup reports both users
    // of this id.
    view = Utils.findRequiredView(source, R.id.tvDaKa, "field 'tvDaKa' and method 'onViewClicked'");
    target.tvDaKa = Utils.castView(view, R.id.tvDaKa, "field 'tvDaKa'", TextViewPlus.class);
    tvDaKaView = view;
    // The listener only passes the clicked view on; because every listener here calls the same
    // target method, that method must branch on the view's id. The debouncing base class swallows
    // repeat taps that arrive before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_program, "field 'tv_program' and method 'onViewClicked'");
    target.tv_program = Utils.castView(view, R.id.tv_program, "field 'tv_program'", TextView.class);
    tvProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Custom view types such as this one and TextViewPlus or SuperTextView are checked by the cast
    // just like platform widgets, so swapping the view class in the layout breaks binding at
    // construction time.
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", LicensePlateView.class);
    view = Utils.findRequiredView(source, R.id.tvCheDui, "field 'tvCheDui' and method 'onViewClicked'");
    target.tvCheDui = Utils.castView(view, R.id.tvCheDui, "field 'tvCheDui'", TextView.class);
    tvCheDuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTiJi = Utils.findRequiredViewAsType(source, R.id.etTiJi, "field 'etTiJi'", EditText.class);
    target.etZhongLiang = Utils.findRequiredViewAsType(source, R.id.etZhongLiang, "field 'etZhongLiang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shangban, "field 'tv_shangban' and method 'onViewClicked'");
    target.tv_shangban = Utils.castView(view, R.id.tv_shangban, "field 'tv_shangban'", TextView.class);
    tvShangbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaban, "field 'tv_xiaban' and method 'onViewClicked'");
    target.tv_xiaban = Utils.castView(view, R.id.tv_xiaban, "field 'tv_xiaban'", TextView.class);
    tvXiabanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_xuqiu is bound here as a display field only; the clickable tvXuqiu further down is a
    // separate id with no field.
    target.tv_xuqiu = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu, "field 'tv_xuqiu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_erweima, "field 'tv_erweima' and method 'onViewClicked'");
    target.tv_erweima = Utils.castView(view, R.id.tv_erweima, "field 'tv_erweima'", SuperTextView.class);
    tvErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_people_name = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tv_people_name'", TextView.class);
    target.tv_people_location = Utils.findRequiredViewAsType(source, R.id.tv_people_location, "field 'tv_people_location'", TextView.class);
    target.tv_people_time = Utils.findRequiredViewAsType(source, R.id.tv_people_time, "field 'tv_people_time'", TextView.class);
    // The three car image views and their three delete icons below each get both a field and a
    // listener, six views sharing onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_car_head, "field 'iv_car_head' and method 'onViewClicked'");
    target.iv_car_head = Utils.castView(view, R.id.iv_car_head, "field 'iv_car_head'", ImageView.class);
    ivCarHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_body, "field 'iv_car_body' and method 'onViewClicked'");
    target.iv_car_body = Utils.castView(view, R.id.iv_car_body, "field 'iv_car_body'", ImageView.class);
    ivCarBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_daotu, "field 'iv_car_daotu' and method 'onViewClicked'");
    target.iv_car_daotu = Utils.castView(view, R.id.iv_car_daotu, "field 'iv_car_daotu'", ImageView.class);
    ivCarDaotuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_head, "field 'iv_delete_head' and method 'onViewClicked'");
    target.iv_delete_head = Utils.castView(view, R.id.iv_delete_head, "field 'iv_delete_head'", ImageView.class);
    ivDeleteHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_body, "field 'iv_delete_body' and method 'onViewClicked'");
    target.iv_delete_body = Utils.castView(view, R.id.iv_delete_body, "field 'iv_delete_body'", ImageView.class);
    ivDeleteBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_daotu, "field 'iv_delete_daotu' and method 'onViewClicked'");
    target.iv_delete_daotu = Utils.castView(view, R.id.iv_delete_daotu, "field 'iv_delete_daotu'", ImageView.class);
    ivDeleteDaotuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The matching delete text views are fields only, with no listener.
    target.tv_delete_head = Utils.findRequiredViewAsType(source, R.id.tv_delete_head, "field 'tv_delete_head'", TextView.class);
    target.tv_delete_body = Utils.findRequiredViewAsType(source, R.id.tv_delete_body, "field 'tv_delete_body'", TextView.class);
    target.tv_delete_daotu = Utils.findRequiredViewAsType(source, R.id.tv_delete_daotu, "field 'tv_delete_daotu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These two are fetched without a cast, so their fields receive a plain View; any type is
    // accepted for these ids.
    target.llDemandRoot = Utils.findRequiredView(source, R.id.llDemandRoot, "field 'llDemandRoot'");
    target.tvDemandHint = Utils.findRequiredView(source, R.id.tvDemandHint, "field 'tvDemandHint'");
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXieHuoDi = Utils.findRequiredViewAsType(source, R.id.tvXieHuoDi, "field 'tvXieHuoDi'", TextView.class);
    target.ivXieHuoDi = Utils.findRequiredViewAsType(source, R.id.ivXieHuoDi, "field 'ivXieHuoDi'", ImageView.class);
    target.tvXieHuoDiDesc = Utils.findRequiredViewAsType(source, R.id.tvXieHuoDiDesc, "field 'tvXieHuoDiDesc'", TextView.class);
    // viewBluetooth is likewise stored uncast, unlike the other click sources, which are cast to a
    // widget type before assignment.
    view = Utils.findRequiredView(source, R.id.viewBluetooth, "field 'viewBluetooth' and method 'onViewClicked'");
    target.viewBluetooth = view;
    viewBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to the end of the constructor, the views are listener-only: if the layout drops
    // one of these ids, binding still fails even though the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tvXuqiu, "method 'onViewClicked'");
    tvXuqiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouGongLuRu, "method 'onViewClicked'");
    tvShouGongLuRuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseDemand, "method 'onViewClicked'");
    tvChooseDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llXieHuoDi, "method 'onViewClicked'");
    llXieHuoDiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibPlateScan, "method 'onViewClicked'");
    ibPlateScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibSetting, "method 'onViewClicked'");
    ibSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * After the first call this binding holds no target, so any later call throws
   * IllegalStateException rather than clearing fields twice.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field work, so the binding counts as spent even if a later
    // step throws.
    this.target = null;

    // Every field set in the constructor is nulled here, including the three uncast View fields; a
    // field added to the constructor needs a matching line here or the fragment keeps a stale
    // view.
    target.refreshLayout = null;
    target.tvDaKa = null;
    target.tv_program = null;
    target.plate = null;
    target.tvCheDui = null;
    target.etTiJi = null;
    target.etZhongLiang = null;
    target.tv_shangban = null;
    target.tv_xiaban = null;
    target.tv_xuqiu = null;
    target.tv_erweima = null;
    target.tv_people_name = null;
    target.tv_people_location = null;
    target.tv_people_time = null;
    target.iv_car_head = null;
    target.iv_car_body = null;
    target.iv_car_daotu = null;
    target.iv_delete_head = null;
    target.iv_delete_body = null;
    target.iv_delete_daotu = null;
    target.tv_delete_head = null;
    target.tv_delete_body = null;
    target.tv_delete_daotu = null;
    target.tv_more = null;
    target.recyclerView = null;
    target.llDemandRoot = null;
    target.tvDemandHint = null;
    target.tvType = null;
    target.tvXieHuoDi = null;
    target.ivXieHuoDi = null;
    target.tvXieHuoDiDesc = null;
    target.viewBluetooth = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // the target, so leaving them set would keep the fragment reachable from views that outlive
    // it.
    tvDaKaView.setOnClickListener(null);
    tvDaKaView = null;
    tvProgramView.setOnClickListener(null);
    tvProgramView = null;
    tvCheDuiView.setOnClickListener(null);
    tvCheDuiView = null;
    tvShangbanView.setOnClickListener(null);
    tvShangbanView = null;
    tvXiabanView.setOnClickListener(null);
    tvXiabanView = null;
    tvErweimaView.setOnClickListener(null);
    tvErweimaView = null;
    ivCarHeadView.setOnClickListener(null);
    ivCarHeadView = null;
    ivCarBodyView.setOnClickListener(null);
    ivCarBodyView = null;
    ivCarDaotuView.setOnClickListener(null);
    ivCarDaotuView = null;
    ivDeleteHeadView.setOnClickListener(null);
    ivDeleteHeadView = null;
    ivDeleteBodyView.setOnClickListener(null);
    ivDeleteBodyView = null;
    ivDeleteDaotuView.setOnClickListener(null);
    ivDeleteDaotuView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    // viewBluetooth is cleared on both paths: its fragment field was nulled above and its listener
    // is detached here through the binding's own copy.
    viewBluetoothView.setOnClickListener(null);
    viewBluetoothView = null;
    tvXuqiuView.setOnClickListener(null);
    tvXuqiuView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvShouGongLuRuView.setOnClickListener(null);
    tvShouGongLuRuView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvChooseDemandView.setOnClickListener(null);
    tvChooseDemandView = null;
    // The listener-only views, such as this one and the two image buttons after it, can be cleaned
    // up only through these binding fields, since the fragment has no reference to them.
    llXieHuoDiView.setOnClickListener(null);
    llXieHuoDiView = null;
    ibPlateScanView.setOnClickListener(null);
    ibPlateScanView = null;
    ibSettingView.setOnClickListener(null);
    ibSettingView = null;
  }
}
