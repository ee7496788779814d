/*
 * Carries one transport demand, covering the fields used when submitting it and the extra fields
 * shown in its details view. A nested TimeBean type holds the chosen time periods. Beyond plain
 * accessors, a few methods turn stored codes into display text: the settlement mode, the
 * settlement plus invoice label, and the freight rate with a unit suffix picked by freightType.
 */
package com.constructor.downcc.entity.response;

import com.constructor.downcc.entity.CommonRequest;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

/*
 * 电商-->响应-->需求实体类
 * */

public class DemandBean extends CommonRequest {
    private Integer payStatus;
    private Integer totalCarTimes;
    private Integer isMoneyNow;//是否现结 0：记账 1：现结
    /**
     * Starts at 0, and getIsInvoice maps null to 0, so that getter never returns null even after
     * setIsInvoice(null).
     */
    private Integer isInvoice = 0;  //是否开发票(0:否,1:是)
    private Integer notLeave;//'能否及时发车 0:否 1:是
    private Integer isAssignMotorcade; //是否司机车队下单    1:是司机车队下单    0：否
    private Integer canReceiveOrder;
    private String cargoRemark;//货物备注
    private String motorcycleRemark;//车辆备注
    /**
     * Held by reference: the getter and setter hand over the same array, so edits by a caller show
     * up in this bean.
     */
    private String[] assignMotorcade;//多选车队id
    private String company;
    private Integer roleType;
    private String workPlaceId; //选择的工地
    private String userId;
    private String loadPlaceId; //装货地点
    private String loadPlaceAddress; //装货地址
    private String unloadPlaceId; //卸货地点
    private String unloadPlaceAddress;//卸货地址
    private String cargoId; //所需货物
    private String motorcycleId; //所需车辆
    private String grossFreight; //运费总价
    private String remark; //需求备注
    private Integer ticktTotal; //车次
    private Integer requireStatus; //看需求状态查看详情
    private String refuseReason; //被取消显示的原因
    private String parentUserId; //新增子账号的逻辑
    /**
     * Stored by reference like the fleet id array; it may be null when no periods were chosen.
     */
    private List<TimeBean> periodList; //选择时间段的list
    private String latitude;//工地的纬度
    private String longitude;//工地的经度

    /*-----------------我的需求，查看详情实体类-------------------*/
    private String id;
    private String createTime;//'下单时间
    private String cargoName; //'货物名称
    private String motorcycleName;  //'车辆名称
    private String loadPlaceName;  //'装货城市
    private String unloadPlaceName; //'卸货城市
    private String workPlaceName;//下单地
    private String driverCompany;
    /**
     * Primitive double, so an unset rate reads as 0.0; the getFright methods format it for
     * display.
     */
    private double freightRates;  //'费率
    private String userName;//'创建人
    private String refUninstallPlaceId;//关联的卸货地


    /**
     * Picks the unit suffix used by getFrightText and getFrightString, where null is treated the
     * same as 1.
     */
    private Integer freightType;
    private String motorcadeId;//(车队id)

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String[] getAssignMotorcade() {
        return assignMotorcade;
    }

    public void setAssignMotorcade(String[] assignMotorcade) {
        this.assignMotorcade = assignMotorcade;
    }

