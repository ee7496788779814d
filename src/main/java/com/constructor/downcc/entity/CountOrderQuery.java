/*
 * Summarises orders for one date (motorcade, vehicle and trip counts) and holds the per-vehicle
 * CountOrderInfoQuery rows behind those figures.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class CountOrderQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cdate;// $cdate	日期
	/**
	 * The counts are boxed and may be null. Nothing here derives them from the detail list, so
	 * they can disagree with it.
	 */
	private Integer motorcadeCount;// $motorcadeCount	车队数量
	private Integer cars;// $cars	车数
	private Integer orders;// $orders	车次

	/**
	 * Null until set, and the getter returns the stored reference.
	 */
	private List<CountOrderInfoQuery> countOrderInfoQueryList;

	public String getCdate() {
		return cdate;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}

	public Integer getMotorcadeCount() {
		return motorcadeCount;
	}

	public void setMotorcadeCount(Integer motorcadeCount) {
		this.motorcadeCount = motorcadeCount;
	}

	public Integer getCars() {
		return cars;
	}

	public void setCars(Integer cars) {
		this.cars = cars;
	}

	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	public List<CountOrderInfoQuery> getCountOrderInfoQueryList() {
		return countOrderInfoQueryList;
	}

	public void setCountOrderInfoQueryList(
			List<CountOrderInfoQuery> countOrderInfoQueryList) {
		this.countOrderInfoQueryList = countOrderInfoQueryList;
	}
}
