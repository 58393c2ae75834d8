/*
 * Holds the StoreID, Sku and ProductID used to look up a product's buy-times value for refunds.
 * The ID fields default to "" and BuyTimes defaults to "1.0".
 */
package com.cq.mgs.entity.orderInfor;

public final class ProductRefundBuyTimesBatchInfo {
    private String StoreID = "";

    private String Sku = "";

    private String ProductID = "";


    /**
     * Kept as a string; a caller that needs a number must parse it, and it gets "1.0" if the value
     * was never set.
     */
    private String BuyTimes = "1.0";


    public final String getBuyTimes() {
        return this.BuyTimes;
    }

    public final String getProductID() {
        return this.ProductID;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final String getStoreID() {
        return this.StoreID;
    }

    public final void setBuyTimes(String str) {
        this.BuyTimes = str;
    }

    public final void setProductID(String str) {
        this.ProductID = str;
    }

    public final void setSku(String str) {
        this.Sku = str;
    }

    public final void setStoreID(String str) {
        this.StoreID = str;
    }
}
