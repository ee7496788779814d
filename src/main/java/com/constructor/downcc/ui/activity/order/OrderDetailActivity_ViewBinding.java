/*
 * Looks up the views of an order detail screen by resource ID, stores them in fields of an
 * OrderDetailActivity, and sends clicks on six of them to that activity's onViewClicked. The
 * two-argument constructor does all the lookups and listener wiring in one pass, and unbind later
 * reverses it. Views that get a listener are also kept in fields of this class, so unbind can
 * detach their listeners after the activity's own fields are cleared. The activity's content must
 * already be in place before construction, and unbind may be called only once.
 */
package com.constructor.downcc.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should be released.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each of these six fields holds a view that received a click listener and is kept only so
   * unbind can reset that listener; two of them, iv_left and tvConnect, have no matching activity
   * field.
   */
  private View tvRightView;
  private View ivDaotuView;
  private View stvOperateRightView;
  private View tvZuoFeiView;
  private View ivLeftView;
  private View tvConnectView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so this constructor must run after the
    // activity has set its content view; before that, the lookups below would not find the IDs and
    // would fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException when the ID is absent from source, and
   * the quoted description names the field or method in that error message. A layout missing any
   * one of these IDs therefore fails here rather than leaving a null field.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Clickable views are looked up first as a plain View and then cast with castView, because the
    // same View object is also needed for the listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    // castView throws if the view found under this ID is not a TextView, naming tv_right in the
    // message.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives before clicking is re-enabled on the
    // main thread, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in this one method along with the clicked view, so the activity
        // must tell the sources apart by p0's ID; a tap on tv_right, for example, passes the
        // tv_right view.
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_liushui = Utils.findRequiredViewAsType(source, R.id.tv_liushui, "field 'tv_liushui'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_jiesuan = Utils.findRequiredViewAsType(source, R.id.iv_jiesuan, "field 'iv_jiesuan'", ImageView.class);
    target.tv_gongdi = Utils.findRequiredViewAsType(source, R.id.tv_gongdi, "field 'tv_gongdi'", TextView.class);
    target.tv_zhuguan = Utils.findRequiredViewAsType(source, R.id.tv_zhuguan, "field 'tv_zhuguan'", TextView.class);
    target.tv_zhuanghuo = Utils.findRequiredViewAsType(source, R.id.tv_zhuanghuo, "field 'tv_zhuanghuo'", TextView.class);
    target.tv_xiehuo = Utils.findRequiredViewAsType(source, R.id.tv_xiehuo, "field 'tv_xiehuo'", TextView.class);
    target.tv_qianka = Utils.findRequiredViewAsType(source, R.id.tv_qianka, "field 'tv_qianka'", TextView.class);
    target.tv_siji_jiedan = Utils.findRequiredViewAsType(source, R.id.tv_siji_jiedan, "field 'tv_siji_jiedan'", TextView.class);
    target.tv_siji_lichang = Utils.findRequiredViewAsType(source, R.id.tv_siji_lichang, "field 'tv_siji_lichang'", TextView.class);
    target.tv_siji_xiehuo = Utils.findRequiredViewAsType(source, R.id.tv_siji_xiehuo, "field 'tv_siji_xiehuo'", TextView.class);
    target.tv_chedui = Utils.findRequiredViewAsType(source, R.id.tv_chedui, "field 'tv_chedui'", TextView.class);
    target.tv_yunshu = Utils.findRequiredViewAsType(source, R.id.tv_yunshu, "field 'tv_yunshu'", TextView.class);
    target.tv_chepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tv_chepai'", TextView.class);
    target.tv_xinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tv_xinghao'", TextView.class);
    target.tv_weizhi = Utils.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tv_weizhi'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_lichang_time = Utils.findRequiredViewAsType(source, R.id.tv_lichang_time, "field 'tv_lichang_time'", TextView.class);
    target.tv_lichang_location = Utils.findRequiredViewAsType(source, R.id.tv_lichang_location, "field 'tv_lichang_location'", TextView.class);
    target.recyclerView_phone = Utils.findRequiredViewAsType(source, R.id.recyclerView_phone, "field 'recyclerView_phone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_daotu, "field 'iv_daotu' and method 'onViewClicked'");
    // The cast target here is RoundedImageView from the shapeimageview library, so the layout must
    // use that class for iv_daotu or the cast throws.
    target.iv_daotu = Utils.castView(view, R.id.iv_daotu, "field 'iv_daotu'", RoundedImageView.class);
    ivDaotuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_xiehuo_time = Utils.findRequiredViewAsType(source, R.id.tv_xiehuo_time, "field 'tv_xiehuo_time'", TextView.class);
    target.tv_xiehuo_location = Utils.findRequiredViewAsType(source, R.id.tv_xiehuo_location, "field 'tv_xiehuo_location'", TextView.class);
    target.tv_yichang_qingkuang = Utils.findRequiredViewAsType(source, R.id.tv_yichang_qingkuang, "field 'tv_yichang_qingkuang'", TextView.class);
    target.tv_yichang_time = Utils.findRequiredViewAsType(source, R.id.tv_yichang_time, "field 'tv_yichang_time'", TextView.class);
    target.tv_yichang_location = Utils.findRequiredViewAsType(source, R.id.tv_yichang_location, "field 'tv_yichang_location'", TextView.class);
    target.tv_yichang_beizhu_siji = Utils.findRequiredViewAsType(source, R.id.tv_yichang_beizhu_siji, "field 'tv_yichang_beizhu_siji'", TextView.class);
    target.tv_yichang_result = Utils.findRequiredViewAsType(source, R.id.tv_yichang_result, "field 'tv_yichang_result'", TextView.class);
    target.tv_yichang_beizhu_zhuguan = Utils.findRequiredViewAsType(source, R.id.tv_yichang_beizhu_zhuguan, "field 'tv_yichang_beizhu_zhuguan'", TextView.class);
    // This second RecyclerView is bound separately from recyclerView_phone, and both must exist in
    // the layout.
    target.recyclerView_phone_yichang = Utils.findRequiredViewAsType(source, R.id.recyclerView_phone_yichang, "field 'recyclerView_phone_yichang'", RecyclerView.class);
    target.tv_modify_people = Utils.findRequiredViewAsType(source, R.id.tv_modify_people, "field 'tv_modify_people'", TextView.class);
    target.tv_modify_time = Utils.findRequiredViewAsType(source, R.id.tv_modify_time, "field 'tv_modify_time'", TextView.class);
    target.tv_modify_record = Utils.findRequiredViewAsType(source, R.id.tv_modify_record, "field 'tv_modify_record'", TextView.class);
    target.tv_modify_people2 = Utils.findRequiredViewAsType(source, R.id.tv_modify_people2, "field 'tv_modify_people2'", TextView.class);
    target.tv_modify_time2 = Utils.findRequiredViewAsType(source, R.id.tv_modify_time2, "field 'tv_modify_time2'", TextView.class);
    target.tv_modify_record2 = Utils.findRequiredViewAsType(source, R.id.tv_modify_record2, "field 'tv_modify_record2'", TextView.class);
    target.tvTiJi = Utils.findRequiredViewAsType(source, R.id.tvTiJi, "field 'tvTiJi'", TextView.class);
    target.tvZhongLiang = Utils.findRequiredViewAsType(source, R.id.tvZhongLiang, "field 'tvZhongLiang'", TextView.class);
    target.tvIdentifyLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.tvIdentifyLicensePlateNumber, "field 'tvIdentifyLicensePlateNumber'", TextView.class);
    // stv_operate_right and tvZuoFei below follow the same find, cast, store and listen steps as
    // tv_right.
    view = Utils.findRequiredView(source, R.id.stv_operate_right, "field 'stv_operate_right' and method 'onViewClicked'");
    target.stv_operate_right = Utils.castView(view, R.id.stv_operate_right, "field 'stv_operate_right'", TextView.class);
    stvOperateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZuoFei, "field 'tvZuoFei' and method 'onViewClicked'");
    target.tvZuoFei = Utils.castView(view, R.id.tvZuoFei, "field 'tvZuoFei'", TextView.class);
    tvZuoFeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left is bound for clicks only and has no activity field, so the description mentions just
    // the method, and this class holds the only reference to the view.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_left, tvConnect is bound for clicks only and is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.tvConnect, "method 'onViewClicked'");
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before the field is cleared, so the nulling below still has the
    // activity to work on.
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor so the activity no longer holds the view tree;
    // any use of these fields after unbind will see null.
    target.tv_title = null;
    target.tv_right = null;
    target.tv_type = null;
    target.iv_state = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_state = null;
    target.tv_liushui = null;
    target.tv_time = null;
    target.iv_jiesuan = null;
    target.tv_gongdi = null;
    target.tv_zhuguan = null;
    target.tv_zhuanghuo = null;
    target.tv_xiehuo = null;
    target.tv_qianka = null;
    target.tv_siji_jiedan = null;
    target.tv_siji_lichang = null;
    target.tv_siji_xiehuo = null;
    target.tv_chedui = null;
    target.tv_yunshu = null;
    target.tv_chepai = null;
    target.tv_xinghao = null;
    target.tv_weizhi = null;
    target.tv_money = null;
    target.tv_lichang_time = null;
    target.tv_lichang_location = null;
    target.recyclerView_phone = null;
    target.iv_daotu = null;
    target.tv_xiehuo_time = null;
    target.tv_xiehuo_location = null;
    target.tv_yichang_qingkuang = null;
    target.tv_yichang_time = null;
    target.tv_yichang_location = null;
    target.tv_yichang_beizhu_siji = null;
    target.tv_yichang_result = null;
    target.tv_yichang_beizhu_zhuguan = null;
    target.recyclerView_phone_yichang = null;
    target.tv_modify_people = null;
    target.tv_modify_time = null;
    target.tv_modify_record = null;
    target.tv_modify_people2 = null;
    target.tv_modify_time2 = null;
    target.tv_modify_record2 = null;
    target.tvTiJi = null;
    target.tvZhongLiang = null;
    target.tvIdentifyLicensePlateNumber = null;
    target.stv_operate_right = null;
    target.tvZuoFei = null;

    // Listeners are removed through the fields kept in this class rather than through the
    // activity, because the activity fields were just nulled and iv_left and tvConnect never had
    // one. Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivDaotuView.setOnClickListener(null);
    ivDaotuView = null;
    stvOperateRightView.setOnClickListener(null);
    stvOperateRightView = null;
    tvZuoFeiView.setOnClickListener(null);
    tvZuoFeiView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
  }
}
