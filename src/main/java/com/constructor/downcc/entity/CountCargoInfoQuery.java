/*
 * Holds one cargo statistics detail row: cargo name, plate, unload-point name and trip count.
 * CountCargoQuery groups these rows under a cargo.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

public class CountCargoInfoQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cargoName;// $cargoName	订单名称
	/**
	 * The plate and names are plain strings with no validation here.
	 */
	private String licensePlateNumber;// $licensePlateNumber车牌
	private String unloadPlaceName;// $unloadPlaceName 卸货点名称
	/**
	 * The trip count is boxed, so a row without a count yields null; callers that unbox it must
	 * check for that first.
	 */
	private Integer orders;// $orders车次

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public String getLicensePlateNumber() {
		return licensePlateNumber;
	}

	public void setLicensePlateNumber(String licensePlateNumber) {
		this.licensePlateNumber = licensePlateNumber;
	}

	public String getUnloadPlaceName() {
		return unloadPlaceName;
	}

	public void setUnloadPlaceName(String unloadPlaceName) {
		this.unloadPlaceName = unloadPlaceName;
	}

	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

}
