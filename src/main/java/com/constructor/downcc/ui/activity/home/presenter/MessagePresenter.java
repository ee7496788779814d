/*
 * Requests one page of messages, using the fixed page size from Constant, and passes the
 * response's list to the view.
 */
package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.Constant;
import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.MessageBean;
import com.constructor.downcc.ui.activity.home.view.IMessageView;

import java.util.List;

/**
 * 消息: the user's messages page by page (/home/getMessage).
 */
public class MessagePresenter extends ViewPresenter<IMessageView> {
    /**
     * The page number is forwarded as given. The caller keeps track of the page and decides when
     * to load the next one.
     */
    public void getMessage(int page) {
        call(mApiService.getMessage(page, Constant.PAGESIZE),
                (CommonResponse<List<MessageBean>> response) -> view.onSuccess(response.getData()));
    }
}
