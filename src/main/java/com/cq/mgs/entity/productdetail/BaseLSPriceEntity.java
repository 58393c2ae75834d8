/*
 * Carries a sale price, a stock amount, a store id and a sku, and makes them Parcelable.
 * writeToParcel writes SalePrice, Stock, StoreID and Sku, and the Parcel constructor reads them
 * back in that order. StoreID and Sku are kept non-null, while SalePrice and Stock may be null.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseLSPriceEntity implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    private String SalePrice = "";

    /**
     * Stock is a boxed Double so it can hold null; it starts at 0.0.
     */
    private Double Stock = 0.0d;

    private String StoreID = "";

    private String Sku = "";

    public BaseLSPriceEntity() {
    }

    public final String getSalePrice() {
        return this.SalePrice;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final Double getStock() {
        return this.Stock;
    }

    public final String getStoreID() {
        return this.StoreID;
    }

    public final void setSalePrice(String str) {
        this.SalePrice = str;
    }

    public final void setSku(String str) {
        // Sku and StoreID reject null through these checks, while setSalePrice and setStock accept
        // it.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Sku = str;
    }

    public final void setStock(Double stock) {
        this.Stock = stock;
    }

    public final void setStoreID(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.StoreID = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseLSPriceEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.SalePrice = parcel.readString();
        // readValue returns whatever the stored type tag says. Anything that is not a Double,
        // including a null written by writeValue, leaves Stock null.
        Object readValue = parcel.readValue(Double.TYPE.getClassLoader());
        this.Stock = readValue instanceof Double ? (Double) readValue : null;
        String readString = parcel.readString();
        // StoreID and Sku fall back to "" on a null read, which matches their non-null setters;
        // SalePrice keeps a null as read.
        if (readString == null) {
            readString = "";
        }
        this.StoreID = readString;
        String readString2 = parcel.readString();
        if (readString2 == null) {
            readString2 = "";
        }
        this.Sku = readString2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.SalePrice);
        // writeValue stores a type tag with the value, which lets a null Stock survive the round
        // trip. The four writes must keep the order the Parcel constructor reads.
        parcel.writeValue(this.Stock);
        parcel.writeString(this.StoreID);
        parcel.writeString(this.Sku);
    }

    public static final class CREATOR implements Parcelable.Creator<BaseLSPriceEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public BaseLSPriceEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BaseLSPriceEntity(parcel);
        }

        @Override
        public BaseLSPriceEntity[] newArray(int size) {
            return new BaseLSPriceEntity[size];
        }
    }
}
