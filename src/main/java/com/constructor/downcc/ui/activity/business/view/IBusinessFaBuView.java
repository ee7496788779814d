/*
 * Callback for a publication request: the success reply comes here, and failures come through
 * IFailView.
 */
package com.constructor.downcc.ui.activity.business.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.CommonResponse;

/**
 * The server's answer to a publication; its msg is shown to the user.
 */
public interface IBusinessFaBuView extends IFailView {
    void onSuccess(CommonResponse response);
}
