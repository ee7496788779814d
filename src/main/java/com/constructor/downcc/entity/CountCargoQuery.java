/*
 * Summarises trips for one cargo name and carries the per-plate, per-unload-point rows that make
 * up that summary.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class CountCargoQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cargoName;// $cargoName	订单名称
	/**
	 * Boxed, so a missing total is null. Nothing here sums the detail rows into it.
	 */
	private Integer orders;// $orders车次

	/**
	 * The detail rows stay null until set.
	 */
	private List<CountCargoInfoQuery> countCargoInfoQueryList;

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	public List<CountCargoInfoQuery> getCountCargoInfoQueryList() {
		return countCargoInfoQueryList;
	}

	public void setCountCargoInfoQueryList(
			List<CountCargoInfoQuery> countCargoInfoQueryList) {
		this.countCargoInfoQueryList = countCargoInfoQueryList;
	}

}
