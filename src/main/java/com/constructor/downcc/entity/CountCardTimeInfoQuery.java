/*
 * Holds one plate's trip count together with a creation time, as a timed detail row under
 * CountCardQuery.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

public class CountCardTimeInfoQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String licensePlateNumber;// $licensePlateNumber车牌
	/**
	 * Boxed, so an absent count is null.
	 */
	private Integer orders;// $orders车次
	/**
	 * The time is kept as an unparsed string in whatever format it was given.
	 */
	private String createTime;

	public String getLicensePlateNumber() {
		return licensePlateNumber;
	}

	public void setLicensePlateNumber(String licensePlateNumber) {
		this.licensePlateNumber = licensePlateNumber;
	}

	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
