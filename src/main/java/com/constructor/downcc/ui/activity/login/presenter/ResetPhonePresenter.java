/*
 * Serves both the profile-change screen and the password-reset screen through one IResetPhoneView.
 * Updating the profile and resetting the password both report to onSuccess, so the view cannot
 * tell which one finished, and a code request reports to onCodeSuccess. Each method passes its
 * arguments straight to the API service. Every argument is a String, so swapped arguments still
 * compile but send the wrong fields.
 */
package com.constructor.downcc.ui.activity.login.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.activity.login.view.IResetPhoneView;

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
        call(mApiService.updateUserInfo(phone, name, code, pwd), response -> getView().onSuccess(response), msg -> getView().onFails(msg));
    }

    /**
     * POST /user/sendMassageCode.
     *
     * @param code the text of the image captcha
     * @param type 3: resetting the password, 4: changing the phone number
     */
    public void getCode(String phone, String code, int type) {
        // The same code request serves both screens; only type differs between them.
        call(mApiService.getCode(phone, code, type), response -> getView().onCodeSuccess(response), msg -> getView().onFails(msg));
    }

    /**
     * POST /user/retrieve. The order is phone, password, code, as RetrofitService declares it.
     *
     * @param password the MD5 of the new password
     */
    public void resetPassword(String phone, String password, String code) {
        call(mApiService.resetPassword(phone, password, code), response -> getView().onSuccess(response), msg -> getView().onFails(msg));
    }
}
