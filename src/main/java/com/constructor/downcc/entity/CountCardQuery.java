/*
 * Aggregates card statistics for a date and card type: motorcade, vehicle and trip counts, a
 * grouping flag, and two detail lists. One list holds per-plate counts (CountCardInfoQuery), and
 * the other holds per-plate counts with a time (CountCardTimeInfoQuery).
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class CountCardQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The date is a raw string and is not parsed here.
	 */
	private String cdate;// $cdate	日期
	/**
	 * The counts are boxed Integers, so an absent count stays null instead of becoming 0.
	 */
	private Integer motorcadeCount;// $motorcadeCount	车队数量
	private Integer cars;// $cars	车数
	private Integer orders;// $orders	车次
	/**
	 * The cardType code is stored as given, with no range check against the listed codes.
	 */
	private Integer cardType;// $cardType	1：线路卡，2：固定卡，3：孕妇卡，4：自卸卡

	/**
	 * Unlike the boxed counts, groupType is a primitive that starts at 0, so a row counts as the
	 * single kind until set to 1.
	 */
	private int groupType = 0;// 0：单独，1：总计
	/**
	 * Both detail lists stay null until set, and the getters return the stored references.
	 */
	private List<CountCardInfoQuery> countCardInfoQueryList;
	private List<CountCardTimeInfoQuery> countCardTimeInfoQueryList;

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

	public Integer getCardType() {
		return cardType;
	}

	public void setCardType(Integer cardType) {
		this.cardType = cardType;
	}

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public List<CountCardInfoQuery> getCountCardInfoQueryList() {
		return countCardInfoQueryList;
	}

	public void setCountCardInfoQueryList(
			List<CountCardInfoQuery> countCardInfoQueryList) {
		this.countCardInfoQueryList = countCardInfoQueryList;
	}

	public List<CountCardTimeInfoQuery> getCountCardTimeInfoQueryList() {
		return countCardTimeInfoQueryList;
	}

	public void setCountCardTimeInfoQueryList(
			List<CountCardTimeInfoQuery> countCardTimeInfoQueryList) {
		this.countCardTimeInfoQueryList = countCardTimeInfoQueryList;
	}

}
