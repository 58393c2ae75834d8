/*
 * Carries four String values and implements Parcelable so instances can be flattened into an
 * Android Parcel and rebuilt. writeToParcel writes the fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.cq.mgs.entity.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

public class AppraiseProductEntity implements Parcelable {

    /**
     * Android looks up a public static field with exactly this name when unparceling, so renaming
     * it breaks reconstruction.
     */
    public static final Creator<AppraiseProductEntity> CREATOR = new Creator<AppraiseProductEntity>() {//生成器
        @Override
        public AppraiseProductEntity createFromParcel(Parcel in) {
            return new AppraiseProductEntity(in);//反序列化对象
        }

        @Override
        public AppraiseProductEntity[] newArray(int size) {
            return new AppraiseProductEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 signals that the flattened form holds no file descriptors.
        return 0;
    }

    private String OrderID;
    private String ProductID;
    private String ProductName;
    private String ProductImage;


    public String getOrderID() {
        return OrderID;
    }

    public String getProductID() {
        return ProductID;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setOrderID(String str) {
        OrderID = str;
    }

    public void setProductID(String str) {
        ProductID = str;
    }

    public void setProductImage(String str) {
        ProductImage = str;
    }

    public void setProductName(String str) {
        ProductName = str;
    }

    /**
     * Reads must match writeToParcel's order exactly; changing one side alone shifts every later
     * value into the wrong field.
     */
    protected AppraiseProductEntity(Parcel in) {
        OrderID = in.readString();
        ProductID = in.readString();
        ProductName = in.readString();
        ProductImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderID);
        dest.writeString(ProductID);
        dest.writeString(ProductName);
        dest.writeString(ProductImage);
    }
}
