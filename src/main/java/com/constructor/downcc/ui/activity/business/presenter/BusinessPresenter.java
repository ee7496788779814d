package com.constructor.downcc.ui.activity.business.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.BusinessRequest;
import com.constructor.downcc.entity.response.BusinessBean;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.business.view.IBusinessView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 商情: the listings of the hall and my listings, and one listing's detail.
 */
public class BusinessPresenter extends Presenter {
    private IBusinessView iBusinessView;

    @Override
    public void attachView(IBaseView view) {
        iBusinessView = (IBusinessView) view;
    }

    public void getBusiness(BusinessRequest request) {
        call(mApiService.getBusiness(request), data -> iBusinessView.onSuccess(data));
    }

    public void getBusinessDetail(String id) {
        call(mApiService.getBusinessDetail(id), data -> iBusinessView.onDetailSuccess(data));
    }

    /** The reply's data goes to onData, a failure's message to onFails; nothing when no view is attached. */
    private <T> void call(Observable<CommonResponse<T>> observable, OnData<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<CommonResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<T> response) {
                        if (iBusinessView != null) onData.on(response.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iBusinessView != null) iBusinessView.onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private interface OnData<T> {
        void on(T data);
    }
}
