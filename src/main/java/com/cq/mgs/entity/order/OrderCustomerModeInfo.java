/*
 * Holds order and SKU ids, a Type, an image URL, a float Qty, TopLeft and BtmRight floats and a
 * Status code, and carries them between Android components as a Parcelable. writeToParcel writes
 * the eight fields in one order. The Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in the same order, mixing strings, ints and floats. Any change to one side must
 * be mirrored in the other.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderCustomerModeInfo
implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    private String OrderID = "";
    private String SkuID = "";
    /**
     * Type starts at 1 and Status at 0; a Parcel read replaces both.
     */
    private int Type = 1;
    private String ImgUrl = "";
    private float Qty;
    private float TopLeft;
    private float BtmRight;
    private int Status;

    public OrderCustomerModeInfo() {
    }

    public OrderCustomerModeInfo(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String orderId = parcel.readString();
        // Null strings from the Parcel become "" here for OrderID, SkuID and ImgUrl, matching
        // their empty-string defaults.
        this.OrderID = orderId == null ? "" : orderId;
        String skuId = parcel.readString();
        this.SkuID = skuId == null ? "" : skuId;
        // The read order here, Qty then Type then TopLeft then BtmRight, differs from the field
        // declaration order and must follow writeToParcel, not the fields.
        this.Qty = parcel.readFloat();
        this.Type = parcel.readInt();
        this.TopLeft = parcel.readFloat();
        this.BtmRight = parcel.readFloat();
        String imgUrl = parcel.readString();
        this.ImgUrl = imgUrl == null ? "" : imgUrl;
        this.Status = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public final float getBtmRight() {
        return this.BtmRight;
    }

    public final String getImgUrl() {
        return this.ImgUrl;
    }

    public final String getOrderID() {
        return this.OrderID;
    }

    public final float getQty() {
        return this.Qty;
    }

    public final String getSkuID() {
        return this.SkuID;
    }

    public final int getStatus() {
        return this.Status;
    }

    public final float getTopLeft() {
        return this.TopLeft;
    }

    public final int getType() {
        return this.Type;
    }

    public final void setBtmRight(float btmRight) {
        this.BtmRight = btmRight;
    }

    /**
     * Unlike setOrderID and setSkuID, this setter accepts null, so ImgUrl can be null after a call
     * here even though the Parcel constructor never leaves it null.
     */
    public final void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public final void setOrderID(String orderId) {
        // Rejects null with an exception, which keeps OrderID non-null.
        Intrinsics.checkNotNullParameter(orderId, "<set-?>");
        this.OrderID = orderId;
    }

    public final void setQty(float qty) {
        this.Qty = qty;
    }

    public final void setSkuID(String skuId) {
        Intrinsics.checkNotNullParameter(skuId, "<set-?>");
        this.SkuID = skuId;
    }

    public final void setStatus(int status) {
        this.Status = status;
    }

    public final void setTopLeft(float topLeft) {
        this.TopLeft = topLeft;
    }

    public final void setType(int type) {
        this.Type = type;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.OrderID);
        parcel.writeString(this.SkuID);
        parcel.writeFloat(this.Qty);
        parcel.writeInt(this.Type);
        parcel.writeFloat(this.TopLeft);
        parcel.writeFloat(this.BtmRight);
        parcel.writeString(this.ImgUrl);
        parcel.writeInt(this.Status);
    }

    public static final class CREATOR
    implements Parcelable.Creator<OrderCustomerModeInfo> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public OrderCustomerModeInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OrderCustomerModeInfo(parcel);
        }

        @Override
        public OrderCustomerModeInfo[] newArray(int size) {
            return new OrderCustomerModeInfo[size];
        }
    }

}
