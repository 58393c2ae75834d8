/*
 * Carries one coupon's id, name and maximum discount as strings and makes it Parcelable so it can
 * be passed between Android components. writeToParcel writes the three strings and the Parcel
 * constructor reads them back in the same order. CREATOR connects the platform to that
 * constructor.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCoupon implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * The three fields start as "", but the setters and the Parcel constructor store whatever they
     * receive, null included.
     */
    private String CouponID = "";

    private String CouponName = "";

    private String MaxDiscount = "";

    public ActivityCoupon() {
    }

    public final String getCouponID() {
        return this.CouponID;
    }

    public final String getCouponName() {
        return this.CouponName;
    }

    public final String getMaxDiscount() {
        return this.MaxDiscount;
    }

    public final void setCouponID(String str) {
        this.CouponID = str;
    }

    public final void setCouponName(String str) {
        this.CouponName = str;
    }

    public final void setMaxDiscount(String str) {
        this.MaxDiscount = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ActivityCoupon(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each readString pairs with the writeString at the same position in writeToParcel; a null
        // written out comes back as null.
        this.CouponID = parcel.readString();
        this.CouponName = parcel.readString();
        this.MaxDiscount = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order CouponID, CouponName, MaxDiscount must stay in step with the Parcel
        // constructor.
        parcel.writeString(this.CouponID);
        parcel.writeString(this.CouponName);
        parcel.writeString(this.MaxDiscount);
    }

    public static final class CREATOR implements Parcelable.Creator<ActivityCoupon> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ActivityCoupon createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ActivityCoupon(parcel);
        }

        @Override
        public ActivityCoupon[] newArray(int size) {
            return new ActivityCoupon[size];
        }
    }
}
