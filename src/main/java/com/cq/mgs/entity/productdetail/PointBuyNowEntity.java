/*
 * Bundles the data for a points-based immediate purchase: a list of CartProductItemEntity entries
 * plus one PointPlaceOrderEntity. Both pieces travel in a single Parcel. writeToParcel writes the
 * typed list first and then the nested parcelable. The Parcel constructor reads them back in that
 * same order. A fresh object from the no-arg constructor has both fields null until set.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.order.PointPlaceOrderEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PointBuyNowEntity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    private ArrayList<CartProductItemEntity> CarInfos;
    private PointPlaceOrderEntity PointCarInfo;

    public PointBuyNowEntity() {

    }

    public PointBuyNowEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // this() leaves CarInfos null, so a list is created here for readTypedList to fill. As a
        // result the list is non-null after unparcelling.
        if (this.CarInfos == null) {
            this.CarInfos = new ArrayList<>();
        }
        parcel.readTypedList(this.CarInfos, CartProductItemEntity.CREATOR);
        // Passes PointPlaceOrderEntity's class loader so the nested object's class can be resolved
        // while reading. This pairs with writeParcelable in writeToParcel.
        this.PointCarInfo = (PointPlaceOrderEntity) parcel.readParcelable(PointPlaceOrderEntity.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public final ArrayList<CartProductItemEntity> getCarInfos() {
        return this.CarInfos;
    }

    public final PointPlaceOrderEntity getPointCarInfo() {
        return this.PointCarInfo;
    }

    public final void setCarInfos(ArrayList<CartProductItemEntity> arrayList) {
        this.CarInfos = arrayList;
    }

    public final void setPointCarInfo(PointPlaceOrderEntity pointPlaceOrderEntity) {
        this.PointCarInfo = pointPlaceOrderEntity;
    }

    /**
     * The list must precede the nested object to match the read order. The flags argument is
     * passed through to the nested writeParcelable call.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeTypedList(this.CarInfos);
        parcel.writeParcelable(this.PointCarInfo, i);
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<PointBuyNowEntity> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public PointBuyNowEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PointBuyNowEntity(parcel);
        }

        public PointBuyNowEntity[] newArray(int i) {
            return new PointBuyNowEntity[i];
        }
    }
}
