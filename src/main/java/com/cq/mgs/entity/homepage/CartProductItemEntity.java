/*
 * Moves a store's cart group, products included, between screens as a Parcel. The product list is
 * written and read as a typed list, and selected travels as one byte.
 */
package com.cq.mgs.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One store's group in the cart: the store name and its products. selected is the group's check
 * state on screen. The parcel holds StoreName, StorePrdList, selected, in that order.
 */
public final class CartProductItemEntity implements Parcelable {

    private String StoreName = "";
    /**
     * Starts empty so readTypedList has a list to fill, and an object built without a parcel never
     * returns null here.
     */
    private ArrayList<StoreProductItemEntity> StorePrdList = new ArrayList<>();
    private boolean selected;

    public CartProductItemEntity() {
    }

    public CartProductItemEntity(Parcel in) {
        StoreName = in.readString();
        // Each product is read by StoreProductItemEntity's own CREATOR.
        in.readTypedList(StorePrdList, StoreProductItemEntity.CREATOR);
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        selected = (in.readByte() != 0);
    }

    public static final Creator<CartProductItemEntity> CREATOR = new Creator<CartProductItemEntity>() {
        @Override
        public CartProductItemEntity createFromParcel(Parcel in) {
            return new CartProductItemEntity(in);
        }

        @Override
        public CartProductItemEntity[] newArray(int size) {
            return new CartProductItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StoreName);
        dest.writeTypedList(StorePrdList);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public final String getStoreName() {
        return StoreName;
    }

    public final ArrayList<StoreProductItemEntity> getStorePrdList() {
        // Returns the live list, not a copy, so adding or removing products through it changes
        // this group.
        return StorePrdList;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
