/*
 * Holds one business listing as the reply gives it. It has text fields for the list card and the
 * detail page, a numeric audit status, a type label and one image path, each with a plain getter
 * and setter.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One business (商情) entry of a list or detail reply.
 */
public class BusinessBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A String, so ids must be compared with equals, not ==.
     */
    private String id;
    private String title;
    private String description;
    private String detailAddress;
    private String linkman;
    /**
     * 1 pending, 2 published, 3 rejected, 4 taken down. A primitive, because the list
     * switches on it; a missing value reads 0 and shows no badge.
     */
    private int auditStatus;
    private String businessTypeName;
    /**
     * Image path relative to the image host.
     */
    private String images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    /**
     * Example: a reply with auditStatus 3 reads 3 here, while one without the key reads 0, which
     * matches none of 1 to 4, so a switch on it needs a default branch.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
