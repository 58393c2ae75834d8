/*
 * Holds a product's image URL, price and name as strings and flattens them into an Android Parcel
 * so RenovationStoreEntity can carry its product list. The three strings are written and read in
 * the order ImgUrl, Price, Name.
 */
package com.cq.mgs.entity.renovationstore;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreProduct implements Parcelable {

    private String ImgUrl;
    /**
     * Kept as text exactly as given; nothing here parses or formats it as a number.
     */
    private String Price;
    private String Name;


    /**
     * Reads must stay in step with writeToParcel; swapping two reads would silently swap the
     * values between fields.
     */
    protected StoreProduct(Parcel in) {
        ImgUrl = in.readString();
        Price = in.readString();
        Name = in.readString();

    }

    public static final Creator<StoreProduct> CREATOR = new Creator<StoreProduct>() {
        @Override
        public StoreProduct createFromParcel(Parcel in) {
            return new StoreProduct(in);
        }

        @Override
        public StoreProduct[] newArray(int size) {
            return new StoreProduct[size];
        }
    };

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getName() {
        return Name;
    }

    public String getPrice() {
        return Price;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(ImgUrl);
        parcel.writeString(Price);
        parcel.writeString(Name);

    }
}
