/*
 * Serializable record for a manually entered transport order. It records who created it; the
 * driver, vehicle, convoy, cargo and unload place it refers to; its photos and certificate images;
 * its quantities and price; and its audit, settlement, upload and order statuses. Ids are int for
 * some fields and String for others, and several display names sit beside the ids they describe.
 * It is filled through setters and read through getters, except selImageList, which callers use
 * directly as a public field.
 */
package com.constructor.downcc.entity.request;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 手工单
 */

public class HandmadeOrder implements Serializable {
    /**
     * A primitive int, so an unset status reads 0 rather than null; the same holds for every int
     * and float field here.
     */
    private int auditStatus;//审核状态
    private int belongId;
    /**
     * Starts as an empty list so photos can be added right after construction; setCarBodyPhoto
     * replaces the reference, so passing null makes the getter return null.
     */
    private List<String> carBodyPhoto = new ArrayList<>();//车身照片
    private String cargoName;//货物名称
    private String createPosition;//创建单号位置
    /**
     * Kept as text here, while BusinessRequest stores its createTime as an Integer.
     */
    private String createTime;//时间
    private int createUserType;
    private String credentialImg;//凭证照片
    /**
     * id is a String while belongId is an int, so when unset one reads null and the other 0.
     */
    private String id;//id
    private String licensePlateNumber;//车牌号
    private String orderNo = "";//订单号
    private int orderType;//订单类型
    private String placeName;//卸货点
    private String pourSoilCertificate;//倾倒证明照片
    private String projectPartyName;//项目方
    private String refCargoTypeId;//货物种类id
    /**
     * Convoy and project party ids are ints, while driver, cargo type, vehicle type and unload
     * place ids are Strings; match the type when copying between them.
     */
    private int refConvoyId;//车队id
    private String refCreateConstructUserId;//创建的建设方用户id
    private String refCreateDriverUserId;//创建的司机用户id
    /**
     * An int, unlike the two String creator user ids above, so an unset value reads 0.
     */
    private int refCreateSysuserId;
    private String refDriverId;//司机id
    /**
     * Public and without accessors, so callers read and change it directly; it holds ImageItem
     * objects from the imagepicker library and starts empty.
     */
    public ArrayList<ImageItem> selImageList = new ArrayList<>();//选择的图片列表
    private String refMotorcycleTypeId;//车种类id
    private int refProjectPartyId;//项目方id
    private String refUninstallPlaceId;//卸货点id
    private String remark;//备注
    private int settleStatus;//结算状态
    private String settleType;//结算类型
    private String signCardSerialNo;//签卡码
    /**
     * Held as a float, so a decimal price such as 0.1 is stored as the nearest binary value, not
     * exactly.
     */
    private float transferPrice;//结算单价
    /**
     * An explicit 0 matches the int default, so a new order starts with both upload status and
     * order status at 0.
     */
    private int uploadStatus = 0;//上传状态
    /**
     * Volume and weight are strings, so no unit conversion or arithmetic happens in this class.
     */
    private String volume;//方量
    private String weight;//吨数
    private int orderStatus = 0;//订单状态
    /**
     * Display names for company, creator, construction party, work place, vehicle, convoy and
     * driver, stored next to the ids; nothing here keeps a name in step with its id.
     */
    private String company;
    private String createUserName;
    private String constructName;
    private String workPlaceName;
    private String motorcycleName;
    private String convoyName;
    private String driverName;

    /**
     * Explicit no-argument constructor; all fields keep their declared initial values, so a new
     * order has an empty photo list and an empty image selection.
     */
    public HandmadeOrder() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getConstructName() {
        return constructName;
    }

    public void setConstructName(String constructName) {
        this.constructName = constructName;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    public String getMotorcycleName() {
        return motorcycleName;
    }

    public void setMotorcycleName(String motorcycleName) {
        this.motorcycleName = motorcycleName;
    }

    public String getConvoyName() {
        return convoyName;
    }

    public void setConvoyName(String convoyName) {
        this.convoyName = convoyName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setBelongId(int belongId) {
        this.belongId = belongId;
    }

    public int getBelongId() {
        return belongId;
    }

    /**
     * Stores the given list itself, so later changes the caller makes show in this order.
     */
    public void setCarBodyPhoto(List<String> carBodyPhoto) {
        this.carBodyPhoto = carBodyPhoto;
    }

    /**
     * Returns the live list, so adding to it changes the order directly.
     */
    public List<String> getCarBodyPhoto() {
        return carBodyPhoto;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCreatePosition(String createPosition) {
        this.createPosition = createPosition;
    }

    public String getCreatePosition() {
        return createPosition;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateUserType(int createUserType) {
        this.createUserType = createUserType;
    }

    public int getCreateUserType() {
        return createUserType;
    }

    public void setCredentialImg(String credentialImg) {
        this.credentialImg = credentialImg;
    }

    public String getCredentialImg() {
        return credentialImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPourSoilCertificate(String pourSoilCertificate) {
        this.pourSoilCertificate = pourSoilCertificate;
    }

    public String getPourSoilCertificate() {
        return pourSoilCertificate;
    }

    public void setProjectPartyName(String projectPartyName) {
        this.projectPartyName = projectPartyName;
    }

    public String getProjectPartyName() {
        return projectPartyName;
    }

    public void setRefCargoTypeId(String refCargoTypeId) {
        this.refCargoTypeId = refCargoTypeId;
    }

    public String getRefCargoTypeId() {
        return refCargoTypeId;
    }

    public void setRefConvoyId(int refConvoyId) {
        this.refConvoyId = refConvoyId;
    }

    public int getRefConvoyId() {
        return refConvoyId;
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

    public void setRefCreateSysuserId(int refCreateSysuserId) {
        this.refCreateSysuserId = refCreateSysuserId;
    }

    public int getRefCreateSysuserId() {
        return refCreateSysuserId;
    }

    public void setRefDriverId(String refDriverId) {
        this.refDriverId = refDriverId;
    }

    public String getRefDriverId() {
        return refDriverId;
    }

    public void setRefMotorcycleTypeId(String refMotorcycleTypeId) {
        this.refMotorcycleTypeId = refMotorcycleTypeId;
    }

    public String getRefMotorcycleTypeId() {
        return refMotorcycleTypeId;
    }

    public void setRefProjectPartyId(int refProjectPartyId) {
        this.refProjectPartyId = refProjectPartyId;
    }

    public int getRefProjectPartyId() {
        return refProjectPartyId;
    }

    public void setRefUninstallPlaceId(String refUninstallPlaceId) {
        this.refUninstallPlaceId = refUninstallPlaceId;
    }

    public String getRefUninstallPlaceId() {
        return refUninstallPlaceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSignCardSerialNo(String signCardSerialNo) {
        this.signCardSerialNo = signCardSerialNo;
    }

    public String getSignCardSerialNo() {
        return signCardSerialNo;
    }

    /**
     * Stores the float as given with no rounding or range check, so zero or negative prices are
     * accepted.
     */
    public void setTransferPrice(float transferPrice) {
        this.transferPrice = transferPrice;
    }

    public float getTransferPrice() {
        return transferPrice;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Defers to Object.toString, so the output is the class name and hash code rather than field
     * values, unlike the field dumps in BusinessRequest and DemandRequest.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
