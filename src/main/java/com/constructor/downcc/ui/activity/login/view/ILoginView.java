/*
 * Callbacks for login replies: a LoginEntity after logging in, the raw response after a code is
 * sent, and a message on failure.
 */
package com.constructor.downcc.ui.activity.login.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.LoginEntity;

public interface ILoginView extends IBaseView {
    void onSuccess(LoginEntity entity);

    void onCodeSuccess(CommonResponse entity);

    void onFails(String e);
}
