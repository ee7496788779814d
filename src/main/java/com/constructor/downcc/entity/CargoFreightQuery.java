/*
 * Carries the same freight fields as CargoFreight, but with motorcade choices held as plain
 * strings instead of lists of AccessMotorcadeQuery. It adds no behaviour beyond getters and
 * setters and has no unit-label helper.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class CargoFreightQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String cargoId;
	private String cargoName;
	private String motorcycleId;
	private String motorcycleName;
	/**
	 * The boxed flags allow null for an unset value, which is kept apart from 0.
	 */
	private Integer isMoneyNow;// $isMoneyNow是否现金
	private Integer freightType;// $freightType计费方式
	private BigDecimal freightRates;// $freightRates运费
	/**
	 * The ids sit in one String, and no splitting or format check happens here.
	 */
	private String motorcadeIds;// $motorcadeIds车队id列表
	/**
	 * Unlike motorcadeIds, the exclusion is a single string field; no code here parses it.
	 */
	private String excludeMotorcadeId;
	
	/**
	 * The 0/1 flags are typed String, not Integer, so their values are held as text such as "0" or
	 * "1".
	 */
	private String progress;// $progress	打卡条件（0：不需要，1：必须）
	private String requireStatus;// $requireStatus	扣款（0：不需要，1：必须）
	
	/**
	 * The total is a BigDecimal, so money keeps exact decimals; a total left unset stays null.
	 */
	private BigDecimal grossFreight;// $grossFreight	总运费
	private Integer isInvoice;// $isInvoice		是否开票(0:否，1：是)
	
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
	public String getMotorcadeIds() {
		return motorcadeIds;
	}
	public void setMotorcadeIds(String motorcadeIds) {
		this.motorcadeIds = motorcadeIds;
	}
	public String getExcludeMotorcadeId() {
		return excludeMotorcadeId;
	}
	public void setExcludeMotorcadeId(String excludeMotorcadeId) {
		this.excludeMotorcadeId = excludeMotorcadeId;
	}
	public String getProgress() {
		return progress;
	}
	public void setProgress(String progress) {
		this.progress = progress;
	}
	public String getRequireStatus() {
		return requireStatus;
	}
	public void setRequireStatus(String requireStatus) {
		this.requireStatus = requireStatus;
	}
	public BigDecimal getGrossFreight() {
		return grossFreight;
	}
	public void setGrossFreight(BigDecimal grossFreight) {
		this.grossFreight = grossFreight;
	}
	public Integer getIsInvoice() {
		return isInvoice;
	}
	public void setIsInvoice(Integer isInvoice) {
		this.isInvoice = isInvoice;
	}
}
