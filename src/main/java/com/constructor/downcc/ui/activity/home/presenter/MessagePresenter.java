package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.MessageBean;
import com.constructor.downcc.ui.activity.home.view.IMessageView;

import java.util.List;

/**
 * 消息: the user's messages page by page (/home/getMessage).
 */
public class MessagePresenter extends ViewPresenter<IMessageView> {
    private static final int PAGE_SIZE = 10;

    public void getMessage(int page) {
        call(mApiService.getMessage(page, PAGE_SIZE),
                (CommonResponse<List<MessageBean>> response) -> view.onSuccess(response.getData()));
    }
}
