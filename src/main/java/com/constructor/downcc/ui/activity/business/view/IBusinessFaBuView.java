package com.constructor.downcc.ui.activity.business.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.CommonResponse;

/**
 * The server's answer to a publication; its msg is shown to the user.
 */
public interface IBusinessFaBuView extends IBaseView {

    void onSuccess(CommonResponse response);

    void onFails(String error);
}
