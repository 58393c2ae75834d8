/*
 * Extends ProductDetailEntity with a purchase quantity that starts at 1.0, and adds that quantity
 * to the parent's Parcel form. The Parcel constructor lets the parent read its fields first and
 * then reads qty; writeToParcel has the parent write first and then appends qty. As a result, the
 * double always sits after all of the parent's data.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonProductDetailEntity extends ProductDetailEntity {

    public static final CREATOR CREATOR = new CREATOR(null);
    private double qty = 1.0d;

    public CommonProductDetailEntity() {
    }

    public final double getQty() {
        return this.qty;
    }

    public final void setQty(double qty) {
        this.qty = qty;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public CommonProductDetailEntity(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This read must follow super(parcel), because the parent's fields come first in the
        // Parcel; reading qty earlier would take bytes that belong to the parent.
        this.qty = parcel.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        // Appended after the parent's data to match the read in the Parcel constructor.
        parcel.writeDouble(this.qty);
    }


    public static final class CREATOR implements Parcelable.Creator<CommonProductDetailEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CommonProductDetailEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CommonProductDetailEntity(parcel);
        }

        @Override
        public CommonProductDetailEntity[] newArray(int size) {
            return new CommonProductDetailEntity[size];
        }
    }
}
