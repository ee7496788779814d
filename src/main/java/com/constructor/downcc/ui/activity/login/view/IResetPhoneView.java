/*
 * Callbacks for ResetPhonePresenter: profile updates and password resets share onSuccess, a sent
 * code goes to onCodeSuccess, and failures go to onFails.
 */
package com.constructor.downcc.ui.activity.login.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.CommonResponse;

/**
 * ModifyPhoneActivity (updating name / phone / password) and ForgetPassWordActivity (resetting the
 * password).
 */
public interface IResetPhoneView extends IBaseView {
    void onSuccess(CommonResponse body);

    void onCodeSuccess(CommonResponse body);

    void onFails(String message);
}
