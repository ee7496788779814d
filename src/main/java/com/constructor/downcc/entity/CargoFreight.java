/*
 * Describes the freight rules for one cargo and vehicle pairing: payment and billing mode, rate,
 * total, invoice flag, and lists of allowed and excluded motorcade entries. Apart from
 * getFrightTypeText, which turns the numeric billing mode into a one-character unit label, it only
 * stores values through getters and setters.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CargoFreight implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String cargoId;
	private String cargoName;
	private String motorcycleId;
	private String motorcycleName;
	/**
	 * The numeric flags are boxed Integers, so null means not supplied and stays distinct from 0.
	 */
	private Integer isMoneyNow;// $isMoneyNow是否现金
	private Integer freightType;// $freightType计费方式
	/**
	 * The rate and total are BigDecimal, so decimal money amounts keep exact digits.
	 */
	private BigDecimal freightRates;// $freightRates运费
	
	/**
	 * The getters return these list references as stored, so callers that change a returned list
	 * change this object's state, and a list that was never set comes back as null.
	 */
	private List<AccessMotorcadeQuery> accessMotorcadeQueryList;// $accessMotorcadeQueryList授权车队
	private List<AccessMotorcadeQuery> excludeMotorcadeQueryList;// $excludeMotorcadeQueryList排斥车队
	
	/**
	 * Stored as Strings with no documented codes in this class, and never read by any code here.
	 */
	private String progress;
	private String requireStatus;
	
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
	public List<AccessMotorcadeQuery> getAccessMotorcadeQueryList() {
		return accessMotorcadeQueryList;
	}
	public void setAccessMotorcadeQueryList(
			List<AccessMotorcadeQuery> accessMotorcadeQueryList) {
		this.accessMotorcadeQueryList = accessMotorcadeQueryList;
	}
	public List<AccessMotorcadeQuery> getExcludeMotorcadeQueryList() {
		return excludeMotorcadeQueryList;
	}
	public void setExcludeMotorcadeQueryList(
			List<AccessMotorcadeQuery> excludeMotorcadeQueryList) {
		this.excludeMotorcadeQueryList = excludeMotorcadeQueryList;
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
	
	/**
	 * Returns the unit for the billing mode: 1 gives the vehicle unit, 2 the ton unit, 3 the cubic
	 * unit and 4 the day unit. Null and any other number give an empty string; for example,
	 * freightType 2 returns "吨", and 7 returns "".
	 */
	public String getFrightTypeText() {
		if(this.freightType == null){
			return "";
		}
		// The null check above must come first, because comparing the Integer with an int literal
		// unboxes it and would throw NullPointerException on null.
		if(this.freightType == 1){//1：车次
			return "车";
		}
		if(this.freightType == 2){//2：吨次
			return "吨";
		}
		if(this.freightType == 3){//3：方次
			return "方";
		}
		if(this.freightType == 4){//4：天
			return "天";
		}
		return "";
	}
}
