/*
 * Posts the request unchanged through the API service and hands the whole response, not just its
 * data, to the attached view.
 */
package com.constructor.downcc.ui.activity.business.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.request.BusinessFaBuRequest;
import com.constructor.downcc.ui.activity.business.view.IBusinessFaBuView;

/**
 * 商情发布: sends a new listing.
 */
public class BusinessFaBuPresenter extends ViewPresenter<IBusinessFaBuView> {

    public void createBusiness(BusinessFaBuRequest request) {
        call(mApiService.createBusiness(request), response -> view.onSuccess(response));
    }
}
