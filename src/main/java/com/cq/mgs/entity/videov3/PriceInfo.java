/*
 * Holds a store ID, a SKU, a sale price and a stock count, all as strings, and makes them
 * Parcelable. Price and stock are kept as text, so a caller that needs numbers must parse them.
 */
package com.cq.mgs.entity.videov3;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfo implements Parcelable {

    private String StoreID;

    private String Sku;
    private String SalePrice;
    private String Stock;

    /**
     * Reads StoreID, Sku, SalePrice and Stock in that order, which must match writeToParcel
     * exactly. Parcel strings carry no field names, so a mismatch would shift values into the
     * wrong fields without any error.
     */
    protected PriceInfo(Parcel in) {
        StoreID = in.readString();
        Sku = in.readString();
        SalePrice = in.readString();
        Stock = in.readString();
    }

    public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel in) {
            return new PriceInfo(in);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };

    public String getSalePrice() {
        return SalePrice;
    }

    public String getSku() {
        return Sku;
    }

    public String getStock() {
        return Stock;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public void setSku(String sku) {
        Sku = sku;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StoreID);
        dest.writeString(Sku);
        dest.writeString(SalePrice);
        dest.writeString(Stock);
    }


}
