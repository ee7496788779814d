/*
 * Carries one order's data as a serializable bean: identifiers, company and driver details, status
 * codes, price, times and locations, exception details, cargo and place data, and a list of
 * LogsBean log entries. The fields are private and reached through plain getters and setters that
 * store and return values unchanged, with no validation or conversion, so they can be called in
 * any order. Most fields start null, while type starts at 1 and the primitive orderPrice and
 * exceptionSender start at zero. toString hands the whole bean to fastjson, so what it prints
 * follows the getters rather than the field list.
 */
package com.constructor.downcc.entity.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no logic besides toString, and each setter changes only its own field, so paired values
 * such as the two creation times or the two forms of exception images match only if callers set
 * both.
 */
public class OrderBean implements Serializable {

    /**
     * Identifier kept as a String; nothing here checks its format or uniqueness.
     */
    private String id;
    private String workPlaceId;
    private String workPlaceName;
    private String constructCompany;
    private String driverCompany;
    private String driverPhone;
    private String motorcadeId;
    private String orderNum;
    /**
     * The five status codes are Integer, so an unset status reads as null rather than 0, and
     * unboxing one into an int while it is null throws NullPointerException.
     */
    private Integer orderStatus;
    private Integer payStatus;
    private Integer uploadStatus;
    private Integer auditStatus;
    private Integer completeStatus;
    /**
     * Primitive double, so the price is 0.0 until set and can never be null, unlike the Integer
     * status codes above.
     */
    private double orderPrice;
    private String receiveOrderLocation;
    /**
     * Times and locations are plain strings; the class neither parses nor orders them.
     */
    private String offTime;
    private String offLocation;
    private String completeTime;
    private String completeLocation;
    private String receiveDriverName;
    private String awayDriverName;
    private String dumpDriverName;
    private String currDriverName;
    private String licensePlateNumber;
    /**
     * signCardId further down is a separate field; none of the three sign card values is derived
     * from another.
     */
    private String signCardName;
    private String signCardNumber;
    private String exceptionTypeName;
    private String carBodyPhoto;
    private String pourSoilCertificate;
    /**
     * Single string of image data kept apart from exceptionImagesList; this class does not split
     * or join between the two, so setting one leaves the other unchanged.
     */
    private String exceptionImages;
    private String driverException;
    private String mainException;
    /**
     * Independent of createTime below: the two are stored and returned separately and both getters
     * feed toString, so a caller that fills only one leaves the other null.
     */
    private String create_time; // 订单创建时间
    /**
     * Load and unload places each carry a name and an address string, set independently.
     */
    private String loadPlaceName;
    private String loadPlaceAddress;
    private String unloadPlaceName;
    private String unloadPlaceAddress;
    /**
     * Integer flag; null until set, and this class gives its values no meaning of its own.
     */
    private Integer isMoneyNow; // 立即付款
    private String userName; // 联系人
    private String cargoId; // 货物id
    private String cargoName;
    private String cargoRemark;
    private String motorcycleName;
    private String motorcycleRemark;

    /**
     * Separate from create_time; setCreateTime does not touch it.
     */
    private String createTime; // 下单时间

    private String exceptionTime;
    private String exceptionLocation;
    /**
     * Volume and weight are kept as strings, so no number parsing or unit handling happens in this
     * class and any text is accepted.
     */
    private String volume; // 方量

    private String weight; // 重量

    private String address; // 地址
    private String phone; // 联系电话

    /**
     * Starts at 1 for every new instance, so getType returns 1 until setType is called; setType
     * accepts null, after which getType returns null.
     */
    private Integer type = 1; // 订单生成方式

    private String requireId; // 申请单id

    private String signCardId; // 工作牌id

    /**
     * Stored separately from licensePlateNumber; neither setter updates the other.
     */
    private String identifyLicensePlateNumber; // 识别车牌

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getLogs.
     */
    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    /**
     * Primitive int, so it reads 0 until set and cannot hold null.
     */
    private int exceptionSender;

    public int getExceptionSender() {
        return exceptionSender;
    }

    public void setExceptionSender(int exceptionSender) {
        this.exceptionSender = exceptionSender;
    }

    /**
     * Null until setLogs is called; getLogs returns the same list object that was stored.
     */
    private List<LogsBean> logs;

    public List<LogsBean> getLogs() {
        return logs;
    }

    /**
     * Returns the stored array itself, so writes into its elements change the bean's state.
     */
    public String[] getExceptionImagesList() {
        return exceptionImagesList;
    }

    public void setExceptionImagesList(String[] exceptionImagesList) {
        this.exceptionImagesList = exceptionImagesList;
    }

    /**
     * Null until set; declaring it after its accessors has no effect on behaviour.
     */
    private String[] exceptionImagesList;

    public String getExceptionTime() {
        return exceptionTime;
    }

