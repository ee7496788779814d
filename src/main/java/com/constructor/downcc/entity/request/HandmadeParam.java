/*
 * Adds list filters to CommonRequest's paging; each getter returns its field as set, and filters
 * that were never set stay null.
 */
package com.constructor.downcc.entity.request;

import com.constructor.downcc.entity.CommonRequest;

/**
 * Filter of the hand-made order list; page and pageSize come from CommonRequest. Every field is
 * boxed or a String, so null means not set: the voided tab leaves auditStatus null.
 */
public class HandmadeParam extends CommonRequest {
    /**
     * Fixed so that serialized filters still read back after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 2 normal, 3 voided.
     */
    private Integer orderStatus;
    /**
     * The tab's request code minus 100, e.g. 101 gives 1.
     */
    private Integer auditStatus;
    /**
     * Dates stay strings, so their format is whatever the caller builds, and nothing here checks
     * that beginDate comes before endDate.
     */
    private String beginDate;
    private String endDate;
    /**
     * Free search text; null leaves it unset.
     */
    private String keyWord;

    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Only 2 and 3 are described, but the setter takes any Integer, null included.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
