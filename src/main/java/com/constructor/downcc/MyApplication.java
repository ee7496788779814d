/*
 * Keeps a static reference to itself for code that needs a Context without one of its own. Push
 * messaging starts only once the user has accepted the privacy terms: at launch when the stored
 * flag is already set, or later when delayInit is called by whatever records the consent.
 * checkVersion asks the server for the newest build for this platform and flavor and, when it is
 * newer, shows an update dialog on the given activity.
 */
package com.constructor.downcc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.AppVersion;
import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.SpUtil;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The application: holds the context that the utilities use, and starts the services that need
 * the user's consent once it is given.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; getInstance and getContext return null if they are called before that.
     */
    private static MyApplication instance;
    //当前定位地址
    public static String addressCurrent = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Stores the screen height in a shared constant once, so other code does not measure it
        // again.
        Constant.XPOP_HEIGHT = CommonUtils.getScreenHeight();
        // The stored flag defaults to false, so on a first launch push starts only when delayInit
        // is called after the user agrees.
        if ((Boolean) SpUtil.get("isAcceptPrivacy", false)) {
            delayInit();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * What may only start after the privacy consent.
     */
    public void delayInit() {
        JPushInterface.init(this);
    }

    /**
     * Asks the server for the newest version and offers it when it is newer than this one.
     */
    public void checkVersion(Activity activity) {
        // Runs on an IO thread and delivers on the main thread, because the reply builds and shows
        // a dialog.
        RetrofitHelper.getInstance().getRetrofitService().getAppVersion("android", BuildConfig.FLAVOR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<AppVersion>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonResponse<AppVersion> response) {
                        AppVersion version = response.getData();
                        // With server versionCode 12 and this build at 11 the dialog shows; at 11
                        // or lower nothing happens, and a finishing activity is skipped so the
                        // dialog is not attached to a closing window.
                        if (version == null || version.getVersionCode() <= BuildConfig.VERSION_CODE
                                || activity.isFinishing()) {
                            return;
                        }
                        // The URL is stored in the shared constant that the update button reads;
                        // when the reply has no URL, the value already in that constant is used.
                        if (version.getUrl() != null) {
                            Constant.URL_DOWNLOAD_APP = version.getUrl();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                .setTitle("发现新版本 " + version.getVersionName())
                                .setMessage(version.getContent())
                                .setCancelable(!version.isForceUpdate())
                                .setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(
                                        new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.URL_DOWNLOAD_APP))));
                        // A forced update gets no "later" button and, being not cancelable, cannot
                        // be closed with Back.
                        if (!version.isForceUpdate()) {
                            builder.setNegativeButton("以后再说", null);
                        }
                        builder.show();
                    }

                    // On a failed check nothing is shown and no update is offered.
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
