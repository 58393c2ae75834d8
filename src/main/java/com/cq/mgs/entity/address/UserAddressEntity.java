/*
 * Carries a saved user address with its ID and an int flag between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must agree on the order Phone, ID,
 * Receiver, Mobile, Area, Address, IsDefault, AreaCode, which mixes strings and ints. A change to
 * one method needs the same change to the other. Reading turns each null string into "", except
 * AreaCode, which is kept as read. setAreaCode is the only string setter that accepts null.
 */
package com.cq.mgs.entity.address;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserAddressEntity implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);
    private String Address = "";
    private String Area = "";
    private String AreaCode = "";
    /**
     * 0 until set.
     */
    private int ID;
    /**
     * An int, written and read with writeInt and readInt.
     */
    private int IsDefault;
    private String Mobile = "";
    private String Phone = "";
    private String Receiver = "";

    public UserAddressEntity() {
    }

    public UserAddressEntity(Parcel parcel) {
        this();
        String phone;
        String receiver;
        String mobile;
        String area;
        String address;
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A null string becomes "" so Phone keeps its non-null default. For example, a parcel
        // written with an empty Phone or a null Phone both give getPhone() equal to "".
        String rawPhone = parcel.readString();
        if (rawPhone != null) {
            phone = rawPhone;
        } else {
            phone = "";
        }
        this.Phone = phone;
        // The ID int sits between Phone and Receiver, so the read must happen at exactly this
        // position.
        this.ID = parcel.readInt();
        String rawReceiver = parcel.readString();
        if (rawReceiver != null) {
            receiver = rawReceiver;
        } else {
            receiver = "";
        }
        this.Receiver = receiver;
        String rawMobile = parcel.readString();
        if (rawMobile != null) {
            mobile = rawMobile;
        } else {
            mobile = "";
        }
        this.Mobile = mobile;
        String rawArea = parcel.readString();
        if (rawArea != null) {
            area = rawArea;
        } else {
            area = "";
        }
        this.Area = area;
        String rawAddress = parcel.readString();
        if (rawAddress != null) {
            address = rawAddress;
        } else {
            address = "";
        }
        this.Address = address;
        this.IsDefault = parcel.readInt();
        // AreaCode has no null guard, so a null written value comes back as null.
        this.AreaCode = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getAddress() {
        return this.Address;
    }

    public final String getArea() {
        return this.Area;
    }

    public final String getAreaCode() {
        return this.AreaCode;
    }

    public final int getID() {
        return this.ID;
    }

    public final int getIsDefault() {
        return this.IsDefault;
    }

    public final String getMobile() {
        return this.Mobile;
    }

    public final String getPhone() {
        return this.Phone;
    }

    public final String getReceiver() {
        return this.Receiver;
    }

    public final void setAddress(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Address = str;
    }

    public final void setArea(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Area = str;
    }

    /**
     * No null check, consistent with AreaCode being allowed to hold null.
     */
    public final void setAreaCode(String str) {
        this.AreaCode = str;
    }

    public final void setID(int i) {
        this.ID = i;
    }

    public final void setIsDefault(int i) {
        this.IsDefault = i;
    }

    public final void setMobile(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Mobile = str;
    }

    public final void setPhone(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Phone = str;
    }

    public final void setReceiver(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Receiver = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Same order as the constructor reads, with the two ints in the second and seventh
        // positions.
        parcel.writeString(this.Phone);
        parcel.writeInt(this.ID);
        parcel.writeString(this.Receiver);
        parcel.writeString(this.Mobile);
        parcel.writeString(this.Area);
        parcel.writeString(this.Address);
        parcel.writeInt(this.IsDefault);
        parcel.writeString(this.AreaCode);
    }

    public static final class CREATOR implements Parcelable.Creator<UserAddressEntity> {
        private CREATOR() {
        }

        /**
         * The marker argument is ignored.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public UserAddressEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new UserAddressEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public UserAddressEntity[] newArray(int i) {
            // Returns an array of i null slots.
            return new UserAddressEntity[i];
        }
    }
}
