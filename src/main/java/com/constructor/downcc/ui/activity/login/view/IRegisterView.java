/*
 * Callbacks for register replies: registering and sending a code both report a CommonResponse, and
 * failures report a message.
 */
package com.constructor.downcc.ui.activity.login.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.CommonResponse;

public interface IRegisterView extends IBaseView {
    void onSuccess(CommonResponse msg);

    void onCodeSuccess(CommonResponse entity);

    void onFails(String e);
}
