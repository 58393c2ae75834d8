/*
 * Carries a FlowId, a NowAmount and a selected flag, and moves them across Android Parcels.
 * writeToParcel writes the three values in a fixed order, and the Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order. Changing either side
 * without the other misreads every later value.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomReceiveInfoEntity
implements Parcelable {
    /**
     * Android finds this public static CREATOR field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String FlowId = "";
    private double NowAmount;
    private boolean selected;

    public CustomReceiveInfoEntity() {
    }

    public CustomReceiveInfoEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String flowId = parcel.readString();
        // A null string from the Parcel becomes "", which keeps FlowId non-null, as setFlowId also
        // requires.
        this.FlowId = flowId == null ? "" : flowId;
        this.NowAmount = parcel.readDouble();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        boolean isSelected = parcel.readByte() != 0;
        this.selected = isSelected;
    }

    public int describeContents() {
        return 0;
    }

    public final String getFlowId() {
        return this.FlowId;
    }

    public final double getNowAmount() {
        return this.NowAmount;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setFlowId(String flowId) {
        Intrinsics.checkNotNullParameter(flowId, "<set-?>");
        this.FlowId = flowId;
    }

    public final void setNowAmount(double nowAmount) {
        this.NowAmount = nowAmount;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.FlowId);
        parcel.writeDouble(this.NowAmount);
        parcel.writeByte((byte)(this.selected ? 1 : 0));
    }

    public static final class CREATOR
    implements Parcelable.Creator<CustomReceiveInfoEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CustomReceiveInfoEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CustomReceiveInfoEntity(parcel);
        }

        @Override
        public CustomReceiveInfoEntity[] newArray(int size) {
            return new CustomReceiveInfoEntity[size];
        }
    }

}
