/*
 * Moves a chosen mooring-area store between screens as a Parcel, with the selection flag carried
 * as one byte after the four strings.
 */
package com.cq.mgs.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store that serves as a mooring area. Parcelable so the chosen one can go back through the
 * "area" extra. selected is its check state in the list. The parcel holds StoreID, StoreName,
 * Address, Img, selected, in that order.
 */
public final class MooringAreaEntity implements Parcelable {

    /**
     * The empty-string defaults hold only for the no-argument constructor; the Parcel constructor
     * overwrites them, so a null that was written comes back null.
     */
    private String StoreID = "";
    private String StoreName = "";
    private String Address = "";
    private String Img = "";
    private boolean selected;

    public MooringAreaEntity() {
    }

    public MooringAreaEntity(Parcel in) {
        StoreID = in.readString();
        StoreName = in.readString();
        Address = in.readString();
        Img = in.readString();
        selected = (in.readByte() != 0);
    }

    /**
     * Android looks up this exact name, CREATOR, when rebuilding the object.
     */
    public static final Creator<MooringAreaEntity> CREATOR = new Creator<MooringAreaEntity>() {
        @Override
        public MooringAreaEntity createFromParcel(Parcel in) {
            return new MooringAreaEntity(in);
        }

        @Override
        public MooringAreaEntity[] newArray(int size) {
            return new MooringAreaEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, since a missing or extra write shifts
        // every later read.
        dest.writeString(StoreID);
        dest.writeString(StoreName);
        dest.writeString(Address);
        dest.writeString(Img);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public final String getStoreID() {
        return StoreID;
    }

    public final String getStoreName() {
        return StoreName;
    }

    public final String getAddress() {
        return Address;
    }

    public final String getImg() {
        return Img;
    }

    public final boolean getSelected() {
        return selected;
    }

    /**
     * Changes only this object's flag; keeping a single area selected across a list is up to the
     * caller.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
