/*
 * Carries a product ID, store ID and SKU as mutable strings. The no-argument constructor goes
 * through the masked constructor, so all three fields start as "" rather than null.
 */
package com.cq.mgs.entity.upload;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IDSkuStoreBean {
    private String ProductID;
    private String StoreID;
    private String Sku;

    public final String getProductID() {
        return this.ProductID;
    }

    public final void setProductID(String productID) {

        this.ProductID = productID;
    }


    public final String getStoreID() {
        return this.StoreID;
    }

    public final void setStoreID(String storeID) {

        this.StoreID = storeID;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final void setSku(String sku) {

        this.Sku = sku;
    }


    public IDSkuStoreBean(String productID,String storeID,String sku) {
        super();
        this.ProductID = productID;
        this.StoreID = storeID;
        this.Sku = sku;
    }

    // Each set bit in mask replaces the matching argument with ""
    public IDSkuStoreBean(String productID, String storeID, String sku, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 map to productID, storeID and sku in that order. For example, mask 5
        // blanks productID and sku and keeps storeID as passed.
        this((mask & 1) != 0 ? "" : productID,
                (mask & 2) != 0 ? "" : storeID,
                (mask & 4) != 0 ? "" : sku);
    }


    public IDSkuStoreBean() {
        // Mask 7 sets all three bits, so the null arguments are replaced before they are stored.
        this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }
}
