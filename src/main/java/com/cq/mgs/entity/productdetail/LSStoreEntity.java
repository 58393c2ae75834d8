/*
 * Describes a store that can be picked for a product: ID, name, address, the SKU strings tied to
 * it, and two flags for whether it is checked and whether it can be clicked. New instances start
 * unchecked but clickable, with empty strings and an empty SKU list. The Parcel constructor starts
 * from those defaults and then overwrites each field. Skus is filled in place during reading and
 * setSkus refuses null, so the list reference stays non-null.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LSStoreEntity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);

    private boolean Checked;
    private String ID;
    private String Name;
    private ArrayList<String> Skus;
    private boolean isClickable;

    /**
     * isClickable is the only flag that defaults to true; Checked keeps the false default.
     */
    public LSStoreEntity() {
        this.ID = "";
        this.Name = "";
        this.Address = "";
        this.Skus = new ArrayList<>();
        this.isClickable = true;
    }

    /**
     * Reads ID, Name, Checked, isClickable, Skus, then Address, matching writeToParcel. The two flags are
     * single bytes where any nonzero value means true.
     */
    public LSStoreEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.ID = parcel.readString();
        this.Name = parcel.readString();
        boolean z = true;
        this.Checked = parcel.readByte() != ((byte) 0);
        this.isClickable = parcel.readByte() == ((byte) 0) ? false : z;
        // Fills the list created by this() instead of assigning a new one. The element count comes
        // from what writeStringList stored.
        parcel.readStringList(this.Skus);
        this.Address = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }
    /**
     * Although declared after the constructors, this field has no initialiser, so it holds
     * whatever the constructors assign.
     */
    private String Address;

    public final String getAddress() {
        return this.Address;
    }

    public final boolean getChecked() {
        return this.Checked;
    }

    public final String getID() {
        return this.ID;
    }

    public final String getName() {
        return this.Name;
    }

    public final ArrayList<String> getSkus() {
        return this.Skus;
    }

    /**
     * Paired with setClickable, not with a setter named after the field.
     */
    public final boolean isClickable() {
        return this.isClickable;
    }

    public final void setAddress(String str) {
        this.Address = str;
    }

    public final void setChecked(boolean z) {
        this.Checked = z;
    }

    public final void setClickable(boolean z) {
        this.isClickable = z;
    }

    public final void setID(String str) {
        this.ID = str;
    }

    public final void setName(String str) {
        this.Name = str;
    }

    /**
     * Null is rejected, which keeps getSkus from ever returning null.
     */
    public final void setSkus(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.Skus = arrayList;
    }

    /**
     * Order ID, Name, Checked, isClickable, Skus, Address must stay aligned with the Parcel constructor.
     * Each boolean takes one byte, written as 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.ID);
        parcel.writeString(this.Name);
        parcel.writeByte(this.Checked ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isClickable ? (byte) 1 : (byte) 0);
        parcel.writeStringList(this.Skus);
        parcel.writeString(this.Address);
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<LSStoreEntity> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public LSStoreEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LSStoreEntity(parcel);
        }

        public LSStoreEntity[] newArray(int i) {
            return new LSStoreEntity[i];
        }
    }
}
