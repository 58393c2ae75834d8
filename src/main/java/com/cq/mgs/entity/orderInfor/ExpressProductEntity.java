/*
 * Describes one product line inside a shipment: ID, Name, Img, CurPriceBefore, CurPricePoint and
 * Qty, all kept as strings. It moves across Android components as a Parcelable. writeToParcel and
 * the Parcel constructor walk the six fields in one shared order, and CREATOR builds instances
 * from a parcel, which is how ExpressFlowWrapEntity rebuilds its OrderProduct list. Every field
 * starts as "", and neither the setters nor the parcel path ever store null.
 */
package com.cq.mgs.entity.orderInfor;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpressProductEntity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    private String CurPriceBefore = "";
    private String CurPricePoint = "";
    private String ID = "";
    private String Img = "";
    private String Name = "";
    /**
     * Qty is a string like the prices, so any arithmetic on it needs parsing by the caller; a
     * value such as "2" comes back exactly as it was stored.
     */
    private String Qty = "";

    public ExpressProductEntity() {
    }

    public final String getCurPriceBefore() {
        return this.CurPriceBefore;
    }

    public final String getCurPricePoint() {
        return this.CurPricePoint;
    }

    public final String getID() {
        return this.ID;
    }

    public final String getImg() {
        return this.Img;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getQty() {
        return this.Qty;
    }

    /**
     * Throws before assigning when given null, which is what keeps every field of this class
     * non-null. The five setters below do the same.
     */
    public final void setCurPriceBefore(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.CurPriceBefore = str;
    }

    public final void setCurPricePoint(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.CurPricePoint = str;
    }

    public final void setID(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ID = str;
    }

    public final void setImg(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Img = str;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Name = str;
    }

    public final void setQty(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Qty = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order ID, Name, Img, CurPriceBefore, CurPricePoint, Qty must match the read
        // order in the Parcel constructor one for one.
        parcel.writeString(this.ID);
        parcel.writeString(this.Name);
        parcel.writeString(this.Img);
        parcel.writeString(this.CurPriceBefore);
        parcel.writeString(this.CurPricePoint);
        parcel.writeString(this.Qty);
    }

    public ExpressProductEntity(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.CurPriceBefore = "";
        this.CurPricePoint = "";
        this.ID = "";
        this.Img = "";
        this.Name = "";
        this.Qty = "";
        // Each read falls back to "" when the parcel holds a null string, so a product rebuilt
        // from a parcel written elsewhere still keeps the non-null rule.
        String readString = parcel.readString();
        String str = "";
        this.ID = readString == null ? str : readString;
        String readString2 = parcel.readString();
        this.Name = readString2 == null ? str : readString2;
        String readString3 = parcel.readString();
        this.Img = readString3 == null ? str : readString3;
        String readString4 = parcel.readString();
        this.CurPriceBefore = readString4 == null ? str : readString4;
        String readString5 = parcel.readString();
        this.CurPricePoint = readString5 == null ? str : readString5;
        String readString6 = parcel.readString();
        this.Qty = readString6 != null ? readString6 : str;
    }

    public static final class CREATOR implements Parcelable.Creator<ExpressProductEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ExpressProductEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ExpressProductEntity(parcel);
        }

        @Override
        public ExpressProductEntity[] newArray(int i) {
            return new ExpressProductEntity[i];
        }
    }
}
