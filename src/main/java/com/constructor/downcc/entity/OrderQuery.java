/*
 * Serializable record of one order as it is listed or filtered. It holds the order number and
 * status, the loading and unloading places with their addresses, driver and vehicle details, the
 * drivers tied to each stage, completion and exception information, the dispatch time, and
 * dispatch-side filters such as audit status, fleet, cargo, site and driver phone. Every field is
 * nullable and is reached only through a matching getter and setter, with no logic or validation
 * between them.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

public class OrderQuery implements Serializable {
    /**
     * A fixed serial version lets serialized copies stay readable after compatible changes such as
     * adding fields. Changing this value makes copies written earlier fail to load.
     */
    private static final long serialVersionUID = 2622850512919658890L;

    /**
     * Order identifier, kept apart from orderNum; neither is derived from the other.
     */
    private String id;
    private String orderNum;
    private String workPlaceName;
    /**
     * Status codes pass through as plain Integers; no allowed range is enforced here.
     */
    private Integer orderStatus; // 订单状态
    private String loadPlaceName; // 装车地点名称
    private String loadPlaceAddress; // 装车地点地址
    /**
     * The codes in the comment beside it are not enforced, so other values are stored as given,
     * and null means no value was set.
     */
    private Integer isMoneyNow; // 费用类型：1：即结 2：回执
    /**
     * An Integer rather than an int, so an unknown upload state stays null instead of defaulting
     * to 0.
     */
    private Integer uploadStatus; // 回执状态：1：未上传，2：已上传
    private String unloadPlaceName; // 卸车地点名称
    private String unloadPlaceAddress; // 卸车地点地址
    private String userName; // 司机
    private String phone; // 司机联系方式
    /**
     * The card id and card name are independent fields; setting one does not update the other.
     */
    private String signCardId; // 标识卡ID
    private String signCardName; // 标识卡名称
    private String licensePlateNumber; // 车牌号
    /**
     * Separate driver-name fields for different roles. Each is a display string, not an id, and
     * they may differ from one another or all be null.
     */
    private String receiveDriverName; // 接收司机
    private String awayDriverName; // 离开司机
    private String dumpDriverName; // 倒土司机
    private String currDriverName; // 车位司机
    /**
     * completeStatus is separate from orderStatus; this class does not derive one from the other.
     */
    private Integer completeStatus; // 完成状态
    private String exceptionTypeName; // 异常类型名称
    /**
     * The driver and supervisor exception texts are stored alongside exceptionTypeName; none of
     * the three is computed from the others.
     */
    private String driverException; // 司机异常
    private String mainException; // 派单主管异常
    /**
     * Stored as a String rather than a date type, so no format is parsed or checked here.
     */
    private String createTime; // 发车时间
    /**
     * No codes for roleType are defined in this class; the value is stored as given.
     */
    private Integer roleType;
    /**
     * The dispatch fields from here down are plain storage. cargoId is marked as required, but
     * this class does not enforce that, so a caller has to set it before the object is used for
     * dispatch.
     */
    private Integer auditStatus; // 派单：审核状态
    private String driverCompany; // 派单：司机所在车队
    private String cargoId; // 派单：货源id（必传）
    private String workPlaceId; // 派单：工地id
    private String driverPhone; // 派单：司机电话
    /**
     * Stored as given, like the other ids, with no format check.
     */
    private String requireId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getLoadPlaceAddress() {
        return loadPlaceAddress;
    }

    public void setLoadPlaceAddress(String loadPlaceAddress) {
        this.loadPlaceAddress = loadPlaceAddress;
    }

    public Integer getIsMoneyNow() {
        return isMoneyNow;
    }

    public void setIsMoneyNow(Integer isMoneyNow) {
        this.isMoneyNow = isMoneyNow;
    }

    public Integer getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getUnloadPlaceName() {
        return unloadPlaceName;
    }

    public void setUnloadPlaceName(String unloadPlaceName) {
        this.unloadPlaceName = unloadPlaceName;
    }

    public String getUnloadPlaceAddress() {
        return unloadPlaceAddress;
    }

    public void setUnloadPlaceAddress(String unloadPlaceAddress) {
        this.unloadPlaceAddress = unloadPlaceAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSignCardId() {
        return signCardId;
    }

    public void setSignCardId(String signCardId) {
        this.signCardId = signCardId;
    }

    public String getSignCardName() {
        return signCardName;
    }

    public void setSignCardName(String signCardName) {
        this.signCardName = signCardName;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getReceiveDriverName() {
        return receiveDriverName;
    }

    public void setReceiveDriverName(String receiveDriverName) {
        this.receiveDriverName = receiveDriverName;
    }

    public String getAwayDriverName() {
        return awayDriverName;
    }

    public void setAwayDriverName(String awayDriverName) {
        this.awayDriverName = awayDriverName;
    }

    public String getDumpDriverName() {
        return dumpDriverName;
    }

    public void setDumpDriverName(String dumpDriverName) {
        this.dumpDriverName = dumpDriverName;
    }

    public String getCurrDriverName() {
        return currDriverName;
    }

    public void setCurrDriverName(String currDriverName) {
        this.currDriverName = currDriverName;
    }

    public Integer getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(Integer completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getExceptionTypeName() {
        return exceptionTypeName;
    }

    public void setExceptionTypeName(String exceptionTypeName) {
        this.exceptionTypeName = exceptionTypeName;
    }

    public String getDriverException() {
        return driverException;
    }

    public void setDriverException(String driverException) {
        this.driverException = driverException;
    }

    public String getMainException() {
        return mainException;
    }

    public void setMainException(String mainException) {
        this.mainException = mainException;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getDriverCompany() {
        return driverCompany;
    }

    public void setDriverCompany(String driverCompany) {
        this.driverCompany = driverCompany;
    }

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public String getWorkPlaceId() {
        return workPlaceId;
    }

    public void setWorkPlaceId(String workPlaceId) {
        this.workPlaceId = workPlaceId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getRequireId() {
        return requireId;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }
}
