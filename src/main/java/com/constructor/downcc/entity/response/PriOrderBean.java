/*
 * Carries one read-only string. With no setter, only a reader that writes fields directly, such as
 * Gson, sets it.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * Reply of the coupon payment orders (ticketAlipay, ticketRechargeCons): the signed order that
 * the payment SDK is given.
 */
public class PriOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
