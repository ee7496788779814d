/*
 * Finds the views of MyQuanActivity2's layout, stores them in the activity's fields, and sends
 * clicks on five views (iv_left, tv_right, iv_zhibubao, iv_weixin, stv_operate) to the activity's
 * single onViewClicked method. The constructor does all of the binding in one pass, and unbind
 * reverses it. The binding keeps its own references to the clickable views, so it can still detach
 * their listeners after the activity's fields have been cleared.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class MyQuanActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private MyQuanActivity2 target;

  /**
   * Held apart from the activity's fields so unbind can still reach every clickable view;
   * stv_operate has no matching field on the target at all.
   */
  private View ivLeftView;
  private View tvRightView;
  private View ivZhibubaoView;
  private View ivWeixinView;
  private View stvOperateView;

  /**
   * The search root is the window's decor view, so the content view must already be set, or the
   * first required lookup fails.
   */
  public MyQuanActivity2_ViewBinding(MyQuanActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuanActivity2_ViewBinding(final MyQuanActivity2 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view is of another class;
    // the quoted text names the field in that error.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // Debouncing drops rapid repeat clicks; all five listeners call the same onViewClicked, which
    // has to tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tv_system'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.et_chongzhi = Utils.findRequiredViewAsType(source, R.id.et_chongzhi, "field 'et_chongzhi'", EditText.class);
    target.tv_chongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
    target.tv_jine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhibubao, "field 'iv_zhibubao' and method 'onViewClicked'");
    target.iv_zhibubao = Utils.castView(view, R.id.iv_zhibubao, "field 'iv_zhibubao'", ImageView.class);
    ivZhibubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin' and method 'onViewClicked'");
    target.iv_weixin = Utils.castView(view, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached, with no cast and no field, so this view's class is never
    // checked.
    view = Utils.findRequiredView(source, R.id.stv_operate, "method 'onViewClicked'");
    stvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuanActivity2 target = this.target;
    // Reading target and then nulling it first makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.tv_yue = null;
    target.tv_system = null;
    target.tv_person = null;
    target.et_chongzhi = null;
    target.tv_chongzhi = null;
    target.tv_jine = null;
    target.recyclerView = null;
    target.iv_zhibubao = null;
    target.iv_weixin = null;

    // Removing each listener releases the anonymous class that captures the activity, so the views
    // stop holding the activity once unbound.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivZhibubaoView.setOnClickListener(null);
    ivZhibubaoView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    stvOperateView.setOnClickListener(null);
    stvOperateView = null;
  }
}
