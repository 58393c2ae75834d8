/*
 * Carries a SKU code and a store code and can be passed as a Parcelable. writeToParcel writes Sku
 * and then Store, and the Parcel constructor reads them back in that order. That constructor turns
 * a null string into "", so a round trip through a parcel never yields null fields. The
 * no-argument constructor starts both fields as "".
 */
package com.cq.mgs.entity.upload;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkuStoresBean implements Parcelable {
    /**
     * Android rebuilds instances from a parcel by looking up this static field named CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String Sku;//SKU编码
    private String Store;//store编码

    public final String getSku() {
        return this.Sku;
    }

    public final void setSku(String sku) {

        this.Sku = sku;
    }

    public final String getStore() {
        return this.Store;
    }

    public final void setStore(String store) {

        this.Store = store;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(this.Sku);
        parcel.writeString(this.Store);
    }

    public SkuStoresBean(Parcel parcel) {

        super();
        // store starts as "" and also serves as the fallback when the first read, Sku, is null.
        String read = parcel.readString();
        String store = "";
        String sku;
        if (read != null) {
            sku = read;
        } else {
            sku = store;
        }

        // The second read is Store. It keeps "" when the parcel held null.
        read = parcel.readString();

        if (read != null) {
            store = read;
        }

        this.Sku = sku;
        this.Store = store;
    }

    public SkuStoresBean(String sku, String store) {

        super();
        this.Sku = sku;
        this.Store = store;
    }

    // Each set bit in mask replaces the matching argument with ""
    public SkuStoresBean(String sku, String store, int mask, DefaultConstructorMarker marker) {
        if ((mask & 1) != 0) {
            sku = "";
        }

        if ((mask & 2) != 0) {
            store = "";
        }


        this.Sku = sku;
        this.Store = store;
    }

    public SkuStoresBean() {
        // Mask 3 sets bits 1 and 2, so both null arguments become "".
        this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
    }

    public static final class CREATOR
            implements Parcelable.Creator<SkuStoresBean> {
        @Override
        public SkuStoresBean createFromParcel(Parcel parcel) {

            return new SkuStoresBean(parcel);
        }

        @Override
        public SkuStoresBean[] newArray(int size) {

            return new SkuStoresBean[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();

        }

        private CREATOR() {
        }
    }
}
