/*
 * Holds one line of a batch add: an ID, a Sku, a Store and a double Qty, each with a getter and a
 * setter. The string fields start as empty strings and their setters reject null, so these getters
 * never return null.
 */
package com.cq.mgs.entity.order;

import kotlin.jvm.internal.Intrinsics;

public final class BatchAddEntity {

    private double Qty;
    private String ID = "";
    private String Sku = "";
    private String Store = "";

    public final String getID() {
        return this.ID;
    }

    public final double getQty() {
        return this.Qty;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final String getStore() {
        return this.Store;
    }

    public final void setID(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.ID = id;
    }

    public final void setQty(double qty) {
        this.Qty = qty;
    }

    public final void setSku(String sku) {
        Intrinsics.checkNotNullParameter(sku, "<set-?>");
        this.Sku = sku;
    }

    public final void setStore(String store) {
        Intrinsics.checkNotNullParameter(store, "<set-?>");
        this.Store = store;
    }
}
