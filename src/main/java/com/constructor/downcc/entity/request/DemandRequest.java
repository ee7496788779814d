/*
 * Request body for publishing or querying a transport demand, extending CommonRequest with cargo,
 * freight, load and unload place, work place, equipment, motorcade selection, count and payment
 * fields, plus time periods held in the nested TimeBean type. Values pass straight through setters
 * and getters with no checks, conversion or cross-field logic; for example, grossFreight is not
 * derived from freightRates, and ticket totals are not compared with car trips. toString gives a
 * full field dump for logging.
 */
package com.constructor.downcc.entity.request;

import com.constructor.downcc.entity.CommonRequest;

import java.util.List;

/**
 * 需求 请求参数
 */
public class DemandRequest extends CommonRequest {

    /**
     * Boxed like the other numeric fields, so null means the caller did not set it;
     * UnloadPlaceCargoFreightQuery keeps its requireStatus as a String instead.
     */
    private Integer requireStatus;
    private Integer districtId;//区域id
    private String cargoId;// 货物id
    private String cargoName;// 货物名称
    private String cargoRemark;//货物备注
    /**
     * Freight and gross freight are kept as text, so any numeric parsing or rounding happens
     * outside this class.
     */
    private String freightRates;//运费
    private String grossFreight;//运费总额
    private Integer isAssignMotorcade;//是否指定车队
    /**
     * Integer flag with no values defined here; like the other is* fields it is boxed and may be
     * null.
     */
    private Integer isMoneyNow;
    private Integer isInvoice;//是否开发票
    private Integer payStatus;//支付状态
    private String loadPlaceAddress;//装货地点Address
    private String loadPlaceName;//装货地点
    /**
     * A raw List, so element types are unchecked at compile time, unlike allMotorcadeIds and
     * excludeMotorcadeIds, which are typed as Long lists.
     */
    private List motorcadeIds;//指定车队id
    /**
     * Two more motorcade id lists alongside motorcadeIds; nothing in this class keeps the three
     * consistent or checks them for overlap or duplicates.
     */
    private List<Long> allMotorcadeIds;
    private List<Long> excludeMotorcadeIds;
    /**
     * Equipment id and name are stored separately; setting one does not update the other.
     */
    private String motorcycleId;//机械设备id
    private String motorcycleName;//设备名称
    private String motorcycleRemark;//设备备注
    private String remark;//其他要求
    /**
     * The field is spelled ticktTotal, and the getter and setter follow that spelling, so the bean
     * property is ticktTotal as well.
     */
    private Integer ticktTotal;//需求总票数
    private Integer totalCarTimes;//需求车次
    private String unloadPlaceAddress;//卸货地点Address
    private String unloadPlaceName;//卸货地点
    private String workPlaceId;//工点id
    private String workPlaceName;//工点名称
    private Integer isAssignUnloadPlace;
    /**
     * Each entry is a TimeBean holding a start and an end string; the list is stored as given and
     * may be null or empty.
     */
    private List<TimeBean> periodList;

    public Integer getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(Integer requireStatus) {
        this.requireStatus = requireStatus;
    }

    public Integer getIsAssignUnloadPlace() {
        return isAssignUnloadPlace;
    }

    public void setIsAssignUnloadPlace(Integer isAssignUnloadPlace) {
        this.isAssignUnloadPlace = isAssignUnloadPlace;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this request.
     */
    public List<Long> getAllMotorcadeIds() {
        return allMotorcadeIds;
    }

    public void setAllMotorcadeIds(List<Long> allMotorcadeIds) {
        this.allMotorcadeIds = allMotorcadeIds;
    }

    public List<Long> getExcludeMotorcadeIds() {
        return excludeMotorcadeIds;
    }

    public void setExcludeMotorcadeIds(List<Long> excludeMotorcadeIds) {
        this.excludeMotorcadeIds = excludeMotorcadeIds;
    }

    public List<TimeBean> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<TimeBean> periodList) {
        this.periodList = periodList;
    }

    /**
     * Static nested, so it can be created without an enclosing DemandRequest, as anything building
     * periodList needs. Start and end are plain strings with no format or ordering check, so an
     * end before its start is stored unchanged.
     */
    public static class TimeBean {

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

