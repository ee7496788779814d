/*
 * Serializable freight-rate entry for one cargo. It holds the vehicle category, allowed and
 * excluded fleet ids, settlement and invoice flags, pricing mode, unit price, total freight and a
 * remark. The fleet ids are kept as strings alongside transient lists of fleet objects, so Java
 * serialization drops the lists while the id strings survive. The pricing-mode code is turned into
 * a short unit label by an instance method and a static method that share the same table.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FreightRates implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String cargoId;
    private String cargoName;

    //发布时参数
    private String motorcycleId;  // 车辆分类id
    private String motorcycleName; // 车辆分类名字
    private String motorcadeIds; // 允许车队id
    private String excludeMotorcadeIds; // 排除车队id
    /**
     * Because this list and the excluded one below are transient, they come back as null after
     * Java deserialization, while motorcadeIds and excludeMotorcadeIds keep their values.
     */
    private transient List<AccessMotorcadeQuery> accessMotorcadeQueryList; // 允许车队集合
    private transient List<AccessMotorcadeQuery> excludeMotorcadeQueryList; // 排除车队集合

    private Integer isMoneyNow; // 是否结算现金
    private Integer isInvoice;
    /**
     * Read by getFrightTypeText: codes 1 to 4 have unit labels, and any other value, including
     * null, has none.
     */
    private Integer freightType; // 计价方式
    /**
     * BigDecimal keeps decimal amounts exact; null is allowed, and nothing checks the price
     * against the pricing mode or against grossFreight.
     */
    private BigDecimal freightRates; // 运费单价
    private BigDecimal grossFreight; // 运费
    private String remark; // 备注

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Integer getIsMoneyNow() {
        return isMoneyNow;
    }

    public void setIsMoneyNow(Integer isMoneyNow) {
        this.isMoneyNow = isMoneyNow;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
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

    public BigDecimal getGrossFreight() {
        return grossFreight;
    }

    public void setGrossFreight(BigDecimal grossFreight) {
        this.grossFreight = grossFreight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getMotorcadeIds() {
        return motorcadeIds;
    }

    public void setMotorcadeIds(String motorcadeIds) {
        this.motorcadeIds = motorcadeIds;
    }

    public String getExcludeMotorcadeIds() {
        return excludeMotorcadeIds;
    }

    public void setExcludeMotorcadeIds(String excludeMotorcadeIds) {
        this.excludeMotorcadeIds = excludeMotorcadeIds;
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

    /**
     * Gives the unit label for this entry's pricing mode: 1 gives 车, 2 gives 吨, 3 gives 方 and 4
     * gives 天, while null or any other code, such as 5, gives an empty string. The null test comes
     * first because the later comparisons unbox the Integer and would throw on null.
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

    /**
     * Uses the same mapping as the instance method but takes any code, so a caller that holds only
     * a pricing-mode value and no FreightRates can still get the label. When a code is added, this
     * table, the instance method and the copy in UnloadFreight have to change together, or the
     * labels will differ.
     */
    public static String getFrightTypeText(Integer freightType) {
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
