/*
 * Holds one spec option with an id, a name, a list of sku strings, a checked flag and a clickable
 * flag, and lets it pass through a Parcel. writeToParcel writes ID, Name, Checked, isClickable and
 * then Skus. The Parcel constructor near the end of the class reads them back in that same order,
 * and CREATOR routes the platform to it.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemSkuSpecEntity implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    private String ID = "";

    private String Name = "";

    /**
     * Skus starts empty, and setSkus rejects null, so the list is never null.
     */
    private ArrayList<String> Skus = new ArrayList<>();
    /**
     * A fresh instance is clickable and unchecked, because isClickable starts true and Checked
     * starts false.
     */
    private boolean isClickable = true;
    private boolean Checked;

    public final boolean getChecked() {
        return this.Checked;
    }

    public final String getID() {
        return this.ID;
    }

    public final String getName() {
        return this.Name;
    }

    /**
     * Returns the list itself, so callers that add or remove entries change this entity.
     */
    public final ArrayList<String> getSkus() {
        return this.Skus;
    }

    public final void setChecked(boolean checked) {
        this.Checked = checked;
    }

    public final void setID(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ID = str;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Name = str;
    }

    public final void setSkus(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.Skus = arrayList;
    }

    public final boolean isClickable() {
        return this.isClickable;
    }

    public final void setClickable(boolean clickable) {
        this.isClickable = clickable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.ID);
        parcel.writeString(this.Name);
        // Checked is written before isClickable, and the Parcel constructor reads them in that
        // order; swapping either side would exchange the two flags.
        parcel.writeByte(this.Checked ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isClickable ? (byte) 1 : (byte) 0);
        parcel.writeStringList(this.Skus);
    }

    public static final class CREATOR implements Parcelable.Creator<ItemSkuSpecEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ItemSkuSpecEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ItemSkuSpecEntity(parcel);
        }

        @Override
        public ItemSkuSpecEntity[] newArray(int size) {
            return new ItemSkuSpecEntity[size];
        }
    }

    public ItemSkuSpecEntity() {
    }

    public ItemSkuSpecEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // A null ID or Name read back becomes "", keeping both non-null as their setters require.
        if (readString == null) {
            readString = "";
        }
        this.ID = readString;
        String readString2 = parcel.readString();
        if (readString2 == null) {
            readString2 = "";
        }
        this.Name = readString2;
        this.Checked = parcel.readByte() != ((byte) 0);
        this.isClickable = parcel.readByte() != ((byte) 0);
        // Fills the list created by the field initialiser in place with the written entries.
        parcel.readStringList(this.Skus);
    }
}
