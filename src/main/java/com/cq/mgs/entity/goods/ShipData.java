/*
 * Carries one voyage row between screens as a Parcel. writeToParcel writes nine strings in a fixed
 * order, and CREATOR rebuilds the row by calling the Parcel constructor, which reads them back in
 * that order. The getters only expose the values.
 */
package com.cq.mgs.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ship date (a voyage with its goods). Parcelable so a row can be passed through the
 * "shipgoods" extra. IsAnytime "1" means the ship leaves at any time and ShipDate is not shown.
 */
public class ShipData implements Parcelable {

    private String ShipNO;
    private String Origin;
    private String Destination;
    private String Goods;
    /**
     * Kept as text, so the "1" check on it must compare strings; it reads null if never set.
     */
    private String IsAnytime;
    private String ShipDate;
    private String Tonnage;
    private String LinkMan;
    private String LinkPhone;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ShipData(Parcel in) {
        ShipNO = in.readString();
        Origin = in.readString();
        Destination = in.readString();
        Goods = in.readString();
        IsAnytime = in.readString();
        ShipDate = in.readString();
        Tonnage = in.readString();
        LinkMan = in.readString();
        LinkPhone = in.readString();
    }

    /**
     * The exact name CREATOR is what Android looks up when unparceling this type.
     */
    public static final Creator<ShipData> CREATOR = new Creator<ShipData>() {
        @Override
        public ShipData createFromParcel(Parcel in) {
            return new ShipData(in);
        }

        @Override
        public ShipData[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new ShipData[size];
        }
    };

    public String getShipNO() {
        return ShipNO;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getDestination() {
        return Destination;
    }

    public String getGoods() {
        return Goods;
    }

    public String getIsAnytime() {
        return IsAnytime;
    }

    public String getShipDate() {
        return ShipDate;
    }

    public String getTonnage() {
        return Tonnage;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change here must be mirrored in the constructor. A string added after ShipNO but not
        // read back would land in Origin and push every later field one place down.
        dest.writeString(ShipNO);
        dest.writeString(Origin);
        dest.writeString(Destination);
        dest.writeString(Goods);
        dest.writeString(IsAnytime);
        dest.writeString(ShipDate);
        dest.writeString(Tonnage);
        dest.writeString(LinkMan);
        dest.writeString(LinkPhone);
    }
}