    public void setExceptionTime(String exceptionTime) {
        this.exceptionTime = exceptionTime;
    }

    public String getExceptionLocation() {
        return exceptionLocation;
    }

    public void setExceptionLocation(String exceptionLocation) {
        this.exceptionLocation = exceptionLocation;
    }

    public String getExceptionImages() {
        return exceptionImages;
    }

    public void setExceptionImages(String exceptionImages) {
        this.exceptionImages = exceptionImages;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkPlaceId() {
        return workPlaceId;
    }

    public void setWorkPlaceId(String workPlaceId) {
        this.workPlaceId = workPlaceId;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    public String getConstructCompany() {
        return constructCompany;
    }

    public void setConstructCompany(String constructCompany) {
        this.constructCompany = constructCompany;
    }

    public String getDriverCompany() {
        return driverCompany;
    }

    public void setDriverCompany(String driverCompany) {
        this.driverCompany = driverCompany;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getMotorcadeId() {
        return motorcadeId;
    }

    public void setMotorcadeId(String motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(Integer completeStatus) {
        this.completeStatus = completeStatus;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    /**
     * Accepts any double, including negatives, NaN and infinity, with no rounding.
     */
    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getReceiveOrderLocation() {
        return receiveOrderLocation;
    }

    public void setReceiveOrderLocation(String receiveOrderLocation) {
        this.receiveOrderLocation = receiveOrderLocation;
    }

    public String getOffTime() {
        return offTime;
    }

    public void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    public String getOffLocation() {
        return offLocation;
    }

    public void setOffLocation(String offLocation) {
        this.offLocation = offLocation;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCompleteLocation() {
        return completeLocation;
    }

    public void setCompleteLocation(String completeLocation) {
        this.completeLocation = completeLocation;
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

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getSignCardName() {
        return signCardName;
    }

    public void setSignCardName(String signCardName) {
        this.signCardName = signCardName;
    }

    public String getSignCardNumber() {
        return signCardNumber;
    }

    public void setSignCardNumber(String signCardNumber) {
        this.signCardNumber = signCardNumber;
    }

    public String getExceptionTypeName() {
        return exceptionTypeName;
    }

    public void setExceptionTypeName(String exceptionTypeName) {
        this.exceptionTypeName = exceptionTypeName;
    }

    public String getCarBodyPhoto() {
        return carBodyPhoto;
    }

    public void setCarBodyPhoto(String carBodyPhoto) {
        this.carBodyPhoto = carBodyPhoto;
    }

    public String getPourSoilCertificate() {
        return pourSoilCertificate;
    }

    public void setPourSoilCertificate(String pourSoilCertificate) {
        this.pourSoilCertificate = pourSoilCertificate;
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

    /**
     * Accessor pair named after the underscore field; it reads and writes create_time only, never
     * createTime.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public Integer getIsMoneyNow() {
        return isMoneyNow;
    }

    public void setIsMoneyNow(Integer isMoneyNow) {
        this.isMoneyNow = isMoneyNow;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCargoRemark() {
        return cargoRemark;
    }

    public void setCargoRemark(String cargoRemark) {
        this.cargoRemark = cargoRemark;
    }

    public String getMotorcycleName() {
        return motorcycleName;
    }

    public void setMotorcycleName(String motorcycleName) {
        this.motorcycleName = motorcycleName;
    }

    public String getMotorcycleRemark() {
        return motorcycleRemark;
    }

    public void setMotorcycleRemark(String motorcycleRemark) {
        this.motorcycleRemark = motorcycleRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequireId() {
        return requireId;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    public String getSignCardId() {
        return signCardId;
    }

    public void setSignCardId(String signCardId) {
        this.signCardId = signCardId;
    }

    public String getIdentifyLicensePlateNumber() {
        return identifyLicensePlateNumber;
    }

    public void setIdentifyLicensePlateNumber(String identifyLicensePlateNumber) {
        this.identifyLicensePlateNumber = identifyLicensePlateNumber;
    }

    /**
     * Serializes through fastjson's JSON.toJSONString, which reads the public getters, so every
     * getter-backed value appears, including the nested logs list. With fastjson's default
     * settings null values are left out, so a fresh bean prints only the non-null ones such as
     * type 1, orderPrice and exceptionSender.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Non-static inner class, so each instance needs an enclosing OrderBean and is created as
     * order.new LogsBean(); it holds one log entry of time, operator, remark and an int operation
     * type.
     */
    public class LogsBean implements Serializable {

        /**
         * Time kept as a string; no format is checked here.
         */
        private String operationTime; // 操作时间

        private String operator; // 操作人

        private String remark; // 备注

        /**
         * Primitive int, so an entry whose type was never set reports 0.
         */
        private int optType; // 订单操作类型

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getOptType() {
            return optType;
        }

        public void setOptType(int optType) {
            this.optType = optType;
        }
    }

}
