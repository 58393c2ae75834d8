/*
 * Holds one step of a shipment trace as three strings (OperDate, Message, Status) and carries it
 * between Android components as a Parcelable. writeToParcel writes the three strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Because the order is shared, both sides must always be changed together.
 */
package com.cq.mgs.entity.orderInfor;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpressFlowEntity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * Fields start as empty strings, but the setters and the Parcel constructor store whatever
     * they receive, so any of them can end up holding null.
     */
    private String OperDate = "";
    private String Message = "";
    private String Status = "";

    public ExpressFlowEntity() {
    }

    public final String getMessage() {
        return this.Message;
    }

    public final String getOperDate() {
        return this.OperDate;
    }

    public final String getStatus() {
        return this.Status;
    }

    public final void setMessage(String str) {
        this.Message = str;
    }

    public final void setOperDate(String str) {
        this.OperDate = str;
    }

    public final void setStatus(String str) {
        this.Status = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.OperDate);
        parcel.writeString(this.Message);
        parcel.writeString(this.Status);
    }

    /**
     * Reads OperDate, Message and Status in the order writeToParcel wrote them. A null string in
     * the parcel stays null here, whereas ExpressFlowWrapEntity and ExpressProductEntity replace
     * it with an empty string.
     */
    public ExpressFlowEntity(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.OperDate = "";
        this.Message = "";
        this.Status = "";
        this.OperDate = parcel.readString();
        this.Message = parcel.readString();
        this.Status = parcel.readString();
    }

    public static final class CREATOR implements Parcelable.Creator<ExpressFlowEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ExpressFlowEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ExpressFlowEntity(parcel);
        }

        @Override
        public ExpressFlowEntity[] newArray(int i) {
            return new ExpressFlowEntity[i];
        }
    }
}
