/*
 * Holds one order's totals, display flags, contact strings and a list of product lines, as plain
 * get/set fields with no logic. Monetary values are doubles starting at 0.0, both flags start
 * false, and the strings and the item list start empty. The setters for the list and the strings
 * reject null, so those fields stay non-null when set through them.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrderAgentInfo {
  /**
   * Held as double, so a value such as 0.1 is not exact and sums made from these fields may need
   * rounding before display.
   */
  private double Amount;
  private double FreeAmount;
  private double HasPay;
  /**
   * Both show flags default to false until set.
   */
  private boolean IsShowAfterSale;
  private boolean IsShowLogistics;
  /**
   * Starts as an empty list rather than null, so callers can iterate it without a null check;
   * getItems returns this same list, so changes to it change the order.
   */
  private ArrayList<OrderAgentProductInfo> Items = new ArrayList<>();
  private String Mobile = "";
  private double NegotiateMoney;
  private String OrderID = "";
  private String OrderStatusName = "";
  private String Receiver = "";
  private double SaleMoney;
  private double Tax;
  private double WipeZero;

  public final double getAmount() {
    return this.Amount;
  }

  public final double getFreeAmount() {
    return this.FreeAmount;
  }

  public final double getHasPay() {
    return this.HasPay;
  }

  public final boolean getIsShowAfterSale() {
    return this.IsShowAfterSale;
  }

  public final boolean getIsShowLogistics() {
    return this.IsShowLogistics;
  }

  public final ArrayList<OrderAgentProductInfo> getItems() {
    return this.Items;
  }

  public final String getMobile() {
    return this.Mobile;
  }

  public final double getNegotiateMoney() {
    return this.NegotiateMoney;
  }

  public final String getOrderID() {
    return this.OrderID;
  }

  public final String getOrderStatusName() {
    return this.OrderStatusName;
  }

  public final String getReceiver() {
    return this.Receiver;
  }

  public final double getSaleMoney() {
    return this.SaleMoney;
  }

  public final double getTax() {
    return this.Tax;
  }

  public final double getWipeZero() {
    return this.WipeZero;
  }

  public final void setAmount(double value) {
    this.Amount = value;
  }

  public final void setFreeAmount(double value) {
    this.FreeAmount = value;
  }

  public final void setHasPay(double value) {
    this.HasPay = value;
  }

  public final void setIsShowAfterSale(boolean value) {
    this.IsShowAfterSale = value;
  }

  public final void setIsShowLogistics(boolean value) {
    this.IsShowLogistics = value;
  }

  public final void setItems(ArrayList<OrderAgentProductInfo> value) {
    // Throws on null, so the item list stays non-null.
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Items = value;
  }

  public final void setMobile(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Mobile = value;
  }

  public final void setNegotiateMoney(double value) {
    this.NegotiateMoney = value;
  }

  public final void setOrderID(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.OrderID = value;
  }

  public final void setOrderStatusName(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.OrderStatusName = value;
  }

  public final void setReceiver(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Receiver = value;
  }

  public final void setSaleMoney(double value) {
    this.SaleMoney = value;
  }

  public final void setTax(double value) {
    this.Tax = value;
  }

  public final void setWipeZero(double value) {
    this.WipeZero = value;
  }
}
