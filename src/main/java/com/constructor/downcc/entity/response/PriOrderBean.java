package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * Reply of the coupon payment orders (ticketAlipay, ticketRechargeCons). Nothing in the tree reads
 * a member of it yet, so no field is declared.
 */
public class PriOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
