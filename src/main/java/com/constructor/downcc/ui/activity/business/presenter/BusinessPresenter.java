/*
 * Wraps two listing requests. Each passes only the response's data to the matching IBusinessView
 * callback: a list for getBusiness and a single bean for getBusinessDetail.
 */
package com.constructor.downcc.ui.activity.business.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.request.BusinessRequest;
import com.constructor.downcc.ui.activity.business.view.IBusinessView;

/**
 * 商情: the listings of the hall and my listings, and one listing's detail.
 */
public class BusinessPresenter extends ViewPresenter<IBusinessView> {

    public void getBusiness(BusinessRequest request) {
        call(mApiService.getBusiness(request), response -> view.onSuccess(response.getData()));
    }

    /**
     * The id is sent as given, including null.
     */
    public void getBusinessDetail(String id) {
        call(mApiService.getBusinessDetail(id), response -> view.onDetailSuccess(response.getData()));
    }
}
