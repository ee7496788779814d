/*
 * Callbacks for a screen's start-up lookup data (convoys, unloading places, cargo types and
 * motorcycle types), each delivered as a list, with one shared failure callback carrying a
 * message.
 */
package com.constructor.downcc.ui.activity.order.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.Convoy;
import com.constructor.downcc.entity.response.UninstallPlace;

import java.util.List;

public interface IHomeInitDataView extends IBaseView {

    void onGetConvoySuccess(List<Convoy> data);

    void onGetUninstallPlaceSuccess(List<UninstallPlace> data);

    void onCargoSuccess(List<BusinessTypeBean> data);

    void onMotorcycleSuccess(List<BusinessTypeBean> data);

    void onFails(String msg);
}
