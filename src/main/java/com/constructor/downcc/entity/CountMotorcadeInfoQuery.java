/*
 * Holds one motorcade statistics detail row: the owning motorcade, cargo name, unload-point name
 * and trip count.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

public class CountMotorcadeInfoQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * All the text fields are stored as given, with no trimming or checks.
	 */
	private String company;// $company	所属车队
	private String cargoName;// $cargoName	订单名称
	private String unloadPlaceName;// $unloadPlaceName	卸货点名称
	/**
	 * Boxed, so a row without a count returns null; callers that unbox it must check for that
	 * first.
	 */
	private Integer orders;// $orders车次

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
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
