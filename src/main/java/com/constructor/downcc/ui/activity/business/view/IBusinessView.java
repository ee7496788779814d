/*
 * Callbacks for BusinessPresenter: onSuccess gets getBusiness's list, onDetailSuccess gets
 * getBusinessDetail's single bean, and failures arrive through IFailView.
 */
package com.constructor.downcc.ui.activity.business.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.BusinessBean;

import java.util.List;

/**
 * A page of listings, or one listing's detail.
 */
public interface IBusinessView extends IFailView {
    void onSuccess(List<BusinessBean> list);

    void onDetailSuccess(BusinessBean bean);
}
