/*
 * Carries a share remark and share link together with a company name and six Integer values, as a
 * serializable bean whose getters and setters store and return each value unchanged.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * The Integer fields are null until set, so unboxing one into an int before it has been assigned
 * throws NullPointerException.
 */
public class QuanBean implements Serializable {

    private String shareRemark;

    public String getShareRemark() {
        return shareRemark;
    }

    public void setShareRemark(String shareRemark) {
        this.shareRemark = shareRemark;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Declared after its accessors; field order here has no effect on how the accessors behave.
     */
    private String shareUrl;

    private String company;

    private Integer isEnabled;

    private Integer isUseWallet;

    /**
     * Integer, so the balance holds whole numbers only and any fraction must be handled outside
     * this class.
     */
    private Integer accountBalance;

    private Integer personCredit;

    private Integer personGive;

    private Integer ticket;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Integer getIsUseWallet() {
        return isUseWallet;
    }

    public void setIsUseWallet(Integer isUseWallet) {
        this.isUseWallet = isUseWallet;
    }

    public Integer getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(Integer accountBalance) {
        this.accountBalance = accountBalance;
    }

    public Integer getPersonCredit() {
        return personCredit;
    }

    public void setPersonCredit(Integer personCredit) {
        this.personCredit = personCredit;
    }

    public Integer getPersonGive() {
        return personGive;
    }

    public void setPersonGive(Integer personGive) {
        this.personGive = personGive;
    }

    public Integer getTicket() {
        return ticket;
    }

    public void setTicket(Integer ticket) {
        this.ticket = ticket;
    }

}
