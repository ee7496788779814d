/*
 * Carries the fields sent when an order is updated: order id, driver company, licence plate,
 * unload place, motorcade id, cargo id and name, driver phone and a return flag. It is a plain
 * Serializable holder with only getters and setters, so its fields make up its serialized form.
 */
package com.constructor.downcc.entity.request;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape; adding or removing
 * fields changes it, and instances serialized earlier then fail to load.
 */
public class OrderUpdateParam implements Serializable {

  /**
   * 订单id;
   */
  private String orderId;


  private String driverCompany;
  private String licensePlateNumber;
  /**
   * 车辆目的地:卸土点;
   */
  private String unloadPlaceName;
  private String motorcadeId;
  /**
   * 货物id;
   */
  private String cargoId;
  /**
   * 货物名称;
   */
  private String cargoName;

  private String driverPhone;
  /**
   * 是否返厂;
   */
  private Integer isTrue;

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getDriverCompany() {
    return driverCompany;
  }

  public void setDriverCompany(String driverCompany) {
    this.driverCompany = driverCompany;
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

  public String getMotorcadeId() {
    return motorcadeId;
  }

  public void setMotorcadeId(String motorcadeId) {
    this.motorcadeId = motorcadeId;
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

  public String getDriverPhone() {
    return driverPhone;
  }

  public void setDriverPhone(String driverPhone) {
    this.driverPhone = driverPhone;
  }

  public Integer getIsTrue() {
    return isTrue;
  }

  /**
   * isTrue is an Integer, so null is kept apart from 0; this class gives its values no meaning
   * beyond storing them.
   */
  public void setIsTrue(Integer isTrue) {
    this.isTrue = isTrue;
  }


}