    public List<TimeBean> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<TimeBean> periodList) {
        this.periodList = periodList;
    }

    /**
     * Static nested type, so it can be built and serialized without an enclosing DemandBean. Both
     * bounds are kept as unchecked text.
     */
    public static class TimeBean implements java.io.Serializable {
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            // Output looks like TimeBean{startTime='a', endTime='b'}, and a null bound prints as
            // 'null' inside the quotes.
            return "TimeBean{" +
                    "startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getUnloadPlaceId() {
        return unloadPlaceId;
    }

    public void setUnloadPlaceId(String unloadPlaceId) {
        this.unloadPlaceId = unloadPlaceId;
    }

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public String getMotorcycleId() {
        return motorcycleId;
    }

    public void setMotorcycleId(String motorcycleId) {
        this.motorcycleId = motorcycleId;
    }

    public String getGrossFreight() {
        return grossFreight;
    }

    public void setGrossFreight(String grossFreight) {
        this.grossFreight = grossFreight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getTicktTotal() {
        return ticktTotal;
    }

    public void setTicktTotal(Integer ticktTotal) {
        this.ticktTotal = ticktTotal;
    }

    public String getWorkPlaceId() {
        return workPlaceId;
    }

    public void setWorkPlaceId(String workPlaceId) {
        this.workPlaceId = workPlaceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(Integer requireStatus) {
        this.requireStatus = requireStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getLoadPlaceAddress() {
        return loadPlaceAddress;
    }

    public void setLoadPlaceAddress(String loadPlaceAddress) {
        this.loadPlaceAddress = loadPlaceAddress;
    }

    public String getUnloadPlaceAddress() {
        return unloadPlaceAddress;
    }

    public void setUnloadPlaceAddress(String unloadPlaceAddress) {
        this.unloadPlaceAddress = unloadPlaceAddress;
    }

    public String getCargoRemark() {
        return cargoRemark;
    }

    public void setCargoRemark(String cargoRemark) {
        this.cargoRemark = cargoRemark;
    }

    public String getMotorcycleRemark() {
        return motorcycleRemark;
    }

    public void setMotorcycleRemark(String motorcycleRemark) {
        this.motorcycleRemark = motorcycleRemark;
    }

    public Integer getTotalCarTimes() {
        return totalCarTimes;
    }

    public void setTotalCarTimes(Integer totalCarTimes) {
        this.totalCarTimes = totalCarTimes;
    }

    public Integer getIsMoneyNow() {
        return isMoneyNow;
    }
    /**
     * Objects.equals is null-safe, so "现结" comes back only when isMoneyNow is exactly 1, and null
     * or any other value gives "记账".
     */
    public String getIsMoneyNowDesc(){
        return Objects.equals(this.isMoneyNow,1) ? "现结" : "记账";
    }

    public void setIsMoneyNow(Integer isMoneyNow) {
        this.isMoneyNow = isMoneyNow;
    }

    public Integer getNotLeave() {
        return notLeave;
    }

    public void setNotLeave(Integer notLeave) {
        this.notLeave = notLeave;
    }

    public Integer getIsAssignMotorcade() {
        return isAssignMotorcade;
    }

    public void setIsAssignMotorcade(Integer isAssignMotorcade) {
        this.isAssignMotorcade = isAssignMotorcade;
    }

    public Integer getCanReceiveOrder() {
        return canReceiveOrder;
    }

    public void setCanReceiveOrder(Integer canReceiveOrder) {
        this.canReceiveOrder = canReceiveOrder;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getFreightRates() {
        return freightRates;
    }

    public void setFreightRates(double freightRates) {
        this.freightRates = freightRates;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getMotorcycleName() {
        return motorcycleName;
    }

    public void setMotorcycleName(String motorcycleName) {
        this.motorcycleName = motorcycleName;
    }

    public String getUnloadPlaceName() {
        return unloadPlaceName;
    }

    public void setUnloadPlaceName(String unloadPlaceName) {
        this.unloadPlaceName = unloadPlaceName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    /**
     * Maps null to 0, so callers can compare the result with == to an int without a null check.
     */
    public Integer getIsInvoice() {return isInvoice == null ? 0 : isInvoice;}

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getRefUninstallPlaceId() {
        return refUninstallPlaceId;
    }

    public void setRefUninstallPlaceId(String refUninstallPlaceId) {
        this.refUninstallPlaceId = refUninstallPlaceId;
    }

    public String getDriverCompany() {
        return driverCompany;
    }

    public void setDriverCompany(String driverCompany) {
        this.driverCompany = driverCompany;
    }

    public String getMotorcadeId() {
        return motorcadeId;
    }

    public void setMotorcadeId(String motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public Integer getFreightType() {
        return freightType;
    }

    public void setFreightType(Integer freightType) {
        this.freightType = freightType;
    }

    /**
     * Static and requires a non-null bean whose isMoneyNow is set, because == 1 unboxes the
     * Integer. The invoice half cannot fail on null, since getIsInvoice maps null to 0. For
     * example, isMoneyNow 1 and isInvoice 0 give "现结(不开票)". Any invoice value other than 0 picks
     * "(开票)", and any settlement value other than 1 picks "记账".
     */
    public static String getMoneyInvoice(DemandBean bean){
        return (bean.getIsMoneyNow() == 1 ? "现结" : "记账") + (bean.getIsInvoice() == 0 ? "(不开票)" : "(开票)");
    }

    public String getFrightText(){
        // The pattern has no grouping, allows up to eleven fraction digits and drops trailing
        // zeros: 30.0 formats as "30", 12.5 as "12.5", and 0.5 as ".5", since no integer digit is
        // required. The decimal separator comes from the default locale.
        String s = new DecimalFormat("###################.###########").format(freightRates);
        // Maps null or 1 to "/车", and 2, 3 and 4 to their own suffixes; any other code returns the
        // bare number. For example, rate 25 with type 2 gives "25/吨".
        if (freightType == null || freightType == 1){
            return s+"/车";
        }else if (freightType == 2){
            return s+"/吨";
        }else if (freightType == 3){
            return s+"/方";
        }else if (freightType == 4){
            return s+"/天";
        }else {
            return s;
        }
    }

    public String getFright(){
        // Uses the same pattern as getFrightText without a unit, so getFright() +
        // getFrightString() gives the same text as getFrightText().
        return new DecimalFormat("###################.###########").format(freightRates);
    }

    public String getFrightString(){
        // Uses the same code-to-suffix mapping as getFrightText, so a change to one must be copied
        // to the other. An unknown code returns an empty string, not null.
        if (freightType == null || freightType == 1){
            return "/车";
        }else if (freightType == 2){
            return "/吨";
        }else if (freightType == 3){
            return "/方";
        }else if (freightType == 4){
            return "/天";
        }else {
            return "";
        }
    }
}
