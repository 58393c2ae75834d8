/*
 * Holds one product type, an ID, a name and a selected flag, and implements Android's Parcelable
 * so it can be written to and rebuilt from a Parcel. writeToParcel writes ID, Name and the flag as
 * one byte in that order, and the Parcel constructor reads them back in the same order; changing
 * either side alone breaks the round trip. The nested CREATOR is what Android calls to rebuild
 * single instances and arrays.
 */
package com.cq.mgs.entity.seniorsearch;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductTypeEntity implements Parcelable {

    private String ID;
    private String Name;
    private boolean selected;

    /**
     * Parcelable requires a public static field named CREATOR; here its type is the nested class
     * of the same name.
     */
    public static final ProductTypeEntity.CREATOR CREATOR = new CREATOR();

    public ProductTypeEntity() {
        super();
        this.ID = "";
        this.Name = "";
    }

    /**
     * A null string read from the parcel becomes an empty string, so getID and getName stay
     * non-null after a round trip.
     */
    public ProductTypeEntity(Parcel parcelIn) {
        this.ID = "";
        this.Name = "";
        String value = parcelIn.readString();
        this.ID = value != null ? value : "";
        value = parcelIn.readString();
        this.Name = value != null ? value : "";
        boolean isSelected;
        // Any nonzero byte counts as selected; writeToParcel writes 1 for true and 0 for false.
        if ((byte) parcelIn.readByte() != 0) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        this.selected = isSelected;
    }

    public final String getID() {
        return this.ID;
    }

    public final void setID(String id) {
        this.ID = id;
    }

    public final String getName() {
        return this.Name;
    }

    public final void setName(String name) {
        this.Name = name;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.Name);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    public static final class CREATOR implements Creator<ProductTypeEntity> {

        public ProductTypeEntity createFromParcel(Parcel parcel) {
            return new ProductTypeEntity(parcel);
        }

        public ProductTypeEntity[] newArray(int size) {
            return new ProductTypeEntity[size];
        }
    }
}
