/*
 * Holds one coupon's details together with a checked flag and a canSuperposed flag, and lets it be
 * written to and read back from an Android Parcel. The no-argument constructor sets every string
 * to empty and canSuperposed to true. The Parcel constructor runs it first, then overwrites each
 * field in the exact order writeToParcel writes them. The nested CREATOR builds instances only
 * through that Parcel constructor, so the read order there and the write order in writeToParcel
 * must be kept in step.
 */
package com.cq.mgs.entity.my;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CouponInfoEntity implements Parcelable {
  /**
   * Android locates the factory through this static field named CREATOR; the null marker argument
   * only selects the public constructor.
   */
  public static final CouponInfoEntity.CREATOR CREATOR = new CouponInfoEntity.CREATOR(null);
  private String ActiveName;
  private boolean canSuperposed;
  private String CategoryID;
  private boolean checked;
  private String CouponCategoryID;
  private String CouponID;
  private String CouponName;
  private String CouponNo;
  private String CouponType;
  private String CouponTypeName;
  private String MaxDiscount;
  private String OrderUseLimit;
  private String OverTime;
  /**
   * The only numeric field; it is parcelled with writeDouble and readDouble between CouponNo and
   * ReceiveTime.
   */
  private double Price;
  private String ProductType;
  private String ReceiveTime;
  private String UseDescription;

  public CouponInfoEntity() {
    this.CouponID = "";
    this.CouponNo = "";
    this.ReceiveTime = "";
    this.OverTime = "";
    this.CouponName = "";
    this.ActiveName = "";
    this.UseDescription = "";
    this.CouponTypeName = "";
    this.CouponType = "";
    this.OrderUseLimit = "";
    this.CategoryID = "";
    this.ProductType = "";
    this.CouponCategoryID = "";
    // canSuperposed is the only flag that starts true; checked keeps Java's default of false.
    this.canSuperposed = true;
    this.MaxDiscount = "";
  }

  public CouponInfoEntity(Parcel parcel) {
    // Runs the defaults first, so a field differs from its default only where the parcel supplies
    // a value for it.
    this();
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    String value = parcel.readString();
    // CouponID and CouponNo are the only strings turned from null into empty here, matching their
    // setters, which reject null; the later string reads can leave fields null.
    String couponNo = "";
    if (value == null) {
      value = "";
    }

    this.CouponID = value;
    value = parcel.readString();
    if (value != null) {
      couponNo = value;
    }

    this.CouponNo = couponNo;
    // Reads the double written third by writeToParcel; the position must match exactly because a
    // Parcel carries no field names.
    this.Price = parcel.readDouble();
    this.ReceiveTime = parcel.readString();
    this.OverTime = parcel.readString();
    this.CouponName = parcel.readString();
    this.ActiveName = parcel.readString();
    this.UseDescription = parcel.readString();
    this.CouponTypeName = parcel.readString();
    this.CouponType = parcel.readString();
    this.OrderUseLimit = parcel.readString();
    this.CategoryID = parcel.readString();
    this.ProductType = parcel.readString();
    boolean flag;
    // Any non-zero byte reads as true; writeToParcel writes 1 for true and 0 for false, so checked
    // round-trips exactly.
    if (parcel.readByte() != 0) {
      flag = true;
    } else {
      flag = false;
    }

    this.checked = flag;
    // Same decoding for canSuperposed; a parcelled false overrides the true set by the no-argument
    // constructor.
    if (parcel.readByte() != 0) {
      flag = true;
    } else {
      flag = false;
    }

    this.canSuperposed = flag;
    // The last two strings come after both flag bytes, mirroring the tail of writeToParcel.
    this.CouponCategoryID = parcel.readString();
    this.MaxDiscount = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final String getActiveName() {
    return this.ActiveName;
  }

  public final boolean getCanSuperposed() {
    return this.canSuperposed;
  }

  public final String getCategoryID() {
    return this.CategoryID;
  }

  public final boolean getChecked() {
    return this.checked;
  }

  public final String getCouponCategoryID() {
    return this.CouponCategoryID;
  }

  public final String getCouponID() {
    return this.CouponID;
  }

  public final String getCouponName() {
    return this.CouponName;
  }

  public final String getCouponNo() {
    return this.CouponNo;
  }

  public final String getCouponType() {
    return this.CouponType;
  }

  public final String getCouponTypeName() {
    return this.CouponTypeName;
  }

  public final String getMaxDiscount() {
    return this.MaxDiscount;
  }

  public final String getOrderUseLimit() {
    return this.OrderUseLimit;
  }

  public final String getOverTime() {
    return this.OverTime;
  }

  public final double getPrice() {
    return this.Price;
  }

  public final String getProductType() {
    return this.ProductType;
  }

  public final String getReceiveTime() {
    return this.ReceiveTime;
  }

  public final String getUseDescription() {
    return this.UseDescription;
  }

  public final void setActiveName(String value) {
    this.ActiveName = value;
  }

  public final void setCanSuperposed(boolean value) {
    this.canSuperposed = value;
  }

  public final void setCategoryID(String value) {
    this.CategoryID = value;
  }

  public final void setChecked(boolean value) {
    this.checked = value;
  }

  public final void setCouponCategoryID(String value) {
    this.CouponCategoryID = value;
  }

  public final void setCouponID(String value) {
    // Throws on null, keeping CouponID non-null when it is set through here; all other string
    // setters in this class except setCouponNo accept null.
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.CouponID = value;
  }

  public final void setCouponName(String value) {
    this.CouponName = value;
  }

  public final void setCouponNo(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.CouponNo = value;
  }

  public final void setCouponType(String value) {
    this.CouponType = value;
  }

  public final void setCouponTypeName(String value) {
    this.CouponTypeName = value;
  }

  public final void setMaxDiscount(String value) {
    this.MaxDiscount = value;
  }

  public final void setOrderUseLimit(String value) {
    this.OrderUseLimit = value;
  }

  public final void setOverTime(String value) {
    this.OverTime = value;
  }

  public final void setPrice(double value) {
    this.Price = value;
  }

  public final void setProductType(String value) {
    this.ProductType = value;
  }

  public final void setReceiveTime(String value) {
    this.ReceiveTime = value;
  }

  public final void setUseDescription(String value) {
    this.UseDescription = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // The write order is the wire format: CouponID, CouponNo, Price, ten strings, two flag bytes,
    // then CouponCategoryID and MaxDiscount.
    parcel.writeString(this.CouponID);
    parcel.writeString(this.CouponNo);
    parcel.writeDouble(this.Price);
    parcel.writeString(this.ReceiveTime);
    parcel.writeString(this.OverTime);
    parcel.writeString(this.CouponName);
    parcel.writeString(this.ActiveName);
    parcel.writeString(this.UseDescription);
    parcel.writeString(this.CouponTypeName);
    parcel.writeString(this.CouponType);
    parcel.writeString(this.OrderUseLimit);
    parcel.writeString(this.CategoryID);
    parcel.writeString(this.ProductType);
    // Each flag is one byte, 1 or 0, which the Parcel constructor decodes by testing for non-zero.
    parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    parcel.writeByte(this.canSuperposed ? (byte) 1 : (byte) 0);
    parcel.writeString(this.CouponCategoryID);
    parcel.writeString(this.MaxDiscount);
  }

  public static final class CREATOR implements Parcelable.Creator<CouponInfoEntity> {
    private CREATOR() {
    }

    /**
     * Public entry used by the CREATOR field with a null marker; the private constructor does the
     * work.
     */
    public CREATOR(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public CouponInfoEntity createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Hands all decoding to the Parcel constructor, so the read-side field order is defined in
      // one place.
      return new CouponInfoEntity(parcel);
    }

    @Override
    public CouponInfoEntity[] newArray(int size) {
      // Returns an array of nulls of the requested size for the framework to fill.
      return new CouponInfoEntity[size];
    }
  }
}
