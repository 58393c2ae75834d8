/*
 * Adds a point amount and a selection flag to the shared price data of BaseLSPriceEntity and
 * parcels them. On both read and write the parent's part goes first through super, then Point as a
 * double, then selected as one byte. Any field added here or in the parent must keep that layering
 * in step on both sides.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LSPointPriceEntity extends BaseLSPriceEntity {
    public static final CREATOR CREATOR = new CREATOR(null);
    private Double Point;
    private boolean selected;

    public LSPointPriceEntity() {
        // Point starts at 0.0 and selected stays false.
        this.Point = Double.valueOf(0.0d);
    }

    public LSPointPriceEntity(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        boolean z = true;
        this.Point = Double.valueOf(parcel.readDouble());
        // Any nonzero byte is read as true; writeToParcel only ever writes 1 or 0.
        if (parcel.readByte() == ((byte) 0)) {
            z = false;
        }
        this.selected = z;
    }

    public int describeContents() {
        return 0;
    }

    public final Double getPoint() {
        return this.Point;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setPoint(Double d) {
        this.Point = d;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, i);
        Double d = this.Point;
        // A null Point is sent as 0.0, so after a round trip it is 0.0 rather than null.
        parcel.writeDouble(d != null ? d.doubleValue() : 0.0d);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<LSPointPriceEntity> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public LSPointPriceEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LSPointPriceEntity(parcel);
        }

        public LSPointPriceEntity[] newArray(int i) {
            return new LSPointPriceEntity[i];
        }
    }
}
