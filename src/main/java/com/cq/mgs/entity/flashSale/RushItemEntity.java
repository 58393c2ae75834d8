/*
 * Holds one item's data as eight String fields, including both price values, with plain getters
 * and setters. All fields start as empty strings, so the getters return non-null values until a
 * setter stores null.
 */
package com.cq.mgs.entity.flashSale;

public final class RushItemEntity {
    private String ProductID = "";
    private String Name = "";
    private String StoreID = "";
    private String ImgUrl = "";
    /**
     * Price and SalePrice are kept as text, unlike the double fields in RushItemInfo, so
     * arithmetic or comparison needs parsing first. An unset value is empty, and
     * Double.parseDouble rejects an empty string with NumberFormatException.
     */
    private String Price = "";
    private String SalePrice = "";
    private String Sku = "";
    private String WatermarkImg = "";

    public final String getImgUrl() {
        return this.ImgUrl;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getPrice() {
        return this.Price;
    }

    public final String getProductID() {
        return this.ProductID;
    }

    public final String getSalePrice() {
        return this.SalePrice;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final String getStoreID() {
        return this.StoreID;
    }

    public final String getWatermarkImg() {
        return this.WatermarkImg;
    }

    public final void setImgUrl(String str) {
        this.ImgUrl = str;
    }

    public final void setName(String str) {
        this.Name = str;
    }

    public final void setPrice(String str) {
        this.Price = str;
    }

    public final void setProductID(String str) {
        this.ProductID = str;
    }

    public final void setSalePrice(String str) {
        this.SalePrice = str;
    }

    public final void setSku(String str) {
        this.Sku = str;
    }

    public final void setStoreID(String str) {
        this.StoreID = str;
    }

    public final void setWatermarkImg(String str) {
        this.WatermarkImg = str;
    }
}
