/*
 * Plain serializable record of one bill entry: nine private fields, each with a getter and setter
 * and no other logic, so values come back exactly as they were set.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/*
 * 账单实体类
 * */
public class BillBean implements Serializable {
    /**
     * Status, ticket, pay and type codes are boxed Integers that stay null until set; comparing
     * one to an int with == unboxes it and throws NullPointerException when it is unset.
     */
    private Integer rechargeStatus;
    /**
     * Both time values are kept as text, and nothing here parses or checks their format, so
     * callers must agree on it.
     */
    private String createTime;
    private Integer rechargeTicket;
    private Integer payType;
    private Integer type;
    /**
     * Primitive double, so an unset amount reads as 0.0 and is never null, unlike the Integer
     * fields.
     */
    private double setMealMoney;
    private Integer rechargeType;//充值类型
    private String payNum;
    private String rechargeTime;

    public Integer getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(Integer rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getRechargeTicket() {
        return rechargeTicket;
    }

    public void setRechargeTicket(Integer rechargeTicket) {
        this.rechargeTicket = rechargeTicket;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public double getSetMealMoney() {
        return setMealMoney;
    }

    public void setSetMealMoney(double setMealMoney) {
        this.setMealMoney = setMealMoney;
    }

    public Integer getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Integer rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }
}
