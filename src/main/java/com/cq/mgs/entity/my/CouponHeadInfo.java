/*
 * Holds header data for one coupon: category, ID, number, type name, price, usage limit and a list
 * of image strings. Strings start empty and the list starts empty, and every setter except
 * setCouponNo rejects null.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CouponHeadInfo {
  private String CouponCategory = "";
  private String CouponID = "";
  private String CouponNo = "";
  private String CouponTypeName = "";
  /**
   * getImg returns this same list, so adding to it changes this object; setImg replaces the list
   * and rejects null.
   */
  private ArrayList<String> Img = new ArrayList<>();
  /**
   * Price is text here, unlike the double Price in CouponInfoEntity.
   */
  private String Price = "";
  private String UseLimit = "";

  public final String getCouponCategory() {
    return this.CouponCategory;
  }

  public final String getCouponID() {
    return this.CouponID;
  }

  public final String getCouponNo() {
    return this.CouponNo;
  }

  public final String getCouponTypeName() {
    return this.CouponTypeName;
  }

  public final ArrayList<String> getImg() {
    return this.Img;
  }

  public final String getPrice() {
    return this.Price;
  }

  public final String getUseLimit() {
    return this.UseLimit;
  }

  public final void setCouponCategory(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.CouponCategory = value;
  }

  public final void setCouponID(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.CouponID = value;
  }

  public final void setCouponNo(String value) {
    // The only setter here without a null check, so CouponNo can become null.
    this.CouponNo = value;
  }

  public final void setCouponTypeName(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.CouponTypeName = value;
  }

  public final void setImg(ArrayList<String> value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Img = value;
  }

  public final void setPrice(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Price = value;
  }

  public final void setUseLimit(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.UseLimit = value;
  }
}
