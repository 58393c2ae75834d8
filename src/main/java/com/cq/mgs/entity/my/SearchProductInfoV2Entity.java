/*
 * Describes one product in a V2 form: identifiers, names, an image URL, price and sales text, a
 * comment count, an int Start value and several flags, each read and written through its own
 * accessor. Every String field is non-null from construction and its setter refuses null, so each
 * String getter returns a non-null value. On a new object the int fields read 0 and the booleans
 * read false. Beyond the null checks, the class does no conversion or validation, and it computes
 * no field from another.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same shape as SandProductInfoV2Entity but without FlowID, so code copying between the two must
 * drop that field or supply it. The constructor sets MarketPrice and Unit empty, and every String
 * setter calls Intrinsics.checkNotNullParameter on value before storing it.
 */
public final class SearchProductInfoV2Entity {

    private int CommentNum;
    private String ImgUrl ="";
    /**
     * Set in the constructor rather than at its declaration; either way it is non-null before any
     * getter can run.
     */
    private String MarketPrice;
    private String ProductID ="";
    private boolean ProductDetailType;
    private String ProductName = "";
    private String SaleCount = "";
    private boolean SaleModel;
    private String SalePrice = "";
    private boolean SelfSupport;
    private String ShopName ="";
    private String SkuID ="";
    /**
     * An int, as in SandProductInfoV2Entity, so values copy between the two unchanged; from
     * ProductInfoEntity's float Start a cast truncates, so 2.7f becomes 2.
     */
    private int Start;
    private String StoreID ="";
    private String StoreName = "";
    private String Unit;
    /**
     * Only setSelected writes this flag, and nothing else in the class reads it.
     */
    private boolean selected;

    public SearchProductInfoV2Entity() {
        this.MarketPrice = "";
        this.Unit = "";
    }

    public final int getCommentNum() {
        return this.CommentNum;
    }

    public final String getImgUrl() {
        return this.ImgUrl;
    }

    public final String getMarketPrice() {
        return this.MarketPrice;
    }

    public final boolean getProductDetailType() {
        return this.ProductDetailType;
    }

    public final String getProductID() {
        return this.ProductID;
    }

    public final String getProductName() {
        return this.ProductName;
    }

    public final String getSaleCount() {
        return this.SaleCount;
    }

    public final boolean getSaleModel() {
        return this.SaleModel;
    }

    public final String getSalePrice() {
        return this.SalePrice;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final boolean getSelfSupport() {
        return this.SelfSupport;
    }

    public final String getShopName() {
        return this.ShopName;
    }

    public final String getSkuID() {
        return this.SkuID;
    }

    public final int getStart() {
        return this.Start;
    }

    public final String getStoreID() {
        return this.StoreID;
    }

    public final String getStoreName() {
        return this.StoreName;
    }

    public final String getUnit() {
        return this.Unit;
    }

    public final void setCommentNum(int value) {
        this.CommentNum = value;
    }

    public final void setImgUrl(String value) {
        // The check comes before the assignment, so a rejected null leaves the old ImgUrl in
        // place; the other String setters follow the same order.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ImgUrl = value;
    }

    public final void setMarketPrice(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.MarketPrice = value;
    }

    public final void setProductDetailType(boolean value) {
        this.ProductDetailType = value;
    }

    public final void setProductID(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ProductID = value;
    }

    public final void setProductName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ProductName = value;
    }

    public final void setSaleCount(String value) {
        // Stored as text exactly as given, so a value such as "12" is neither parsed nor checked
        // here.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.SaleCount = value;
    }

    public final void setSaleModel(boolean value) {
        this.SaleModel = value;
    }

    public final void setSalePrice(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.SalePrice = value;
    }

    public final void setSelected(boolean value) {
        this.selected = value;
    }

    public final void setSelfSupport(boolean value) {
        this.SelfSupport = value;
    }

    public final void setShopName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ShopName = value;
    }

    public final void setSkuID(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.SkuID = value;
    }

    /**
     * No range is enforced, so zero and negative values are stored as given.
     */
    public final void setStart(int value) {
        this.Start = value;
    }

    public final void setStoreID(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.StoreID = value;
    }

    public final void setStoreName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.StoreName = value;
    }

    public final void setUnit(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Unit = value;
    }
}
