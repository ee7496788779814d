/*
 * Fetches business types from the API directly. Cargo and vehicle types are delegated to a
 * HomeInitDataPresenter that is created with this presenter as its view. Those replies therefore
 * come back through the IHomeInitDataView methods here, which forward them only while a view is
 * attached.
 */
package com.constructor.downcc.ui.activity.business.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.Convoy;
import com.constructor.downcc.entity.response.UninstallPlace;
import com.constructor.downcc.ui.activity.business.view.ITypeView;
import com.constructor.downcc.ui.activity.order.presenter.HomeInitDataPresenter;
import com.constructor.downcc.ui.activity.order.view.IHomeInitDataView;

import java.util.List;

/**
 * Business, cargo and vehicle types. Cargo and vehicle types are fetched (and cached) by
 * HomeInitDataPresenter, whose replies are passed on to the attached ITypeView.
 */
public class TypePresenter extends ViewPresenter<ITypeView> implements IHomeInitDataView {
    private HomeInitDataPresenter initDataPresenter;

    /**
     * onCreate must run before getCargoType or getMotorcycleType, because this is the only place
     * the delegate is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initDataPresenter = new HomeInitDataPresenter(this);
    }

    public void getBusinessType() {
        call(mApiService.getBusinessType(), response -> view.onBusinessSuccess(response.getData()));
    }

    public void getCargoType() {
        initDataPresenter.getCargoType();
    }

    public void getMotorcycleType() {
        initDataPresenter.getMotorcycleType();
    }

    @Override
    public void onCargoSuccess(List<BusinessTypeBean> data) {
        // Each forward is skipped when no view is attached.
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
