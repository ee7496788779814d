package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.PriOrderBean;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.entity.response.YouQuanBean;

import java.util.List;

/**
 * The user's coupons and balance; the coupon screen also gets the coupon sets and its payment
 * orders.
 */
public interface IQuanView extends IFailView {
    void onSuccess(QuanBean quanBean);


    default void onTickitSetSuccess(List<YouQuanBean> sets) {
    }

    default void onOrderSuccess(PriOrderBean order) {
    }
}
