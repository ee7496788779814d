/*
 * Bundles order query and update parameters on top of CommonRequest: a date range and status
 * filters, driver and vehicle details, photos and certificates, and ids for the entry being
 * updated. The accessors only store and return fields. selImageList is a public list, created with
 * each instance, that sits outside the getter and setter pattern. The static getOrderStatusDesc
 * turns an order status number into its display label and needs no instance.
 */
package com.constructor.downcc.entity.request;

import com.constructor.downcc.entity.CommonRequest;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderRequest extends CommonRequest {
  private String beginDate;
  private String endDate;
  /**
   * completeStatus and orderStatus are Integer rather than int, so a filter can be left null,
   * which stays distinct from 0.
   */
  private Integer completeStatus;
  private Integer orderStatus;
  private String driverName;
  /**
   * Holds photo strings as an array; toString prints it through Arrays.toString, so the contents
   * appear rather than the array reference.
   */
  private String[] carBodyPhoto;
  private String pourSoilCertificate;
  private String signCardNumber;
  private String volume;
  private String weight;
  private String identifyLicensePlateNumber;
  private String phone;
  private String driverCompany;
  private String id;//list单个对象的id,用于更新状态
  private String credentialImg;
  private String address;
  private String requireId;
  private String isCreate;
  private String motorcadeId;

  public String[] getCarBodyPhoto() {
    return carBodyPhoto;
  }

  public void setCarBodyPhoto(String[] carBodyPhoto) {
    this.carBodyPhoto = carBodyPhoto;
  }

  public String getPourSoilCertificate() {
    return pourSoilCertificate;
  }

  public void setPourSoilCertificate(String pourSoilCertificate) {
    this.pourSoilCertificate = pourSoilCertificate;
  }

  public String getSignCardNumber() {
    return signCardNumber;
  }

  public void setSignCardNumber(String signCardNumber) {
    this.signCardNumber = signCardNumber;
  }
  /**
   * Public and created empty with each instance, so callers can add to it directly without a null
   * check; toString does not print it.
   */
  public ArrayList<ImageItem> selImageList = new ArrayList<>();//当前需要删除的照片列表;

  public String getDriverName() {
    return driverName;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  public String getDriverCompany() {
    return driverCompany;
  }

  public void setDriverCompany(String driverCompany) {
    this.driverCompany = driverCompany;
  }

  public String getMotorcadeId() {
    return motorcadeId;
  }

  public void setMotorcadeId(String motorcadeId) {
    this.motorcadeId = motorcadeId;
  }

  public String getBeginDate() {
    return beginDate;
  }

  public void setBeginDate(String beginDate) {
    this.beginDate = beginDate;
  }

  public String getEndDate() {
    return endDate;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public Integer getCompleteStatus() {
    return completeStatus;
  }

  public void setCompleteStatus(Integer completeStatus) {
    this.completeStatus = completeStatus;
  }

  public Integer getOrderStatus() {
    return orderStatus;
  }

  public void setOrderStatus(Integer orderStatus) {
    this.orderStatus = orderStatus;
  }

  public String getVolume() {
    return volume;
  }

  public void setVolume(String volume) {
    this.volume = volume;
  }

  public String getWeight() {
    return weight;
  }

  public void setWeight(String weight) {
    this.weight = weight;
  }

  public String getIdentifyLicensePlateNumber() {
    return identifyLicensePlateNumber;
  }

  public void setIdentifyLicensePlateNumber(String identifyLicensePlateNumber) {
    this.identifyLicensePlateNumber = identifyLicensePlateNumber;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getCredentialImg() {
    return credentialImg;
  }

  public void setCredentialImg(String credentialImg) {
    this.credentialImg = credentialImg;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getRequireId() {
    return requireId;
  }

  public void setRequireId(String requireId) {
    this.requireId = requireId;
  }

  public String getIsCreate() {
    return isCreate;
  }

  public void setIsCreate(String isCreate) {
    this.isCreate = isCreate;
  }

  @Override
  public String toString() {
    // Prints only the fields from beginDate to phone; driverCompany, id, credentialImg, address,
    // requireId, isCreate, motorcadeId and selImageList are left out.
    return "OrderRequest{" +
        "beginDate='" + beginDate + '\'' +
        ", endDate='" + endDate + '\'' +
        ", completeStatus=" + completeStatus +
        ", orderStatus=" + orderStatus +
        ", driverName='" + driverName + '\'' +
        ", carBodyPhoto=" + Arrays.toString(carBodyPhoto) +
        ", pourSoilCertificate='" + pourSoilCertificate + '\'' +
        ", signCardNumber='" + signCardNumber + '\'' +
        ", volume='" + volume + '\'' +
        ", weight='" + weight + '\'' +
        ", identifyLicensePlateNumber='" + identifyLicensePlateNumber + '\'' +
        ", phone='" + phone + '\'' +
        '}';
  }

  /**
   * Takes a primitive int, so passing an Integer such as getOrderStatus() unboxes it, and a null
   * status throws before the method runs.
   */
  public static String getOrderStatusDesc(int orderStatus) {
    // Stays empty for any code outside 1 to 5, such as 0 or 6, because the default branch leaves
    // it unchanged.
    String orderStatusDesc = "";
    try {
      switch (orderStatus) {
        case 1:
          orderStatusDesc = "已接单";
          break;
        case 2:
          orderStatusDesc = "已离场";
          break;
        case 3:
          orderStatusDesc = "已完成";
          break;
        // Worked example: orderStatus 4 matches here and the method returns 异常待处理.
        case 4:
          orderStatusDesc = "异常待处理";
          break;
        case 5:
          orderStatusDesc = "已取消";
          break;
        default:
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return orderStatusDesc;
  }
}
