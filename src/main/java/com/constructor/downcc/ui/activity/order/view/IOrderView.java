/*
 * Callbacks for order screens: an order list, one order's details, departure upload and exception
 * report results, plus two failure forms, one carrying a message and one carrying a response
 * exception.
 */
package com.constructor.downcc.ui.activity.order.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.net.exception.ExceptionHandle;

import java.util.List;

public interface IOrderView  extends IBaseView {
    void onSuccess(List<OrderBean> orders);

    void onDetailSuccess(OrderBean order);

    void onDepartureUploadSuccess(CommonResponse data);

    void onExceptionSuccess(CommonResponse o);

    void onFails(String msg);

    /**
     * Overload of onFails that passes the exception object instead of only its message.
     */
    void onFails(ExceptionHandle.ResponseException e);
}
