package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.PriOrderBean;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.entity.response.YouQuanBean;

import java.util.List;

/**
 * The user's coupons and balance; the coupon screen also gets the coupon sets and its payment
 * orders.
 */
public interface IQuanView extends IBaseView {
    void onSuccess(QuanBean quanBean);

    void onFails(String msg);

    default void onTickitSetSuccess(List<YouQuanBean> sets) {
    }

    default void onOrderSuccess(PriOrderBean order) {
    }
}
