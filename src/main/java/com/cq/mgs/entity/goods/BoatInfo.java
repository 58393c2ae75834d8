/*
 * Moves a ship's list entry between screens as a Parcel: writeToParcel flattens the four strings,
 * and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.cq.mgs.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One big ship in a list. Parcelable so a chosen ship can go back through the "shipmessage" extra.
 * Fields go through the parcel as FlowNO, ShipName, LinkMan, LinkPhone.
 */
public class BoatInfo implements Parcelable {

    private String FlowNO;
    private String ShipName;
    private String LinkMan;
    private String LinkPhone;

    /**
     * Reads are by position only, so a string added to writeToParcel but not here would shift
     * every later field by one.
     */
    protected BoatInfo(Parcel in) {
        FlowNO = in.readString();
        ShipName = in.readString();
        LinkMan = in.readString();
        LinkPhone = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparceling, so it must stay public
     * and static.
     */
    public static final Creator<BoatInfo> CREATOR = new Creator<BoatInfo>() {
        @Override
        public BoatInfo createFromParcel(Parcel in) {
            return new BoatInfo(in);
        }

        @Override
        public BoatInfo[] newArray(int size) {
            return new BoatInfo[size];
        }
    };

    public String getFlowNO() {
        return FlowNO;
    }

    public String getShipName() {
        return ShipName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(FlowNO);
        dest.writeString(ShipName);
        dest.writeString(LinkMan);
        dest.writeString(LinkPhone);
    }
}
