package com.constructor.downcc.ui.activity.login.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.login.view.IResetPhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改个人信息, 找回密码, and the SMS codes they ask for.
 */
public class ResetPhonePresenter extends BasePresenter<IResetPhoneView> {

    public ResetPhonePresenter(IResetPhoneView view) {
        super(view);
    }

    /**
     * POST /user/updateUserInfo. The order is phone, name, code, password, as RetrofitService
     * declares it.
     *
     * @param pwd the MD5 of the new password, or null to keep the old one
     */
    public void updateUserInfo(String phone, String name, String code, String pwd) {
        mApiService.updateUserInfo(phone, name, code, pwd).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (getView() != null) {
                            getView().onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(e.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * POST /user/sendMassageCode.
     *
     * @param code the text of the image captcha
     * @param type 3: resetting the password, 4: changing the phone number
     */
    public void getCode(String phone, String code, int type) {
        mApiService.getCode(phone, code, type).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (getView() != null) {
                            getView().onCodeSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(e.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * POST /user/retrieve. The order is phone, password, code, as RetrofitService declares it.
     *
     * @param password the MD5 of the new password
     */
    public void resetPassword(String phone, String password, String code) {
        mApiService.resetPassword(phone, password, code).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (getView() != null) {
                            getView().onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(e.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
