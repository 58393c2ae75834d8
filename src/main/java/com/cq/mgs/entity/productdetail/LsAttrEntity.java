/*
 * Stores one named product attribute, with its value and an integer sort key, and parcels the
 * three fields as Name, Value, Sort. The Parcel constructor reads them back in that same order.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LsAttrEntity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    private String Name;
    private int Sort;
    private String Value;

    /**
     * Name and Value start empty and Sort starts at 0.
     */
    public LsAttrEntity() {
        this.Name = "";
        this.Value = "";
    }

    /**
     * Defaults from this() are overwritten, so a string written as null reads back as null, not
     * empty.
     */
    public LsAttrEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.Name = parcel.readString();
        this.Value = parcel.readString();
        // Sort is the last value on both sides. Adding a field before it on only one side would
        // misread it.
        this.Sort = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public final String getName() {
        return this.Name;
    }

    public final int getSort() {
        return this.Sort;
    }

    public final String getValue() {
        return this.Value;
    }

    public final void setName(String str) {
        this.Name = str;
    }

    public final void setSort(int i) {
        this.Sort = i;
    }

    public final void setValue(String str) {
        this.Value = str;
    }

    /**
     * The write order here is the contract the Parcel constructor depends on.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.Name);
        parcel.writeString(this.Value);
        parcel.writeInt(this.Sort);
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<LsAttrEntity> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public LsAttrEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LsAttrEntity(parcel);
        }

        public LsAttrEntity[] newArray(int i) {
            return new LsAttrEntity[i];
        }
    }
}
