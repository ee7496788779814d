/*
 * Binds VoiceActivity's title and iv_switch views into its fields and routes clicks on iv_switch
 * and iv_left to onViewClicked. The constructor finds each view and attaches listeners, and unbind
 * clears the fields and listeners once; a second unbind throws.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class VoiceActivity_ViewBinding implements Unbinder {
  private VoiceActivity target;

  private View ivSwitchView;
  private View ivLeftView;

  /**
   * The decor view is the lookup root, so the content view must already be set.
   */
  public VoiceActivity_ViewBinding(VoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_switch is both stored on the activity and clickable, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onViewClicked'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_left gets only a listener; the binding field is unbind's only handle on it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_switch = null;

    // Listeners capture the activity, so removing them releases it.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
