/*
 * Pairs one package's price with the number of coupons it buys.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One coupon package: ticket coupons for money yuan. money is text, as PriOrderRequest's
 * setMealMoney is; ticket is boxed like QuanBean's.
 */
public class YouQuanBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String money;
    /**
     * Boxed, so a reply without it gives null, and unboxing that null for arithmetic throws
     * NullPointerException.
     */
    private Integer ticket;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Integer getTicket() {
        return ticket;
    }

    public void setTicket(Integer ticket) {
        this.ticket = ticket;
    }
}
