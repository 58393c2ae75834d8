/*
 * Groups search results: a list of SandProductInfoV2Entity products, activity banners, product
 * types, a category ID and a product type string. It mirrors MarketSearchWrapperEntity but uses
 * another product class and types ActivityList as a List rather than an ArrayList.
 */
package com.cq.mgs.entity.seniorsearch;

import com.cq.mgs.entity.homepage.ActivityBannerEntity;
import com.cq.mgs.entity.my.SandProductInfoV2Entity;

import java.util.ArrayList;
import java.util.List;

public final class SandSearchWrapperEntityV2 {

    /**
     * All lists start empty and strings start non-null; getters return the stored objects, not
     * copies.
     */
    private ArrayList<SandProductInfoV2Entity> PrdList = new ArrayList();
    /**
     * Declared as List, so setActivityList accepts any List implementation.
     */
    private List<ActivityBannerEntity> ActivityList = new ArrayList();
    private String CateID = "";
    private ArrayList<ProductTypeEntity> ProductTypes = new ArrayList();
    private String ProductType = "";

    public final ArrayList<SandProductInfoV2Entity> getPrdList() {
        return this.PrdList;
    }

    public final void setPrdList(ArrayList<SandProductInfoV2Entity> prdList) {
        this.PrdList = prdList;
    }

    public final List<ActivityBannerEntity> getActivityList() {
        return this.ActivityList;
    }

    public final void setActivityList(List<ActivityBannerEntity> activityList) {
        this.ActivityList = activityList;
    }

    public final String getCateID() {
        return this.CateID;
    }

    public final void setCateID(String cateID) {
        this.CateID = cateID;
    }

    public final ArrayList<ProductTypeEntity> getProductTypes() {
        return this.ProductTypes;
    }

    public final void setProductTypes(ArrayList<ProductTypeEntity> productTypes) {
        this.ProductTypes = productTypes;
    }

    public final String getProductType() {
        return this.ProductType;
    }

    public final void setProductType(String productType) {
        this.ProductType = productType;
    }
}
