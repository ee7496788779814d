/*
 * Callback for MessagePresenter, with failures reported through IFailView.
 */
package com.constructor.downcc.ui.activity.home.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.MessageBean;

import java.util.List;

/**
 * One page of the user's messages.
 */
public interface IMessageView extends IFailView {
    void onSuccess(List<MessageBean> body);
}
