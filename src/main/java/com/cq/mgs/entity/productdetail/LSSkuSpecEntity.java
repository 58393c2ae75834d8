/*
 * Models one SKU specification group: an ID, a name, and a list of ItemSkuSpecEntity options,
 * parcelled as Name, ID, then the typed list. ID and Items are kept non-null throughout. The field
 * initialisers set them, reading back replaces a null ID with an empty string, and both setters
 * reject null. Name has no such guard and may hold null after a read.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LSSkuSpecEntity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    private String ID = "";
    private ArrayList<ItemSkuSpecEntity> Items = new ArrayList<>();
    private String Name = "";

    public LSSkuSpecEntity() {
    }

    public LSSkuSpecEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.Name = parcel.readString();
        // Unlike Name, a null ID read back is turned into an empty string, keeping ID non-null.
        String readString = parcel.readString();
        if (readString == null) {
            readString = "";
        }
        this.ID = readString;
        // Fills the empty list created by the field initialiser using ItemSkuSpecEntity.CREATOR.
        // This must mirror the writeTypedList call in writeToParcel.
        parcel.readTypedList(this.Items, ItemSkuSpecEntity.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public final String getID() {
        return this.ID;
    }

    public final ArrayList<ItemSkuSpecEntity> getItems() {
        return this.Items;
    }

    public final String getName() {
        return this.Name;
    }

    /**
     * Rejects null, so ID can never be cleared to null through this setter.
     */
    public final void setID(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ID = str;
    }

    /**
     * Rejects null, so getItems callers can rely on a list being present.
     */
    public final void setItems(ArrayList<ItemSkuSpecEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.Items = arrayList;
    }

    public final void setName(String str) {
        this.Name = str;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.Name);
        parcel.writeString(this.ID);
        parcel.writeTypedList(this.Items);
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<LSSkuSpecEntity> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public LSSkuSpecEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LSSkuSpecEntity(parcel);
        }

        public LSSkuSpecEntity[] newArray(int i) {
            return new LSSkuSpecEntity[i];
        }
    }
}
