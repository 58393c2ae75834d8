/*
 * Pairs a list of activity banners with a list of coupon categories; both start as empty lists and
 * their setters reject null, so they stay non-null when set through them.
 */
package com.cq.mgs.entity.mall;

import com.cq.mgs.entity.homepage.ActivityBannerEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CouponReveiveCategoryEntity {
  private ArrayList<ActivityBannerEntity> ActivityList = new ArrayList<>();
  private ArrayList<CouponCategoryEntity> CouponCategories = new ArrayList<>();

  /**
   * Returns the stored list itself, so edits made through it change this object.
   */
  public final ArrayList<ActivityBannerEntity> getActivityList() {
    return this.ActivityList;
  }

  public final ArrayList<CouponCategoryEntity> getCouponCategories() {
    return this.CouponCategories;
  }

  public final void setActivityList(ArrayList<ActivityBannerEntity> value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.ActivityList = value;
  }

  public final void setCouponCategories(ArrayList<CouponCategoryEntity> value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.CouponCategories = value;
  }
}
