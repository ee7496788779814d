package com.constructor.downcc.ui.activity.home.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.MessageBean;

import java.util.List;

/**
 * One page of the user's messages.
 */
public interface IMessageView extends IBaseView {
    void onSuccess(List<MessageBean> body);

    void onFails(String message);
}
