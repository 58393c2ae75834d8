/*
 * Describes one payment method and parcels it for passing between Android components. Four strings
 * start empty and two flags start false. The Parcel constructor turns any null string back into an
 * empty string, so an object rebuilt from a parcel never holds null text even if a setter stored
 * null before it was written. Field order in writeToParcel and the constructor must match.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayWayEntity implements Parcelable {

    private String Code = "";
    private String CodeName = "";
    private String Classname = "";
    private String ImageUrl = "";
    private boolean UploadImageCount;
    private boolean selected;

    public PayWayEntity() {
    }

    public PayWayEntity(Parcel in) {
        String code = in.readString();
        Code = (code == null ? "" : code);
        String codeName = in.readString();
        CodeName = (codeName == null ? "" : codeName);
        String classname = in.readString();
        Classname = (classname == null ? "" : classname);
        String imageUrl = in.readString();
        ImageUrl = (imageUrl == null ? "" : imageUrl);
        // Each flag travels as one byte; any non-zero byte reads as true, while writeToParcel only
        // ever writes 1 or 0.
        UploadImageCount = (in.readByte() != 0);     //UploadImageCount == true if byte != 0
        selected = (in.readByte() != 0);             //selected == true if byte != 0

    }

    public static final Creator<PayWayEntity> CREATOR = new Creator<PayWayEntity>() {
        @Override
        public PayWayEntity createFromParcel(Parcel in) {
            return new PayWayEntity(in);
        }

        @Override
        public PayWayEntity[] newArray(int size) {
            return new PayWayEntity[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings and then two flag bytes, the order the Parcel constructor expects; the
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(CodeName);
        dest.writeString(Classname);
        dest.writeString(ImageUrl);
        dest.writeByte((byte) (UploadImageCount ? 1 : 0));     //if UploadImageCount == true, byte == 1
        dest.writeByte((byte) (selected ? 1 : 0));

    }

    public final String getClassname() {
        return Classname;
    }

    public final void setClassname(String classname) {
        Classname = classname;
    }

    public final String getCode() {
        return Code;
    }

    public final void setCode(String code) {
        Code = code;
    }

    public final String getCodeName() {
        return CodeName;
    }

    public final void setCodeName(String codeName) {
        CodeName = codeName;
    }

    public final String getImageUrl() {
        return ImageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * The selection flag is parcelled too, so a chosen entry stays chosen after a trip through a
     * parcel.
     */
    public final boolean getSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean getUploadImageCount() {
        return UploadImageCount;
    }

    public final void setUploadImageCount(boolean uploadImageCount) {
        UploadImageCount = uploadImageCount;
    }

}
