/*
 * Adds an order quantity (qty, starting at 1) to the product detail entity and extends its parcel
 * format by one double appended after every base field. writeToParcel calls the base writer first
 * and then writes qty, while the parcel constructor lets the base constructor read its fields
 * before reading qty, so both orders match.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SandProductDetailEntity extends ProductDetailEntity {
  private double qty = 1;  //指定下单的份数

  public final double getQty() {
    return this.qty;
  }


  public final void setQty(double qty) {
    this.qty = qty;
  }

  /**
   * Hides the base CREATOR, so a parcel rebuilt through this class yields the subclass with qty
   * restored.
   */
  @NotNull
  public static final SandProductDetailEntity.CREATOR CREATOR = new SandProductDetailEntity.CREATOR(null);

  public int describeContents() {
    return 0;
  }

  public SandProductDetailEntity() {
  }

  public SandProductDetailEntity(Parcel parcel) {
    super(parcel);
    // Read last because super.writeToParcel runs before qty is written.
    this.qty = parcel.readDouble();
  }

  public static final class CREATOR implements Parcelable.Creator<SandProductDetailEntity> {

    private CREATOR() {
    }

    public CREATOR(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public SandProductDetailEntity createFromParcel( @NotNull  Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new SandProductDetailEntity(parcel);
    }

    @NotNull
    public SandProductDetailEntity[] newArray(int size) {
      return new SandProductDetailEntity[size];
    }
  }

  public void writeToParcel( @NotNull  Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    super.writeToParcel(parcel, flags);
    parcel.writeDouble(this.qty);
  }
}
