package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.CommonResponse;

/**
 * A demand's state change: pause, resume, finish, or delete.
 */
public interface IOperateView extends IBaseView {

    void onSuccess(CommonResponse response);

    void onFails(String msg);
}
