package com.constructor.downcc.ui.activity.me.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.DemandRequest;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.me.view.IDemandView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 需求: /home/getRequire, /home/requireDetailed and /home/addRequire. Replies go to the view
 * attached when they land.
 */
public class DemandPresenter extends Presenter {
    private IDemandView iDemandView;

    @Override
    public void attachView(IBaseView view) {
        iDemandView = (IDemandView) view;
    }

    public void getRequire(DemandRequest request) {
        call(mApiService.getRequire(request), response -> iDemandView.onListSuccess(response.getData()));
    }

    public void requireDetailed(String id) {
        call(mApiService.requireDetailed(id), response -> iDemandView.onDetailSuccess(response.getData()));
    }

    public void addRequire(DemandRequest request) {
        call(mApiService.addRequire(request), response -> iDemandView.onAddSuccess(response));
    }

    private <T> void call(Observable<T> observable, Consumer<T> onSuccess) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(T response) {
                        if (iDemandView == null) return;
                        try {
                            onSuccess.accept(response);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iDemandView != null) iDemandView.onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
