/*
 * Extends the ProductDetailEntity payload with points-purchase data: an int flag named
 * IsPointChangeNum, a quantity, and a list of LSPointPriceEntity options. When parcelling, the
 * parent's fields are written first through super. The three extra values follow as two ints and a
 * typed list, and the Parcel constructor reads them back in the same sequence. Both ints start at
 * 1 and the list starts empty for objects built without a Parcel.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PointProductDetailEntity extends ProductDetailEntity {
    public static final PointProductDetailEntity.CREATOR CREATOR = new PointProductDetailEntity.CREATOR(null);
    /**
     * Both ints default to 1 on direct construction; when unparcelling they are overwritten below.
     */
    private int IsPointChangeNum = 1;
    private int qty = 1;

    private ArrayList<LSPointPriceEntity> LsPointPrice = new ArrayList<>();

    public PointProductDetailEntity() {

    }

    public PointProductDetailEntity(Parcel parcel) {
        // The parent consumes its part of the Parcel first. The field initialisers then run before
        // these reads replace their values.
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.IsPointChangeNum = parcel.readInt();
        this.qty = parcel.readInt();
        // Replaces the initial empty list with the one built from the Parcel, which must match the
        // writeTypedList call below.
        this.LsPointPrice = parcel.createTypedArrayList(LSPointPriceEntity.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public final int getIsPointChangeNum() {
        return this.IsPointChangeNum;
    }

    public final ArrayList<LSPointPriceEntity> getLsPointPrice() {
        return this.LsPointPrice;
    }

    public final int getQty() {
        return this.qty;
    }

    public final void setIsPointChangeNum(int i) {
        this.IsPointChangeNum = i;
    }

    public final void setLsPointPrice(ArrayList<LSPointPriceEntity> arrayList) {
        this.LsPointPrice = arrayList;
    }

    public final void setQty(int i) {
        this.qty = i;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Parent data must come first, mirroring super(parcel) in the Parcel constructor.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.IsPointChangeNum);
        parcel.writeInt(this.qty);
        parcel.writeTypedList(this.LsPointPrice);
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<PointProductDetailEntity> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public PointProductDetailEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PointProductDetailEntity(parcel);
        }

        public PointProductDetailEntity[] newArray(int i) {
            return new PointProductDetailEntity[i];
        }
    }
}
