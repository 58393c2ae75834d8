/*
 * Holds a named attribute value with an optional Integer sort key and makes it Parcelable so it
 * can travel between components.
 */
package com.cq.mgs.entity.videov3;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductAttr implements Parcelable {

    private String Name;
    private String Value;
    private Integer Sort;

    protected ProductAttr(Parcel in) {
        Name = in.readString();
        Value = in.readString();
        // A leading byte marks whether Sort was present. A 0 byte restores null, and any other
        // byte is followed by the int value.
        if (in.readByte() == 0) {
            Sort = null;
        } else {
            Sort = in.readInt();
        }
    }

    public static final Creator<ProductAttr> CREATOR = new Creator<ProductAttr>() {
        @Override
        public ProductAttr createFromParcel(Parcel in) {
            return new ProductAttr(in);
        }

        @Override
        public ProductAttr[] newArray(int size) {
            return new ProductAttr[size];
        }
    };

    public String getName() {
        return Name;
    }

    public Integer getSort() {
        return Sort;
    }

    public String getValue() {
        return Value;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Value);
        // Writes a 0 byte for a null Sort instead of unboxing it, which would throw a
        // NullPointerException. For Sort = 5, the parcel gets byte 1 and then int 5.
        if (Sort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Sort);
        }
    }
}
