/*
 * Represents one product as listed: product, SKU, store and flow identifiers, names, images, price
 * and sales text, a comment count, a float Start value and several flags. Prices and sales counts
 * are kept as strings, so nothing here does arithmetic or formatting on them. Most String fields
 * start empty and their setters reject null. The exceptions are FlowID, Unit and WatermarkImg,
 * whose setters store null without a check, and MarketPrice, which starts null, so the getters for
 * those four may return null.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoEntity {

    private int CommentNum;
    private String FlowID ="";
    private String ImgUrl ="";
    /**
     * Neither a field initializer nor the constructor sets this, so getMarketPrice returns null on
     * a new object.
     */
    private String MarketPrice;
    private String ProductID = "";
    private boolean ProductDetailType;
    private String ProductName = "";
    private String SaleCount = "";
    private boolean SaleModel;
    private String SalePrice = "";
    private boolean SelfSupport;
    private String ShopName = "";
    private String SkuID = "";
    /**
     * A float here, while SandProductInfoV2Entity and SearchProductInfoV2Entity hold Start as an
     * int; copying across needs a cast that drops the fraction, so 4.5f becomes 4.
     */
    private float Start;
    private String StoreID ="";
    private String StoreName ="";
    private String Unit;
    /**
     * Named in lower case, unlike the other fields; only setSelected writes it and only
     * getSelected reads it, and no other field depends on it.
     */
    private boolean selected;
    private String WatermarkImg;

    /**
     * Only Unit and WatermarkImg get their empty values here; the other Strings get theirs from
     * field initializers, and MarketPrice gets neither.
     */
    public ProductInfoEntity() {
        this.Unit = "";
        this.WatermarkImg = "";
    }

    public final int getCommentNum() {
        return this.CommentNum;
    }

    public final String getFlowID() {
        return this.FlowID;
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

    public final float getStart() {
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

    public final String getWatermarkImg() {
        return this.WatermarkImg;
    }

    public final void setCommentNum(int value) {
        this.CommentNum = value;
    }

    /**
     * Stores value without the Intrinsics.checkNotNullParameter call that most String setters here make, so null is kept and
     * getFlowID can then return null.
     */
    public final void setFlowID(String value) {

        this.FlowID = value;
    }

    public final void setImgUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ImgUrl = value;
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
     * Stores any float unchanged, negative values and NaN included; no range is enforced.
     */
    public final void setStart(float value) {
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

    /**
     * Like setFlowID, this makes no Intrinsics.checkNotNullParameter call. A null here makes getUnit return null even though
     * the constructor set Unit empty.
     */
    public final void setUnit(String value) {

        this.Unit = value;
    }

    /**
     * As with setFlowID and setUnit, there is no null check, so a null replaces the empty default
     * and getWatermarkImg then returns null.
     */
    public final void setWatermarkImg(String value) {

        this.WatermarkImg = value;
    }
}
