/*
 * Describes one product line being refunded: store, SKU, product ID, a local SKU name, a quantity
 * and a buy-times multiplier. Quantities are doubles; the strings default to "", Qty to 0.0 and
 * mBuyTimes to 1.0.
 */
package com.cq.mgs.entity.orderInfor;

public final class RefundProductInfo {
    private String StoreID = "";

    private String Sku = "";

    private String localSkuName = "";

    /**
     * Starts at 1.0, so an unset value acts as a multiplier of one; it is read and written through
     * getMBuyTimes and setMBuyTimes.
     */
    private double mBuyTimes = 1.0d;

    /**
     * Starts at 0.0 until setQty is called.
     */
    private double Qty;

    private String ProductId = "";


    public final String getLocalSkuName() {
        return this.localSkuName;
    }

    public final double getMBuyTimes() {
        return this.mBuyTimes;
    }

    public final String getProductId() {
        return this.ProductId;
    }

    public final double getQty() {
        return this.Qty;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final String getStoreID() {
        return this.StoreID;
    }

    public final void setLocalSkuName(String str) {
        this.localSkuName = str;
    }

    public final void setMBuyTimes(double buyTimes) {
        this.mBuyTimes = buyTimes;
    }

    public final void setProductId(String str) {
        this.ProductId = str;
    }

    public final void setQty(double qty) {
        this.Qty = qty;
    }

    public final void setSku(String str) {
        this.Sku = str;
    }

    public final void setStoreID(String str) {
        this.StoreID = str;
    }
}
