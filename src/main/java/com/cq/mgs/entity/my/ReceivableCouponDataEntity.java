/*
 * Groups two lists for receivable coupons: activity banners and coupon categories. Neither list
 * has an initializer and both setters accept null, so each getter returns null until set and
 * callers must check before iterating.
 */
package com.cq.mgs.entity.my;

import com.cq.mgs.entity.homepage.ActivityBannerEntity;

import java.util.List;

public final class ReceivableCouponDataEntity {

    private List<ActivityBannerEntity> ActivityList;
    private List<ReceivableCouponTypesEntity> CouponCategories;


    public final List<ActivityBannerEntity> getActivityList() {
        return this.ActivityList;
    }

    public final List<ReceivableCouponTypesEntity> getCouponCategories() {
        return this.CouponCategories;
    }

    public final void setActivityList(List<ActivityBannerEntity> value) {
        this.ActivityList = value;
    }

    public final void setCouponCategories(List<ReceivableCouponTypesEntity> value) {
        this.CouponCategories = value;
    }

}
