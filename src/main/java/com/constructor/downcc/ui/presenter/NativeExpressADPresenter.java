package com.constructor.downcc.ui.presenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the native express ad above the business hall list, which the GDT ad SDK
 * (com.qq.e, not served) would load into adContainer. No ad service is reached: each refresh
 * clears the container and hides it.
 */
public class NativeExpressADPresenter {
    private final ViewGroup adContainer;

    public NativeExpressADPresenter(Activity activity, ViewGroup adContainer, int position) {
        this.adContainer = adContainer;
    }

    public void refreshAd() {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }
}
