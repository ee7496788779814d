/*
 * Holds one plate's trip count for a card statistics row, as detail under CountCardQuery.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

public class CountCardInfoQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String licensePlateNumber;// $licensePlateNumber车牌
	/**
	 * The count is boxed, so a missing count reads as null, not 0.
	 */
	private Integer orders;// $orders车次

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

}
