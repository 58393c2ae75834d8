/*
 * Holds one item's data with typed values: the prices as doubles, the sale count and stock as
 * ints, and the identifiers, name, SKU and image paths as Strings. It has the same fields as
 * RushItemEntity plus SaleCount and Stock, so moving data between the two classes means parsing or
 * formatting the price text.
 */
package com.cq.mgs.entity.flashSale;

public final class RushItemInfo {
    private String Name = "";
    /**
     * Prices are binary doubles, so decimals such as 0.1 are stored inexactly; 0.1 + 0.2 yields
     * 0.30000000000000004, so sums need rounding before display.
     */
    private double Price;
    private String ProductID = "";
    /**
     * SaleCount and Stock default to 0 when never set, which cannot be told apart from a real
     * zero.
     */
    private int SaleCount;
    private double SalePrice;
    private String Sku = "";
    private int Stock;
    private String StoreID = "";
    private String WatermarkImg = "";
    private String ImgUrl = "";

    public final String getImgUrl() {
        return this.ImgUrl;
    }

    public final String getName() {
        return this.Name;
    }

    public final double getPrice() {
        return this.Price;
    }

    public final String getProductID() {
        return this.ProductID;
    }

    public final int getSaleCount() {
        return this.SaleCount;
    }

    public final double getSalePrice() {
        return this.SalePrice;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final int getStock() {
        return this.Stock;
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

    public final void setPrice(double price) {
        this.Price = price;
    }

    public final void setProductID(String str) {
        this.ProductID = str;
    }

    public final void setSaleCount(int saleCount) {
        this.SaleCount = saleCount;
    }

    public final void setSalePrice(double salePrice) {
        this.SalePrice = salePrice;
    }

    public final void setSku(String str) {
        this.Sku = str;
    }

    public final void setStock(int stock) {
        this.Stock = stock;
    }

    public final void setStoreID(String str) {
        this.StoreID = str;
    }

    public final void setWatermarkImg(String str) {
        this.WatermarkImg = str;
    }
}
