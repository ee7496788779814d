/*
 * Looks up views under a root view, stores eight text views into the fragment's fields and sends
 * clicks from fifteen other views to the fragment's one onViewClicked method. The constructor does
 * every lookup and wires every listener in one pass, so the layout must contain each listed id
 * before it runs. The clickable views are kept in this object's own fields so that unbind can
 * detach their listeners later. unbind clears both the fragment's fields and these references, and
 * it may run only once per binding.
 */
package com.constructor.downcc.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * These clickable views live here rather than in the fragment, which only receives their clicks
   * and has no field for them. unbind needs these references to remove the listeners.
   */
  private View viewTvLogout;

  private View viewRlClearData;

  private View viewRlModifyPhone;

  private View viewRlVoiceSetting;

  private View viewRlAbout;

  private View viewTvWodexuqiu;

  private View viewTvDakaJilu;

  private View viewTvMessage;

  private View viewTvKaoqinjilu;

  private View viewTvYouhuiquan;

  private View viewRlShareWallet;

  private View viewRlShare;

  private View viewFlMessage;

  private View viewTvGonggao;

  private View viewRlShangqing;

  /**
   * source must be the inflated root holding every id used below. The required lookups throw
   * IllegalStateException, naming the field or method from the description string, when an id is
   * missing. A layout without R.id.tv_logout therefore fails here at bind time rather than on a
   * later click. target is final because the anonymous listeners capture it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is looked up, saved to its own field and
    // then given a listener.
    View view;
    target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_youquan_company = Utils.findRequiredViewAsType(source, R.id.tv_youquan_company, "field 'tv_youquan_company'", TextView.class);
    target.tv_youquan_person = Utils.findRequiredViewAsType(source, R.id.tv_youquan_person, "field 'tv_youquan_person'", TextView.class);
    // Bound as a TextView; a view of another type at this id makes the lookup throw.
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.ivTest, "field 'ivTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself, so
    // a quick double tap here calls onViewClicked once. Every listener below passes the clicked
    // view through, so the fragment must tell the fifteen sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_data, "method 'onViewClicked'");
    viewRlClearData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_phone, "method 'onViewClicked'");
    viewRlModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_setting, "method 'onViewClicked'");
    viewRlVoiceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wodexuqiu, "method 'onViewClicked'");
    viewTvWodexuqiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daka_jilu, "method 'onViewClicked'");
    viewTvDakaJilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaoqinjilu, "method 'onViewClicked'");
    viewTvKaoqinjilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youhuiquan, "method 'onViewClicked'");
    viewTvYouhuiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wallet, "method 'onViewClicked'");
    viewRlShareWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // fl_message and tv_message both reach the same handler; only their ids distinguish them
    // there.
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onViewClicked'");
    viewFlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gonggao, "method 'onViewClicked'");
    viewTvGonggao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shangqing, "method 'onViewClicked'");
    viewRlShangqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. A second call
    // therefore throws "Bindings already cleared." instead of running on a null target.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment that reads these fields gets null, so it must not touch
    // them once unbind has run.
    target.tv_huancun = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_position = null;
    target.tv_company = null;
    target.tv_youquan_company = null;
    target.tv_youquan_person = null;
    target.ivTest = null;

    // Each listener is removed before its reference is dropped because the anonymous listener
    // holds the fragment. Clearing it stops the view from delivering clicks after unbind. These
    // calls dereference every field without a null check, so they depend on the constructor having
    // finished.
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewRlClearData.setOnClickListener(null);
    viewRlClearData = null;
    viewRlModifyPhone.setOnClickListener(null);
    viewRlModifyPhone = null;
    viewRlVoiceSetting.setOnClickListener(null);
    viewRlVoiceSetting = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewTvWodexuqiu.setOnClickListener(null);
    viewTvWodexuqiu = null;
    viewTvDakaJilu.setOnClickListener(null);
    viewTvDakaJilu = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewTvKaoqinjilu.setOnClickListener(null);
    viewTvKaoqinjilu = null;
    viewTvYouhuiquan.setOnClickListener(null);
    viewTvYouhuiquan = null;
    viewRlShareWallet.setOnClickListener(null);
    viewRlShareWallet = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewFlMessage.setOnClickListener(null);
    viewFlMessage = null;
    viewTvGonggao.setOnClickListener(null);
    viewTvGonggao = null;
    viewRlShangqing.setOnClickListener(null);
    viewRlShangqing = null;
  }
}
