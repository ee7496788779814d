/*
 * Holds the detail of one handmade order as a plain bean: ids, place, cargo, vehicle and driver
 * fields, a price, status codes, a receipt image and attached remarks. Each field is read and
 * written through its own getter and setter, with no checks. The one derived value is
 * getSettleTypeText, which maps the stored settleType code to a display label; every other
 * accessor returns the field exactly as it was last set. Remarks come in two independent forms, a
 * list of HandmadeOrderRemark entries and a single remark string, and setting one never touches
 * the other. Int fields start at 0 and reference fields at null until they are set.
 */
package com.constructor.downcc.entity.request;

import java.util.List;

/**
 * Ids and statuses declared as int cannot hold null, so an unset value reads as 0 and cannot be
 * told apart from a real 0.
 */
public class HandmadeOrderDetailQuery {
    /**
     * 订单Id
     */
    private int id;

    /**
     * 运单号
     */
    private String orderNo;

    /**
     * 签卡流水号
     */
    private String signCardSerialNo;

    /**
     * 卸土点Id
     */
    private int refProjectPartyId;

    /**
     * 装车点Id
     */
    private int refUninstallPlaceId;

    /**
     * 货物类型Id
     */
    private String refCargoTypeId; //货物类型

    /**
     * 运土费
     */
    private float transferPrice;

    /**
     * 结算类型（1：现结，2：记账）
     */
    private String settleType;

    /**
     * 车队Id
     */
    private int refConvoyId;

    /**
     * 车队
     */
    private String company;

    /**
     * 车牌号码
     */
    private String refDriverId;

    /**
     * 车主
     */
    private String driverName;

    /**
     * 摩托车型
     */
    private String refMotorcycleTypeId;

    /**
     * 工地系统用户表Id
     */
    private int refCreateSysuserId;

    /**
     * 工区
     */
    private String refWorkPlaceId;

    /**
     * 创建人用户名
     */
    private String refCreateConstructUserId;

    /**
     * 执行车主Id
     */
    private String refCreateDriverUserId;

    /**
     * 创建订单人来源,家师傅、工地系统
     */
    private int createUserType;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 车牌号码
     */
    private String licensePlateNumber;

    /**
     * 卸土点
     */
    private String placeName;

    /**
     * 装车点
     */
    private String workPlaceName;

    /**
     * 摩托车型
     */

    private String motorcycleName;

    /**
     * 工地
     */
    private String constructName;

    /**
     * 货物名称
     */
    private String cargoName;

    /**
     * 默认0, 待车主接单1，车主拒单2, 订单完成3
     * 0待支付 ； 1司机接单 ； 2已离场（完工）；3已结算 ； 4已评价 ；-1取消订单；
     */
    private int auditStatus;

    /**
     * 默认0(待结算)  1：待确认，2：部分结清，3：已结清
     */
    private int settleStatus;

    /**
     * settle_type字段对应的值 1：现结，2：记账
     */
    public String getSettleTypeText() {
        // Starts empty, so any settleType other than the two known codes, such as "3" or "",
        // yields an empty label rather than null.
        String text = "";
        // Switching on a String calls its hashCode, so settleType must be set to a non-null value
        // first; a null field throws NullPointerException here.
        switch (this.settleType){
            // Worked example: with settleType "1", text becomes 现结 and that is returned.
            case "1":
                text = "现结";
                break;
            // Worked example: with settleType "2", text becomes 记账; the break stops it from going
            // on to the end of the switch.
            case "2":
                text = "记账";
                break;
        }

        // There is no default branch, so an unmatched code reaches here with text still empty.
        return text;
    }

    /**
     * 回单
     */
    private String credentialImg;

    /**
     * 订单来源类型
     */
    private int orderType;

    /**
     * Structured remarks for this order, one HandmadeOrderRemark each; stays null until setRemarks
     * is called, so readers must check it before iterating.
     */
    private List<HandmadeOrderRemark> remarks;

    /**
     * A single free-text remark kept apart from the remarks list; neither accessor reads or
     * updates the other.
     */
    private String remark;

    /**
     * 订单创建人，和当前登录用户手机号是否相同。0：不同，1：相同
     */
    private int belongId;


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setSignCardSerialNo(String signCardSerialNo) {
        this.signCardSerialNo = signCardSerialNo;
    }

    public String getSignCardSerialNo() {
        return signCardSerialNo;
    }

