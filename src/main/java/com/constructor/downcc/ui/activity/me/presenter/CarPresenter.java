package com.constructor.downcc.ui.activity.me.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.CarBean;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.me.view.ICarView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 车队: /home/getAccessMotorcade (the fleets open to a work site) and /home/getAllMotorcade.
 */
public class CarPresenter extends Presenter {
    private ICarView iCarView;

    @Override
    public void attachView(IBaseView view) {
        iCarView = (ICarView) view;
    }

    public void getAccessMotorcade(String workPlaceId) {
        call(mApiService.getAccessMotorcade(workPlaceId), false);
    }

    public void getAllMotorcade() {
        call(mApiService.getAllMotorcade(), true);
    }

    private void call(Observable<CommonResponse<List<CarBean>>> observable, boolean all) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<CommonResponse<List<CarBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<CarBean>> response) {
                        if (iCarView == null) return;
                        if (all) {
                            iCarView.onSuccessAll(response.getData());
                        } else {
                            iCarView.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iCarView != null) iCarView.onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
