package com.constructor.downcc.ui.activity.business.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.Convoy;
import com.constructor.downcc.entity.response.UninstallPlace;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.business.view.ITypeView;
import com.constructor.downcc.ui.activity.order.presenter.HomeInitDataPresenter;
import com.constructor.downcc.ui.activity.order.view.IHomeInitDataView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Business, cargo and vehicle types. Cargo and vehicle types are fetched (and cached) by
 * HomeInitDataPresenter, whose replies are passed on to the attached ITypeView.
 */
public class TypePresenter extends Presenter implements IHomeInitDataView {
    private ITypeView view;
    private HomeInitDataPresenter initDataPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        initDataPresenter = new HomeInitDataPresenter(this);
    }

    @Override
    public void attachView(IBaseView view) {
        this.view = (ITypeView) view;
    }

    public void getBusinessType() {
        mApiService.getBusinessType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<CommonResponse<List<BusinessTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<BusinessTypeBean>> response) {
                        if (view != null) {
                            view.onBusinessSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getCargoType() {
        initDataPresenter.getCargoType();
    }

    public void getMotorcycleType() {
        initDataPresenter.getMotorcycleType();
    }

    @Override
    public void onCargoSuccess(List<BusinessTypeBean> data) {
        if (view != null) {
            view.onCargoSuccess(data);
        }
    }

    @Override
    public void onMotorcycleSuccess(List<BusinessTypeBean> data) {
        if (view != null) {
            view.onMotorcycleSuccess(data);
        }
    }

    @Override
    public void onFails(String msg) {
        if (view != null) {
            view.onFails(msg);
        }
    }

    @Override
    public void onGetConvoySuccess(List<Convoy> data) {
    }

    @Override
    public void onGetUninstallPlaceSuccess(List<UninstallPlace> data) {
    }
}
