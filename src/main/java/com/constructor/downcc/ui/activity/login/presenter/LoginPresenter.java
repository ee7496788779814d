/*
 * Turns the login screen's three requests into API calls and sends each reply back to the
 * ILoginView. A password login and an SMS-code login both end in onSuccess with a LoginEntity, a
 * code request ends in onCodeSuccess, and any failure ends in onFails with its message.
 */
package com.constructor.downcc.ui.activity.login.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.activity.login.view.ILoginView;

/**
 * 登录: by password or by SMS code, and the SMS code itself.
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView view) {
        super(view);
    }

    /**
     * @param password the MD5 of the typed password
     */
    public void login(String phone, String password) {
        call(mApiService.getLogin(phone, password), entity -> getView().onSuccess(entity), msg -> getView().onFails(msg));
    }

    public void dynamicLogin(String phone, String code) {
        call(mApiService.dynamicLogin(phone, code), entity -> getView().onSuccess(entity), msg -> getView().onFails(msg));
    }

    /**
     * @param code the text of the image captcha
     * @param type 2: a code for logging in
     */
    public void getCode(String phone, String code, int type) {
        // The type passed in is the only thing that tells the server what the code is for.
        call(mApiService.getCode(phone, code, type), response -> getView().onCodeSuccess(response), msg -> getView().onFails(msg));
    }
}
