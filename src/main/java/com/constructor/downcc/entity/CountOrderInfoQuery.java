/*
 * Holds one order statistics detail row for a vehicle on a date: plate, motorcade, trip count,
 * contact name and phone, last leave time and a body photo reference. CountOrderQuery collects
 * these rows.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

public class CountOrderInfoQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The date and the leave time are unparsed strings, so any ordering or formatting is left to
	 * callers.
	 */
	private String cdate;// $cdate	日期
	private String licensePlateNumber;// $licensePlateNumber车牌
	private String driverCompany;// $driverCompany	所属车队
	/**
	 * Boxed, so an absent count is null.
	 */
	private Integer orders;// $orders	车次
	/**
	 * Despite the note on this field, the phone number also has its own field below, and no code
	 * here links or splits the two.
	 */
	private String name;// $name用户名，电话
	private String offTime;// $offTime	最后离场时间
	/**
	 * The photo is held as a string value only; nothing here loads or checks it.
	 */
	private String carBodyPhoto;// $carBodyPhoto	车体照片
	private String phone;

	public String getCdate() {
		return cdate;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}

	public String getLicensePlateNumber() {
		return licensePlateNumber;
	}

	public void setLicensePlateNumber(String licensePlateNumber) {
		this.licensePlateNumber = licensePlateNumber;
	}

	public String getDriverCompany() {
		return driverCompany;
	}

	public void setDriverCompany(String driverCompany) {
		this.driverCompany = driverCompany;
	}

	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOffTime() {
		return offTime;
	}

	public void setOffTime(String offTime) {
		this.offTime = offTime;
	}

	public String getCarBodyPhoto() {
		return carBodyPhoto;
	}

	public void setCarBodyPhoto(String carBodyPhoto) {
		this.carBodyPhoto = carBodyPhoto;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
