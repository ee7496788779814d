/*
 * Connects an AgreementPreviewPopupView to its views: the constructor looks up the web view and
 * title by id and stores them in the target's fields, and hooks the confirm and reject views so
 * that a click on either reaches the target's onClick. unbind undoes this by clearing those fields
 * and listeners, and it may run only once per binding.
 */
package com.constructor.downcc.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class AgreementPreviewPopupView_ViewBinding implements Unbinder {
  private AgreementPreviewPopupView target;

  private View viewReject;

  private View viewSure;

  @UiThread
  public AgreementPreviewPopupView_ViewBinding(AgreementPreviewPopupView target) {
    // The one-argument form searches the popup itself for its child views.
    this(target, target);
  }

  @UiThread
  public AgreementPreviewPopupView_ViewBinding(final AgreementPreviewPopupView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    // The view is kept so that unbind can remove its listener later.
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReject, "method 'onClick'");
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementPreviewPopupView target = this.target;
    // The first call nulls target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' references to the popup.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
  }
}
