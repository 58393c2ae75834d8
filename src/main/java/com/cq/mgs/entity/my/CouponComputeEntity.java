/*
 * Holds the result of a coupon and price calculation as strings: original and calculated money,
 * several discounts, freight, tax and a list of coupon strings. The string fields start empty and
 * their setters reject null, while Coupons starts null and its setter accepts null, so callers
 * must null-check it.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CouponComputeEntity {
  /**
   * Monetary values are text; this class does no arithmetic or parsing, so any format is kept
   * exactly as received.
   */
  private String CalculateMoney = "";
  private String CouponDiscount = "";
  /**
   * The only field with no initial value; getCoupons returns null until it is set.
   */
  private List<String> Coupons;
  private String Discount = "";
  private String FreightMoney = "";
  private String FullDiscount = "";
  private String OriginMoney = "";
  private String TaxMoney = "";

  public final String getCalculateMoney() {
    return this.CalculateMoney;
  }

  public final String getCouponDiscount() {
    return this.CouponDiscount;
  }

  public final List<String> getCoupons() {
    return this.Coupons;
  }

  public final String getDiscount() {
    return this.Discount;
  }

  public final String getFreightMoney() {
    return this.FreightMoney;
  }

  public final String getFullDiscount() {
    return this.FullDiscount;
  }

  public final String getOriginMoney() {
    return this.OriginMoney;
  }

  public final String getTaxMoney() {
    return this.TaxMoney;
  }

  public final void setCalculateMoney(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.CalculateMoney = value;
  }

  public final void setCouponDiscount(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.CouponDiscount = value;
  }

  /**
   * Unlike the other setters here, this one accepts null.
   */
  public final void setCoupons(List<String> value) {
    this.Coupons = value;
  }

  public final void setDiscount(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Discount = value;
  }

  public final void setFreightMoney(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.FreightMoney = value;
  }

  public final void setFullDiscount(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.FullDiscount = value;
  }

  public final void setOriginMoney(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.OriginMoney = value;
  }

  public final void setTaxMoney(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.TaxMoney = value;
  }
}
