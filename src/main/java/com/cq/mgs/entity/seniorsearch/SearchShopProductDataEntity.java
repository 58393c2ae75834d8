/*
 * Holds coupon categories, each a category ID and name, together with activity banners.
 */
package com.cq.mgs.entity.seniorsearch;

import com.cq.mgs.entity.homepage.ActivityBannerEntity;

import java.util.List;

public final class SearchShopProductDataEntity {

    /**
     * Both lists have no initial value and stay null until set, so callers must check before use.
     */
    private List<SearchShopProductTypesEntity> CouponCategories;
    private List<ActivityBannerEntity> ActivityList;

    public final List<SearchShopProductTypesEntity> getCouponCategories() {
        return this.CouponCategories;
    }

    public final void setCouponCategories(List<SearchShopProductTypesEntity> couponCategories) {
        this.CouponCategories = couponCategories;
    }

    public final List<ActivityBannerEntity> getActivityList() {
        return this.ActivityList;
    }

    public final void setActivityList(List<ActivityBannerEntity> activityList) {
        this.ActivityList = activityList;
    }
}
