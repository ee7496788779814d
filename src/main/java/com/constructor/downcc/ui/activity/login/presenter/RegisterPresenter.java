package com.constructor.downcc.ui.activity.login.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.login.view.IRegisterView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 注册, and the SMS codes that registering and binding a bank card ask for.
 */
public class RegisterPresenter extends BasePresenter<IRegisterView> {

    public RegisterPresenter(IRegisterView view) {
        super(view);
    }

    /**
     * @param password the MD5 of the typed password
     */
    public void register(String name, String phone, String code, String password) {
        call(mApiService.register(name, phone, code, password), false);
    }

    /**
     * @param code the text of the image captcha
     * @param type 1: registering, 5: binding a bank card
     */
    public void getCode(String phone, String code, int type) {
        call(mApiService.getCode(phone, code, type), true);
    }

    private void call(Observable<CommonResponse> observable, boolean isCode) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (getView() == null) {
                            return;
                        }
                        if (isCode) {
                            getView().onCodeSuccess(response);
                        } else {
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
