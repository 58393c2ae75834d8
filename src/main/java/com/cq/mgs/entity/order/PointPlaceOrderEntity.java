/*
 * A smaller set of order options, one flag and two ints, parcelled in the order flag byte,
 * ExpressCheck, Delivery, which the Parcel constructor reads back in the same order.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public final class PointPlaceOrderEntity implements Parcelable {

    private boolean TakeTimeShow;
    /**
     * Unlike ExpressCheck in PlaceOrderEntity, this one starts at 0 when built with the
     * no-argument constructor.
     */
    private int ExpressCheck;
    private int Delivery;

    public PointPlaceOrderEntity() {
    }

    public PointPlaceOrderEntity(Parcel in) {
        TakeTimeShow = (in.readByte() != 0);     //TakeTimeShow == true if byte != 0
        ExpressCheck = in.readInt();
        Delivery = in.readInt();
    }

    public static final Creator<PointPlaceOrderEntity> CREATOR = new Creator<PointPlaceOrderEntity>() {
        @Override
        public PointPlaceOrderEntity createFromParcel(Parcel in) {
            return new PointPlaceOrderEntity(in);
        }

        @Override
        public PointPlaceOrderEntity[] newArray(int size) {
            return new PointPlaceOrderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (TakeTimeShow ? 1 : 0));     //if TakeTimeShow == true, byte == 1
        dest.writeInt(ExpressCheck);
        dest.writeInt(Delivery);
    }

    public final boolean getTakeTimeShow() {
        return TakeTimeShow;
    }

    public final void setTakeTimeShow(boolean takeTimeShow) {
        TakeTimeShow = takeTimeShow;
    }

    public final int getExpressCheck() {
        return ExpressCheck;
    }

    /**
     * Any int is accepted without checks and sent as is by writeToParcel.
     */
    public final void setExpressCheck(int expressCheck) {
        ExpressCheck = expressCheck;
    }

    public final int getDelivery() {
        return Delivery;
    }

    public final void setDelivery(int delivery) {
        Delivery = delivery;
    }

}
