package com.constructor.downcc.ui.activity.business.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.BusinessFaBuRequest;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.business.view.IBusinessFaBuView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 商情发布: sends a new listing.
 */
public class BusinessFaBuPresenter extends Presenter {
    private IBusinessFaBuView iBusinessFaBuView;

    @Override
    public void attachView(IBaseView view) {
        iBusinessFaBuView = (IBusinessFaBuView) view;
    }

    public void createBusiness(BusinessFaBuRequest request) {
        mApiService.createBusiness(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (iBusinessFaBuView != null) iBusinessFaBuView.onSuccess(response);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iBusinessFaBuView != null) iBusinessFaBuView.onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
