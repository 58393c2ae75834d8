/*
 * Holds the data of a single product, despite the List in its name: points cost and price as
 * doubles, identifiers, image, name, sku and stock as strings, and an int store id. Every member
 * is a plain getter or setter with no checks.
 */
package com.cq.mgs.entity.points;

public class PointProductInfoList {
    private double Points;
    private double Price;
    private String ProductID;
    private String ProductImg;
    private String ProductName;
    private String Sku;
    /**
     * Stock is a String here, so callers must parse it before doing arithmetic; BaseLSPriceEntity
     * holds its Stock as a Double instead.
     */
    private String Stock;
    private int StoreID;

    public double getPoints() {
        return this.Points;
    }

    public double getPrice() {
        return this.Price;
    }

    public String getProductID() {
        return this.ProductID;
    }

    public String getProductImg() {
        return this.ProductImg;
    }

    public String getProductName() {
        return this.ProductName;
    }

    public String getSku() {
        return this.Sku;
    }

    public String getStock() {
        return this.Stock;
    }

    public int getStoreID() {
        return this.StoreID;
    }

    public void setPoints(double points) {
        this.Points = points;
    }

    public void setPrice(double price) {
        this.Price = price;
    }

    public void setProductID(String str) {
        this.ProductID = str;
    }

    public void setProductImg(String str) {
        this.ProductImg = str;
    }

    public void setProductName(String str) {
        this.ProductName = str;
    }

    public void setSku(String str) {
        this.Sku = str;
    }

    public void setStock(String str) {
        this.Stock = str;
    }

    public void setStoreID(int storeID) {
        this.StoreID = storeID;
    }
}
