/*
 * Sends registration and SMS-code requests for the register and bank-card screens and sends each
 * reply to the IRegisterView. A registration reply goes to onSuccess, a code reply to
 * onCodeSuccess, and any failure to onFails with its message. Only type tells the server what a
 * code is for.
 */
package com.constructor.downcc.ui.activity.login.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.activity.login.view.IRegisterView;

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
        call(mApiService.register(name, phone, code, password), response -> getView().onSuccess(response), msg -> getView().onFails(msg));
    }

    /**
     * @param code the text of the image captcha
     * @param type 1: registering, 5: binding a bank card
     */
    public void getCode(String phone, String code, int type) {
        call(mApiService.getCode(phone, code, type), response -> getView().onCodeSuccess(response), msg -> getView().onFails(msg));
    }
}
