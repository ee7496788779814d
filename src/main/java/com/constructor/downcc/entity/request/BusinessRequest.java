/*
 * Query parameters for business listings, extending CommonRequest with audit status, business
 * type, creation time, district, an isMe flag and an id. Every field is boxed, so null stands for
 * a field the caller left unset.
 */
package com.constructor.downcc.entity.request;

import com.constructor.downcc.entity.CommonRequest;

public class BusinessRequest extends CommonRequest {

    private Integer auditStatus;
    private String businessTypeId;
    private Integer createTime;
    private Integer districtId;
    private Integer isMe;
    private String id;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public Integer getIsMe() {
        return isMe;
    }

    public void setIsMe(Integer isMe) {
        this.isMe = isMe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Lists only this class's fields, not CommonRequest's. createTime is quoted even though it
        // is an Integer, so 5 prints as createTime='5', and an unset id prints as id='null'.
        return "BusinessRequest{" +
                "id='" + id + '\'' +
                ", businessTypeId='" + businessTypeId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", districtId=" + districtId +
                ", isMe=" + isMe +
                ", auditStatus=" + auditStatus +
                '}';
    }
}
