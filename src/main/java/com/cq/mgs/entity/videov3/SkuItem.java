/*
 * Holds a named, identified group of SkuItemChildren and makes the whole group Parcelable. The
 * Items list is written with writeList and read back with readArrayList. The read uses
 * SkuItemChildren's class loader so that each element can be rebuilt through that class's own
 * CREATOR.
 */
package com.cq.mgs.entity.videov3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SkuItem implements Parcelable {

    private String Name;
    private String ID;
    private List<SkuItemChildren> Items;

    /**
     * Reads Name, ID then Items, the same order writeToParcel uses.
     */
    protected SkuItem(Parcel in) {
        Name = in.readString();
        ID = in.readString();
        Items = in.readArrayList(SkuItemChildren.class.getClassLoader());
    }

    public static final Creator<SkuItem> CREATOR = new Creator<SkuItem>() {
        @Override
        public SkuItem createFromParcel(Parcel in) {
            return new SkuItem(in);
        }

        @Override
        public SkuItem[] newArray(int size) {
            return new SkuItem[size];
        }
    };

    public String getID() {
        return ID;
    }

    public List<SkuItemChildren> getItems() {
        return Items;
    }

    public String getName() {
        return Name;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setItems(List<SkuItemChildren> items) {
        Items = items;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(ID);
        // writeList writes each element with writeValue. A null list is written as a negative
        // length and reads back as null.
        dest.writeList(Items);
    }


}
