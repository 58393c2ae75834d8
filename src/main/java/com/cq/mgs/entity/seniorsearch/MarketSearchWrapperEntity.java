/*
 * Groups one page of search results: products, activity banners and product types, plus a category
 * ID and a product type string that go with them. Every list starts empty, so a fresh instance can
 * be iterated without null checks.
 */
package com.cq.mgs.entity.seniorsearch;

import com.cq.mgs.entity.homepage.ActivityBannerEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;

import java.util.ArrayList;

public final class MarketSearchWrapperEntity {

    private ArrayList<ProductInfoEntity> PrdList = new ArrayList();
    private ArrayList<ActivityBannerEntity> ActivityList = new ArrayList();
    /**
     * Holds ProductTypeEntity values, which are Parcelable and so can be placed in an Android
     * Bundle or Intent.
     */
    private ArrayList<ProductTypeEntity> ProductTypes = new ArrayList();
    private String CateID = "";
    /**
     * A single product type value, kept as a string beside the ProductTypes list.
     */
    private String ProductType = "";

    /**
     * Getters return the stored lists themselves, so changes by a caller alter this object.
     */
    public final ArrayList<ProductInfoEntity> getPrdList() {
        return this.PrdList;
    }

    public final void setPrdList(ArrayList<ProductInfoEntity> prdList) {
        this.PrdList = prdList;
    }

    public final ArrayList<ActivityBannerEntity> getActivityList() {
        return this.ActivityList;
    }

    public final void setActivityList(ArrayList<ActivityBannerEntity> activityList) {
        this.ActivityList = activityList;
    }

    public final ArrayList<ProductTypeEntity> getProductTypes() {
        return this.ProductTypes;
    }

    public final void setProductTypes(ArrayList<ProductTypeEntity> productTypes) {
        this.ProductTypes = productTypes;
    }

    public final String getCateID() {
        return this.CateID;
    }

    public final void setCateID(String cateID) {
        this.CateID = cateID;
    }

    public final String getProductType() {
        return this.ProductType;
    }

    public final void setProductType(String productType) {
        this.ProductType = productType;
    }
}
