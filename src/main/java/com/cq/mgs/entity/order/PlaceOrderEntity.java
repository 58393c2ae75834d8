/*
 * Holds the order-placing options as two flags and four ints, and parcels them for passing between
 * Android components. writeToParcel sends the two flags as bytes and then the four ints, and the
 * Parcel constructor reads them back in that same order; reordering either side shifts every later
 * field.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceOrderEntity implements Parcelable {

    private boolean IsChangeaddress;
    private boolean TakeTimeShow;
    /**
     * Only the no-argument constructor keeps this default; the Parcel constructor overwrites it
     * with whatever int was written.
     */
    private int ExpressCheck = 1;   //默认1
    private int Delivery;   //送货方式
    private int ConfirmType;    //确认方式
    private int IsInvoice;  //是否需要发票


    public PlaceOrderEntity() {
    }

    public PlaceOrderEntity(Parcel in) {
        // Reads the two flag bytes first; any non-zero byte means true.
        IsChangeaddress = (in.readByte() != 0);     //IsChangeaddress == true if byte != 0
        TakeTimeShow = (in.readByte() != 0);        //TakeTimeShow == true if byte != 0
        ExpressCheck = in.readInt();
        Delivery = in.readInt();
        ConfirmType = in.readInt();
        IsInvoice = in.readInt();
    }

    public static final Creator<PlaceOrderEntity> CREATOR = new Creator<PlaceOrderEntity>() {
        @Override
        public PlaceOrderEntity createFromParcel(Parcel in) {
            return new PlaceOrderEntity(in);
        }

        @Override
        public PlaceOrderEntity[] newArray(int size) {
            return new PlaceOrderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsChangeaddress ? 1 : 0));     //if IsChangeaddress == true, byte == 1
        dest.writeByte((byte) (TakeTimeShow ? 1 : 0));
        dest.writeInt(ExpressCheck);
        dest.writeInt(Delivery);
        dest.writeInt(ConfirmType);
        dest.writeInt(IsInvoice);
    }

    public final boolean getIsChangeaddress() {
        return IsChangeaddress;
    }

    public final void setIsChangeaddress(boolean isChangeaddress) {
        IsChangeaddress = isChangeaddress;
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
     * No range check is made here or in the other int setters: any value, including 0 or a
     * negative, is stored and parcelled as given.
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

    public final int getConfirmType() {
        return ConfirmType;
    }

    public final void setConfirmType(int confirmType) {
        ConfirmType = confirmType;
    }

    public final int getIsInvoice() {
        return IsInvoice;
    }

    public final void setIsInvoice(int isInvoice) {
        IsInvoice = isInvoice;
    }


}
