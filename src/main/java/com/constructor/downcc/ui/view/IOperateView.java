package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.CommonResponse;

/**
 * A demand's state change: pause, resume, finish, or delete.
 */
public interface IOperateView extends IFailView {
    void onSuccess(CommonResponse response);
}
