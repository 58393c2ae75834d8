/*
 * Holds a child option with an ID, a name and the list of SKU codes it applies to, and makes it
 * Parcelable. The fields are written in the order ID, Name, Skus and read back in that order. The
 * Skus list is written with writeStringList and rebuilt by createStringArrayList as a new
 * ArrayList.
 */
package com.cq.mgs.entity.videov3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SkuItemChildren implements Parcelable {

    private List<String> Skus;
    private String Name;
    private String ID;

    protected SkuItemChildren(Parcel in) {
        ID = in.readString();
        Name = in.readString();
        // A null list stays null after the read, because createStringArrayList returns null for a
        // negative length.
        Skus = in.createStringArrayList();
    }

    public static final Creator<SkuItemChildren> CREATOR = new Creator<SkuItemChildren>() {
        @Override
        public SkuItemChildren createFromParcel(Parcel in) {
            return new SkuItemChildren(in);
        }

        @Override
        public SkuItemChildren[] newArray(int size) {
            return new SkuItemChildren[size];
        }
    };

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public List<String> getSkus() {
        return Skus;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSkus(List<String> skus) {
        Skus = skus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeStringList(Skus);
    }
}
