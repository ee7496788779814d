/*
 * Callbacks for TypePresenter. All three lists use BusinessTypeBean, so the callback itself tells
 * which list arrived; a failure of any of them comes through IFailView's method.
 */
package com.constructor.downcc.ui.activity.business.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.BusinessTypeBean;

import java.util.List;

/**
 * The type lists: business types (name), cargo types (cargoName) and vehicle types
 * (motorcycleName), each with its own callback.
 */
public interface ITypeView extends IFailView {
    void onBusinessSuccess(List<BusinessTypeBean> list);

    void onCargoSuccess(List<BusinessTypeBean> list);

    void onMotorcycleSuccess(List<BusinessTypeBean> list);
}
