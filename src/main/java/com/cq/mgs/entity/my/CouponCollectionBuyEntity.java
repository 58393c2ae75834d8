/*
 * Groups coupons for a purchase into available and unavailable lists, plus a checked coupon, a
 * list of checked coupon strings and an explanation text. Both coupon lists start empty and their
 * setters reject null, while CheckCoupon and CheckCoupons start null and their setters accept
 * null.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CouponCollectionBuyEntity {
  private ArrayList<CouponInfoEntity> AvailableCoupon = new ArrayList<>();
  private CouponInfoEntity CheckCoupon;
  /**
   * Null until set, so callers must check it before iterating.
   */
  private ArrayList<String> CheckCoupons;
  private ArrayList<CouponInfoEntity> UnavailableCoupon = new ArrayList<>();
  /**
   * Starts empty, but its setter has no null check, so it can hold null later.
   */
  private String UseExplain = "";

  public final ArrayList<CouponInfoEntity> getAvailableCoupon() {
    return this.AvailableCoupon;
  }

  public final CouponInfoEntity getCheckCoupon() {
    return this.CheckCoupon;
  }

  public final ArrayList<String> getCheckCoupons() {
    return this.CheckCoupons;
  }

  public final ArrayList<CouponInfoEntity> getUnavailableCoupon() {
    return this.UnavailableCoupon;
  }

  public final String getUseExplain() {
    return this.UseExplain;
  }

  public final void setAvailableCoupon(ArrayList<CouponInfoEntity> value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.AvailableCoupon = value;
  }

  public final void setCheckCoupon(CouponInfoEntity value) {
    this.CheckCoupon = value;
  }

  public final void setCheckCoupons(ArrayList<String> value) {
    this.CheckCoupons = value;
  }

  public final void setUnavailableCoupon(ArrayList<CouponInfoEntity> value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.UnavailableCoupon = value;
  }

  public final void setUseExplain(String value) {
    this.UseExplain = value;
  }
}
