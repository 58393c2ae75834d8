/*
 * Carries the address, receiver, mobile and area code of an order between Android components as a
 * Parcelable. writeToParcel writes the four strings in a fixed order and the Parcel constructor
 * reads them back in that same order. Adding or moving a field therefore means changing both
 * methods together. CREATOR is the static factory that Android looks up to rebuild instances from
 * a parcel.
 */
package com.cq.mgs.entity.address;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSupplyAddressEntity implements Parcelable {

    /**
     * Passes null for the marker, which that constructor ignores.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String address = "";
    private String receiver = "";
    private String mobile = "";
    private String areacode = "";

    public OrderSupplyAddressEntity() {
    }

    /**
     * Each readString result is stored as read. A string written as null comes back null, so the
     * getters can return null even though the fields start as "".
     */
    public OrderSupplyAddressEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.address = parcel.readString();
        this.receiver = parcel.readString();
        this.mobile = parcel.readString();
        this.areacode = parcel.readString();
    }

    /**
     * 0 means the content holds no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAreacode() {
        return this.areacode;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getReceiver() {
        return this.receiver;
    }

    /**
     * These setters do no null check, unlike the area types.
     */
    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setAreacode(String str) {
        this.areacode = str;
    }

    public final void setMobile(String str) {
        this.mobile = str;
    }

    public final void setReceiver(String str) {
        this.receiver = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.address);
        parcel.writeString(this.receiver);
        parcel.writeString(this.mobile);
        parcel.writeString(this.areacode);
    }

    public static final class CREATOR implements Parcelable.Creator<OrderSupplyAddressEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public OrderSupplyAddressEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OrderSupplyAddressEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public OrderSupplyAddressEntity[] newArray(int i) {
            return new OrderSupplyAddressEntity[i];
        }
    }
}