    public void setRefProjectPartyId(int refProjectPartyId) {
        this.refProjectPartyId = refProjectPartyId;
    }

    public int getRefProjectPartyId() {
        return refProjectPartyId;
    }

    public void setRefUninstallPlaceId(int refUninstallPlaceId) {
        this.refUninstallPlaceId = refUninstallPlaceId;
    }

    public int getRefUninstallPlaceId() {
        return refUninstallPlaceId;
    }

    /**
     * Cargo type id is a String, while related ids such as refConvoyId are int, so callers must
     * pass each one in its own type.
     */
    public void setRefCargoTypeId(String refCargoTypeId) {
        this.refCargoTypeId = refCargoTypeId;
    }

    public String getRefCargoTypeId() {
        return refCargoTypeId;
    }

    /**
     * Stores the price as a float and returns it unchanged; no rounding or range check is applied.
     */
    public void setTransferPrice(float transferPrice) {
        this.transferPrice = transferPrice;
    }

    public float getTransferPrice() {
        return transferPrice;
    }

    /**
     * Stores the raw settle code that getSettleTypeText later maps; nothing is checked here, so
     * any string, null included, is accepted.
     */
    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setRefConvoyId(int refConvoyId) {
        this.refConvoyId = refConvoyId;
    }

    public int getRefConvoyId() {
        return refConvoyId;
    }

    public void setRefDriverId(String refDriverId) {
        this.refDriverId = refDriverId;
    }

    public String getRefDriverId() {
        return refDriverId;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setRefMotorcycleTypeId(String refMotorcycleTypeId) {
        this.refMotorcycleTypeId = refMotorcycleTypeId;
    }

    public String getRefMotorcycleTypeId() {
        return refMotorcycleTypeId;
    }

    public void setRefCreateSysuserId(int refCreateSysuserId) {
        this.refCreateSysuserId = refCreateSysuserId;
    }

    public int getRefCreateSysuserId() {
        return refCreateSysuserId;
    }

    public void setRefCreateConstructUserId(String refCreateConstructUserId) {
        this.refCreateConstructUserId = refCreateConstructUserId;
    }

    public String getRefCreateConstructUserId() {
        return refCreateConstructUserId;
    }

    public void setRefCreateDriverUserId(String refCreateDriverUserId) {
        this.refCreateDriverUserId = refCreateDriverUserId;
    }

    public String getRefCreateDriverUserId() {
        return refCreateDriverUserId;
    }

    public void setCreateUserType(int createUserType) {
        this.createUserType = createUserType;
    }

    public int getCreateUserType() {
        return createUserType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreatePosition(String createPosition) {
        this.createPosition = createPosition;
    }

    public String getCreatePosition() {
        return createPosition;
    }

    /**
     * Declared after its accessors, unlike the other fields, and has no doc comment; it defaults
     * to null like the other String fields.
     */
    private String createPosition;

    /**
     * Stores whatever status code is passed; it is not checked against the listed codes.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * settleStatus tracks how far settlement has gone and is separate from settleType, which says
     * how the order is paid.
     */
    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setCredentialImg(String credentialImg) {
        this.credentialImg = credentialImg;
    }

    public String getCredentialImg() {
        return credentialImg;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Only stores the 0/1 flag it is given; this class does not compare any phone numbers itself.
     */
    public void setBelongId(int belongId) {
        this.belongId = belongId;
    }

    public int getBelongId() {
        return belongId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setRefWorkPlaceId(String refWorkPlaceId) {
        this.refWorkPlaceId = refWorkPlaceId;
    }

    public String getRefWorkPlaceId() {
        return refWorkPlaceId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany() {
        return company;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCargoName() {
        return cargoName;
    }


    public void setMotorcycleName(String motorcycleName) {
        this.motorcycleName = motorcycleName;
    }

    public String getMotorcycleName() {
        return motorcycleName;
    }

    public void setConstructName(String constructName) {
        this.constructName = constructName;
    }

    public String getConstructName() {
        return constructName;
    }

    /**
     * Keeps the list reference as passed, so later changes the caller makes to that list show
     * through getRemarks.
     */
    public void setRemarks(List<HandmadeOrderRemark> remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself, or null if setRemarks was never called.
     */
    public List<HandmadeOrderRemark> getRemarks() {
        return remarks;
    }
}
