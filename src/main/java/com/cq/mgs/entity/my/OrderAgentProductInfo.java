/*
 * Holds one product line of an agent order: quantity and sale amount as doubles, an int store
 * number, and SKU, name and product ID as strings, with no derived values or shared state. The
 * String fields start empty and each String setter rejects null, so getProductID, getProductName
 * and getSku never return null.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

public final class OrderAgentProductInfo {

    private double Qty;
    private double SaleMoney;
    private String Sku="";
    private int StoreID;
    private String ProductName="";
    private String ProductID="";


    public final String getProductID() {
        return this.ProductID;
    }

    public final String getProductName() {
        return this.ProductName;
    }

    public final double getQty() {
        return this.Qty;
    }

    public final double getSaleMoney() {
        return this.SaleMoney;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final int getStoreID() {
        return this.StoreID;
    }

    public final void setProductID(String value) {
        // The check runs before the assignment, so a null argument throws and the previous
        // ProductID stays.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ProductID = value;
    }

    public final void setProductName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ProductName = value;
    }

    public final void setQty(double value) {
        this.Qty = value;
    }

    public final void setSaleMoney(double value) {
        this.SaleMoney = value;
    }

    public final void setSku(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Sku = value;
    }

    public final void setStoreID(int value) {
        this.StoreID = value;
    }
}
