/*
 * Holds a user's id and name plus setMeal type, money and ticket values and a rechargeTicket
 * count, on top of what CommonRequest carries. The accessors only store and return fields.
 */
package com.constructor.downcc.entity.request;

import com.constructor.downcc.entity.CommonRequest;

public class PriOrderRequest extends CommonRequest {
  private String userId;
  private String userName;
  /**
   * The Integer fields can be null, which marks them as unset, apart from 0.
   */
  private Integer setMealType;
  /**
   * Kept as a String, so the amount is stored exactly as given, with no numeric parsing.
   */
  private String setMealMoney;
  private Integer setMealTicket;
  private Integer rechargeTicket;

  public Integer getRechargeTicket() {
    return rechargeTicket;
  }

  public void setRechargeTicket(Integer rechargeTicket) {
    this.rechargeTicket = rechargeTicket;
  }

  public String getSetMealMoney() {
    return setMealMoney;
  }

  public void setSetMealMoney(String setMealMoney) {
    this.setMealMoney = setMealMoney;
  }

  public Integer getSetMealTicket() {
    return setMealTicket;
  }

  public void setSetMealTicket(Integer setMealTicket) {
    this.setMealTicket = setMealTicket;
  }

  public Integer getSetMealType() {
    return setMealType;
  }

  public void setSetMealType(Integer setMealType) {
    this.setMealType = setMealType;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
