/*
 * Connects the views of the activity's inflated layout to fields of a MyDemandDetailActivity and
 * routes clicks on four of them to its onViewClicked method. The constructor finds each view by
 * id, casts it to the field's type and stores it on the target. The clickable views are also kept
 * here so that unbind can detach their listeners later. Construct once after the content view is
 * set, then call unbind at most once.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.coorchice.library.SuperTextView;

public class MyDemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MyDemandDetailActivity target;

  /**
   * Each of these four fields holds a view that received a click listener, kept only so unbind can
   * remove that listener again.
   */
  private View ivRightView;

  private View stvOperateLeftView;

  private View stvOperateRightView;

  /**
   * The target has no field for iv_left, so this is the only reference the binding keeps to that
   * view.
   */
  private View ivLeftView;

  public MyDemandDetailActivity_ViewBinding(MyDemandDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyDemandDetailActivity_ViewBinding(final MyDemandDetailActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the source tree or the view is not the stated
    // type; the quoted text only labels the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The view is looked up once and then used twice: cast into the target field and given the
    // click listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // A debouncing listener drops a second click that arrives before it has re-armed, so
    // onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_program = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'tv_program'", TextView.class);
    target.tv_zhuanghuo = Utils.findRequiredViewAsType(source, R.id.tv_zhuanghuo, "field 'tv_zhuanghuo'", TextView.class);
    target.tv_xiehuo = Utils.findRequiredViewAsType(source, R.id.tv_xiehuo, "field 'tv_xiehuo'", TextView.class);
    target.tv_checi_zong = Utils.findRequiredViewAsType(source, R.id.tv_checi_zong, "field 'tv_checi_zong'", TextView.class);
    target.tv_checi_kejie = Utils.findRequiredViewAsType(source, R.id.tv_checi_kejie, "field 'tv_checi_kejie'", TextView.class);
    target.tv_checi_weilichang = Utils.findRequiredViewAsType(source, R.id.tv_checi_weilichang, "field 'tv_checi_weilichang'", TextView.class);
    target.tv_money_zong = Utils.findRequiredViewAsType(source, R.id.tv_money_zong, "field 'tv_money_zong'", TextView.class);
    target.tv_money_yiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_money_yiwancheng, "field 'tv_money_yiwancheng'", TextView.class);
    target.tv_money_weiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_money_weiwancheng, "field 'tv_money_weiwancheng'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvYunJia = Utils.findRequiredViewAsType(source, R.id.tvYunJia, "field 'tvYunJia'", TextView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_yunshu = Utils.findRequiredViewAsType(source, R.id.tv_yunshu, "field 'tv_yunshu'", TextView.class);
    target.tv_nitou = Utils.findRequiredViewAsType(source, R.id.tv_nitou, "field 'tv_nitou'", TextView.class);
    target.tv_zhuanghuo_address = Utils.findRequiredViewAsType(source, R.id.tv_zhuanghuo_address, "field 'tv_zhuanghuo_address'", TextView.class);
    target.tv_xiehuo_address = Utils.findRequiredViewAsType(source, R.id.tv_xiehuo_address, "field 'tv_xiehuo_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_zhiding = Utils.findRequiredViewAsType(source, R.id.tv_zhiding, "field 'tv_zhiding'", TextView.class);
    target.tv_chedui = Utils.findRequiredViewAsType(source, R.id.tv_chedui, "field 'tv_chedui'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_operate_left, "field 'stv_operate_left' and method 'onViewClicked'");
    target.stv_operate_left = Utils.castView(view, R.id.stv_operate_left, "field 'stv_operate_left'", SuperTextView.class);
    stvOperateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_operate_right, "field 'stv_operate_right' and method 'onViewClicked'");
    target.stv_operate_right = Utils.castView(view, R.id.stv_operate_right, "field 'stv_operate_right'", SuperTextView.class);
    stvOperateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // Bound only for its click, with no cast and no field on the target; a missing view still
    // throws, with the message naming the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDemandDetailActivity target = this.target;
    // Calling unbind a second time throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the cleared state is recorded before any of the other
    // cleanup runs.
    this.target = null;

    // Nulling every bound field releases the activity's references to its views, and any later use
    // of them fails with a NullPointerException.
    target.tv_title = null;
    target.iv_right = null;
    target.scrollView = null;
    target.tv_name = null;
    target.iv_type = null;
    target.tv_type = null;
    target.tv_program = null;
    target.tv_zhuanghuo = null;
    target.tv_xiehuo = null;
    target.tv_checi_zong = null;
    target.tv_checi_kejie = null;
    target.tv_checi_weilichang = null;
    target.tv_money_zong = null;
    target.tv_money_yiwancheng = null;
    target.tv_money_weiwancheng = null;
    target.tv_price = null;
    target.tvYunJia = null;
    target.tv_paytype = null;
    target.tv_people = null;
    target.tv_yunshu = null;
    target.tv_nitou = null;
    target.tv_zhuanghuo_address = null;
    target.tv_xiehuo_address = null;
    target.tv_time = null;
    target.tv_zhiding = null;
    target.tv_chedui = null;
    target.tv_desc = null;
    target.stv_operate_left = null;
    target.stv_operate_right = null;
    target.ll_operate = null;
    target.iv_screen = null;

    // Removing each listener breaks the path from the view back to the target that the anonymous
    // listener captured. The stored references are then dropped.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    stvOperateLeftView.setOnClickListener(null);
    stvOperateLeftView = null;
    stvOperateRightView.setOnClickListener(null);
    stvOperateRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
