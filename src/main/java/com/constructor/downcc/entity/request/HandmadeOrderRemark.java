/*
 * Holds one remark on a handmade order as a plain bean with getters, setters and no logic.
 * handmadeOrder stores the order's int id, matching the int id in HandmadeOrderDetailQuery, while
 * the remark's own id is a String.
 */
package com.constructor.downcc.entity.request;

public class HandmadeOrderRemark {
    /**
     * 评论表的Id
     */
    private String id;

    /**
     * 评论内容
     */
    private String remarkContent;

    /**
     * 订单表ID
     */
    private int handmadeOrder;

    /**
     * 评论时间
     */
    private String createTime;


    /**
     * 创建人用户名
     */
    private String createUsername;

    /**
     * 评论人的Id
     */
    private String userId;

    /**
     * 评论类型
     */
    private String remarkType;


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Takes the numeric id of the owning order, not an order object; a value of 0 means it was
     * never set.
     */
    public void setHandmadeOrder(int handmadeOrder) {
        this.handmadeOrder = handmadeOrder;
    }

    public int getHandmadeOrder() {
        return handmadeOrder;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * remarkType is a free string; no set of allowed values is checked here.
     */
    public void setRemarkType(String remarkType) {
        this.remarkType = remarkType;
    }

    public String getRemarkType() {
        return remarkType;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public String getRemarkContent() {
        return remarkContent;
    }
}
