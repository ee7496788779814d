/*
 * Serializable freight entry for one unloading place under a sub-cargo id. It carries the
 * settlement flag, pricing mode, unit price, receipt progress, allowed and excluded fleet lists,
 * an end status and a selection flag. Unlike in FreightRates, the fleet lists here are not
 * transient, so Java serialization includes them, and their elements must be serializable when
 * that happens. getFrightTypeText maps pricing-mode codes to unit labels with the same table that
 * FreightRates uses.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UnloadFreight implements Serializable {
    private static final long serialVersionUID = 1L;

    private String unloadPlaceName; // 卸车点名称
    private Integer isMoneyNow; // 是否结算现金
    private Integer freightType; // 计价方式
    private BigDecimal freightRates; // 运费单价
    private String progress; // 回单进度
    /**
     * Held by reference and included in serialization; null is accepted, and no check keeps this
     * list and the excluded list apart.
     */
    private List<AccessMotorcadeQuery> accessMotorcadeQueryList; // 允许车队集合
    private List<AccessMotorcadeQuery> excludeMotorcadeQueryList; // 排除车队集合
    private String id; // 子货源id
    /**
     * A String, like the status in RequireManageQuery, so "0" and "1" have to be compared as text.
     */
    private String requireStatus; // 货源当前结束状态 0正常，1全部结束
    /**
     * A primitive boolean, so it defaults to false and is never null.
     */
    private boolean checked; // 是否点中

    public String getUnloadPlaceName() {
        return unloadPlaceName;
    }

    public void setUnloadPlaceName(String unloadPlaceName) {
        this.unloadPlaceName = unloadPlaceName;
    }

    public Integer getIsMoneyNow() {
        return isMoneyNow;
    }

    public void setIsMoneyNow(Integer isMoneyNow) {
        this.isMoneyNow = isMoneyNow;
    }

    public Integer getFreightType() {
        return freightType;
    }

    public void setFreightType(Integer freightType) {
        this.freightType = freightType;
    }

    public BigDecimal getFreightRates() {
        return freightRates;
    }

    public void setFreightRates(BigDecimal freightRates) {
        this.freightRates = freightRates;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public List<AccessMotorcadeQuery> getAccessMotorcadeQueryList() {
        return accessMotorcadeQueryList;
    }

    public void setAccessMotorcadeQueryList(List<AccessMotorcadeQuery> accessMotorcadeQueryList) {
        this.accessMotorcadeQueryList = accessMotorcadeQueryList;
    }

    public List<AccessMotorcadeQuery> getExcludeMotorcadeQueryList() {
        return excludeMotorcadeQueryList;
    }

    public void setExcludeMotorcadeQueryList(List<AccessMotorcadeQuery> excludeMotorcadeQueryList) {
        this.excludeMotorcadeQueryList = excludeMotorcadeQueryList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(String requireStatus) {
        this.requireStatus = requireStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns 车, 吨, 方 or 天 for codes 1 to 4, and an empty string for null or any other code. Null
     * is tested first because the comparisons unbox the Integer. FreightRates keeps its own copy
     * of this table, so changing this one does not change the labels there.
     */
    public String getFrightTypeText() {
        if (freightType == null) {
            return "";
        }
        if (freightType == 1) {
            return "车";
        }
        if (freightType == 2) {
            return "吨";
        }
        if (freightType == 3) {
            return "方";
        }
        if (freightType == 4) {
            return "天";
        }
        return "";
    }
}
