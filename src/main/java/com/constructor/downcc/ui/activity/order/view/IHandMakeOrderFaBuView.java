/*
 * Callbacks through which a screen that creates, edits and lists hand-made orders receives
 * results: the saved or updated order, order details, the order list, lookup lists of work places,
 * convoys, unloading places and cargo types, and failure messages.
 */
package com.constructor.downcc.ui.activity.order.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.HandmadeOrder;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.Convoy;
import com.constructor.downcc.entity.response.ProgramBean;
import com.constructor.downcc.entity.response.UninstallPlace;

import java.util.List;

public interface IHandMakeOrderFaBuView  extends IBaseView {

    /**
     * The created order arrives wrapped in the response envelope, not unwrapped like the list
     * callbacks.
     */
    void onCreateHandmadeOrderSuccess(CommonResponse<HandmadeOrder> data);

    void onGetEditorOrderDetail(CommonResponse<HandmadeOrder> data);

    void onGetHandOrderListSuccess(List<HandmadeOrder> data);

    void onUpdateHandmadeOrderSuccess(CommonResponse<HandmadeOrder> data);

    void onGetWorkPlaceSuccess(List<ProgramBean> data);

    void onGetConvoySuccess(List<Convoy> data);

    void onGetUninstallPlaceSuccess(List<UninstallPlace> data);

    void onCargoSuccess(List<BusinessTypeBean> data);

    /**
     * Single failure path shared by every request above.
     */
    void onFails(String msg);
}
