/*
 * Serializable holder for one fleet entry, made of a company, a fleet id and a selection flag,
 * each with a getter and setter.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

//我的车队
public class CarBean implements Serializable {
    private String company;

    private String motorcadeId;

    /**
     * Primitive flag that defaults to false; the isCheck/setCheck pair follows JavaBean boolean
     * naming, so bean tools see a property named check.
     */
    private boolean isCheck;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMotorcadeId() {
        return motorcadeId;
    }

    public void setMotorcadeId(String motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
