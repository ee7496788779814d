/*
 * Sets up every screen in a fixed order: layout, view binding, the stored login, the presenter,
 * then the three init hooks that subclasses override. It also provides one reusable progress
 * dialog, runtime-permission checks that request what is missing, and EventBus registration that
 * tolerates repeat calls. onDestroy undoes the per-screen state: it hides the dialog, detaches the
 * presenter and unbinds the views.
 */
package com.constructor.downcc.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.constructor.downcc.Constant;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen: sets its layout, binds its views, reads the logged-in user, makes its presenter,
 * then runs initView, initData and initListener.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * The runtime subclass name, so log tags name the actual screen.
     */
    protected String TAG = getClass().getSimpleName();
    protected P mPresenter;
    /**
     * Read once in onCreate; a login saved later is not seen until the screen is created again.
     */
    protected LoginEntity loginEntity;
    /**
     * A page counter starting at 1 for subclasses that load lists page by page.
     */
    protected int page = 1;
    /**
     * Kept so that initView and the other hooks can read the saved state, since they receive no
     * arguments.
     */
    protected Bundle savedInstanceState;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // The layout must be set before binding, because ButterKnife looks the bound views up in
        // the content view.
        setContentView(provideContentViewId());
        unbinder = ButterKnife.bind(this);
        loginEntity = (LoginEntity) SpUtil.getObjFromSP(Constant.SP_LOGINENTITY);
        // May return null, as screens without a presenter do; onDestroy checks for that.
        mPresenter = createPresenter();
        // The hooks run after the presenter exists, so they may call it, and in this order, so
        // listeners are set on views that initView has prepared.
        initView();
        initData();
        initListener();
    }

    protected abstract int provideContentViewId();

    protected abstract P createPresenter();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Whether the screen closes with a swipe; no screen does.
     */
    public boolean enableSlideClose() {
        return false;
    }

    public void showProgress(String msg) {
        showProgress(msg, false);
    }

    public void showProgressCanDis(String msg) {
        showProgress(msg, true);
    }

    /**
     * One dialog is reused; the message and the cancel rule are replaced on each call, so the last
     * call decides both.
     */
    private void showProgress(String msg, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        // A finishing activity's window is going away, so the dialog is not shown there.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public Context getContext() {
        return this;
    }

    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * Whether the permission is granted; asks for it when it is not.
     */
    private boolean checkPermission(String... permissions) {
        // At the first permission not yet granted, all the listed permissions are requested
        // together with request code 1 and false is returned; the caller must act again once the
        // user answers.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
                return false;
            }
        }
        return true;
    }

    public boolean checkStoragePermission() {
        // If read is granted but write is not, both are requested and the result is false.
        return checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean checkCameraPermission() {
        return checkPermission(Manifest.permission.CAMERA);
    }

    public boolean checkLocationPermission() {
        return checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void registerEventBus(Object subscriber) {
        // EventBus throws if the same subscriber is registered twice, so repeated calls are made
        // harmless here.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a dialog that is still showing from outliving its window.
        hideProgress();
        if (mPresenter != null) {
            // Detaching drops the view and cancels the presenter's running calls, so late replies
            // do not reach a destroyed screen.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
