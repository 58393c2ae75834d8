/*
 * Holds a pair of image path strings, TempSrc and ImgSrc, and lets Android pass them between
 * components as a Parcelable. The Parcel constructor, reached through CREATOR, reads TempSrc and
 * then ImgSrc, the same order writeToParcel writes them. Swapping the order on either side would
 * silently exchange the two values.
 */
package com.cq.mgs.entity.ship;

import android.os.Parcel;
import android.os.Parcelable;

public class ShipDateImg implements Parcelable {

    private String TempSrc;
    private String ImgSrc;

    protected ShipDateImg(Parcel in) {
        TempSrc = in.readString();
        ImgSrc = in.readString();
    }

    public static final Creator<ShipDateImg> CREATOR = new Creator<ShipDateImg>() {
        @Override
        public ShipDateImg createFromParcel(Parcel in) {
            return new ShipDateImg(in);
        }

        @Override
        public ShipDateImg[] newArray(int size) {
            return new ShipDateImg[size];
        }
    };

    public String getImgSrc() {
        return ImgSrc;
    }

    public void setImgSrc(String ImgSrc) {
        this.ImgSrc = ImgSrc;
    }

    public String getTempSrc() {
        return TempSrc;
    }

    public void setTempSrc(String TempSrc) {
        this.TempSrc = TempSrc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(TempSrc);
        dest.writeString(ImgSrc);
    }
}