        /**
         * Called once per element when DemandRequest.toString renders periodList; with only the
         * start set to a it prints TimeBean{startTime='a', endTime='null'}.
         */
        @Override
        public String toString() {
            return "TimeBean{" +
                    "startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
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

    public String getFreightRates() {
        return freightRates;
    }

    public void setFreightRates(String freightRates) {
        this.freightRates = freightRates;
    }

    public String getGrossFreight() {
        return grossFreight;
    }

    public void setGrossFreight(String grossFreight) {
        this.grossFreight = grossFreight;
    }

    public Integer getIsAssignMotorcade() {
        return isAssignMotorcade;
    }

    public void setIsAssignMotorcade(Integer isAssignMotorcade) {
        this.isAssignMotorcade = isAssignMotorcade;
    }

    public Integer getIsMoneyNow() {
        return isMoneyNow;
    }

    public void setIsMoneyNow(Integer isMoneyNow) {
        this.isMoneyNow = isMoneyNow;
    }

    public String getLoadPlaceAddress() {
        return loadPlaceAddress;
    }

    public void setLoadPlaceAddress(String loadPlaceAddress) {
        this.loadPlaceAddress = loadPlaceAddress;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    /**
     * Returns the raw list; callers must cast the elements themselves.
     */
    public List getMotorcadeIds() {
        return motorcadeIds;
    }

    /**
     * Accepts a list of any element type, and whatever is stored is what toString prints.
     */
    public void setMotorcadeIds(List motorcadeIds) {
        this.motorcadeIds = motorcadeIds;
    }

    public String getMotorcycleId() {
        return motorcycleId;
    }

    public void setMotorcycleId(String motorcycleId) {
        this.motorcycleId = motorcycleId;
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

    public Integer getTotalCarTimes() {
        return totalCarTimes;
    }

    public void setTotalCarTimes(Integer totalCarTimes) {
        this.totalCarTimes = totalCarTimes;
    }

    public String getUnloadPlaceAddress() {
        return unloadPlaceAddress;
    }

    public void setUnloadPlaceAddress(String unloadPlaceAddress) {
        this.unloadPlaceAddress = unloadPlaceAddress;
    }

    public String getUnloadPlaceName() {
        return unloadPlaceName;
    }

    public void setUnloadPlaceName(String unloadPlaceName) {
        this.unloadPlaceName = unloadPlaceName;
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

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    @Override
    public String toString() {
        // Covers all of this class's fields but none of CommonRequest's. String fields are wrapped
        // in single quotes while numbers and lists are not, and null prints as the word null, so
        // an unset cargoId appears as cargoId='null' while an unset districtId appears as
        // districtId=null.
        return "DemandRequest{" +
                "cargoId='" + cargoId + '\'' +
                ", cargoName='" + cargoName + '\'' +
                ", cargoRemark='" + cargoRemark + '\'' +
                ", freightRates='" + freightRates + '\'' +
                ", grossFreight='" + grossFreight + '\'' +
                ", isAssignMotorcade=" + isAssignMotorcade +
                ", isMoneyNow=" + isMoneyNow +
                ", isInvoice=" + isInvoice +
                ", payStatus=" + payStatus +
                ", requireStatus=" + requireStatus +
                ", loadPlaceAddress='" + loadPlaceAddress + '\'' +
                ", loadPlaceName='" + loadPlaceName + '\'' +
                ", motorcadeIds=" + motorcadeIds +
                ", allMotorcadeIds=" + allMotorcadeIds +
                ", excludeMotorcadeIds=" + excludeMotorcadeIds +
                ", motorcycleId='" + motorcycleId + '\'' +
                ", motorcycleName='" + motorcycleName + '\'' +
                ", motorcycleRemark='" + motorcycleRemark + '\'' +
                ", remark='" + remark + '\'' +
                ", ticktTotal=" + ticktTotal +
                ", totalCarTimes=" + totalCarTimes +
                ", unloadPlaceAddress='" + unloadPlaceAddress + '\'' +
                ", unloadPlaceName='" + unloadPlaceName + '\'' +
                ", workPlaceId='" + workPlaceId + '\'' +
                ", workPlaceName='" + workPlaceName + '\'' +
                ", districtId=" + districtId +
                ", isAssignUnloadPlace=" + isAssignUnloadPlace +
                ", periodList=" + periodList +
                '}';
    }
}
