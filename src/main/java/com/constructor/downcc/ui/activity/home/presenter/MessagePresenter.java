package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.MessageBean;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.home.view.IMessageView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息: the user's messages page by page (/home/getMessage).
 */
public class MessagePresenter extends Presenter {
    private static final int PAGE_SIZE = 10;
    private IMessageView view;

    @Override
    public void attachView(IBaseView view) {
        this.view = (IMessageView) view;
    }

    public void getMessage(int page) {
        mApiService.getMessage(page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<List<MessageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<MessageBean>> response) {
                        if (view != null) view.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (view != null) view.onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
