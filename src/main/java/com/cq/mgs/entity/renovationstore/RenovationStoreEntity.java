/*
 * Holds one shop's id, name, address, phone, two URL strings and its list of StoreProduct items,
 * and flattens all of them into an Android Parcel. writeToParcel writes six strings and then the
 * product list. The Parcel constructor reads them back in that same order, rebuilding each product
 * through StoreProduct.CREATOR. CREATOR is how the framework reaches that constructor.
 */
package com.cq.mgs.entity.renovationstore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RenovationStoreEntity implements Parcelable {

    private String ShopID;
    private String ShopName;
    private String Url;
    private String Address;
    private String VRUrl;
    private String Phone;
    private ArrayList<StoreProduct> Products;

    /**
     * The only declared constructor; its read order must match writeToParcel exactly, or values
     * land in the wrong fields.
     */
    protected RenovationStoreEntity(Parcel in) {
        ShopID = in.readString();
        ShopName = in.readString();
        Url = in.readString();
        Address = in.readString();
        VRUrl = in.readString();
        Phone = in.readString();
        // Rebuilds the list by calling StoreProduct.CREATOR for each element; a list written as
        // null comes back null, and an empty one comes back as an empty list.
        Products = in.createTypedArrayList(StoreProduct.CREATOR);


    }

    public static final Creator<RenovationStoreEntity> CREATOR = new Creator<RenovationStoreEntity>() {
        @Override
        public RenovationStoreEntity createFromParcel(Parcel in) {
            return new RenovationStoreEntity(in);
        }

        @Override
        public RenovationStoreEntity[] newArray(int size) {
            return new RenovationStoreEntity[size];
        }
    };

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return Phone;
    }

    public ArrayList<StoreProduct> getProducts() {
        return Products;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getUrl() {
        return Url;
    }

    public String getVRUrl() {
        return VRUrl;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setProducts(ArrayList<StoreProduct> Products) {
        this.Products = Products;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setVRUrl(String VRUrl) {
        this.VRUrl = VRUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ShopID);
        parcel.writeString(ShopName);
        parcel.writeString(Url);
        parcel.writeString(Address);
        parcel.writeString(VRUrl);
        parcel.writeString(Phone);
        // Pairs with createTypedArrayList in the constructor; each product writes itself through
        // its own writeToParcel, so StoreProduct's field order matters here too.
        parcel.writeTypedList(Products);
    }
}
