package com.constructor.downcc.ui.activity.business.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.BusinessTypeBean;

import java.util.List;

/**
 * The type lists: business types (name), cargo types (cargoName) and vehicle types
 * (motorcycleName), each with its own callback.
 */
public interface ITypeView extends IBaseView {

    void onBusinessSuccess(List<BusinessTypeBean> list);

    void onCargoSuccess(List<BusinessTypeBean> list);

    void onMotorcycleSuccess(List<BusinessTypeBean> list);

    void onFails(String msg);
}
