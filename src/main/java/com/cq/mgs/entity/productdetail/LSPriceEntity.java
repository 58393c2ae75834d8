/*
 * Describes one purchasable price option on top of BaseLSPriceEntity and moves it through a
 * Parcel. The option carries a name, a delivery code, a selection flag, several string codes, a
 * tax-inclusive sale price kept as text, an image, pack specification, and two Double quantities.
 * Serialisation writes the parent's fields first, then this class's fields. The Parcel constructor
 * reads them back in the same sequence, so inserting or reordering a field on one side alone would
 * shift every later value. isBuyTimesOne is the only derived value and reads BuyTimes.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;

import com.cq.mgs.util.DoubleUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LSPriceEntity extends BaseLSPriceEntity {
    public static final CREATOR CREATOR = new CREATOR(null);

    private Double ActiveQty;
    private Double BuyTimes;
    private int delivery;
    private String MtlPrLt;
    private String Name;
    private String PackSpec;
    private boolean selected;
    private String SkuImg;
    private String TaxSalePrice;
    private String WmsMtlNo;

    public LSPriceEntity() {
        this.Name = "";
        this.WmsMtlNo = "";
        this.TaxSalePrice = "";
        this.SkuImg = "";
        this.MtlPrLt = "";
        this.ActiveQty = Double.valueOf(0.0d);
        // BuyTimes defaults to 1.0 while ActiveQty defaults to 0.0. delivery and selected keep
        // their zero defaults.
        this.BuyTimes = Double.valueOf(1.0d);
        this.PackSpec = "";
    }

    public LSPriceEntity(Parcel parcel) {
        // The parent reads its share of the Parcel first. Everything below must follow in the
        // order writeToParcel used after its own super call.
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.Name = parcel.readString();
        this.delivery = parcel.readInt();
        // One byte per flag: 0 is false and anything else is true.
        this.selected = parcel.readByte() != ((byte) 0);
        this.WmsMtlNo = parcel.readString();
        this.TaxSalePrice = parcel.readString();
        this.SkuImg = parcel.readString();
        this.MtlPrLt = parcel.readString();
        this.ActiveQty = Double.valueOf(parcel.readDouble());
        // A null BuyTimes is written as 0.0, so it comes back as 0.0, not the 1.0 default.
        this.BuyTimes = Double.valueOf(parcel.readDouble());
        this.PackSpec = parcel.readString();
    }

    /**
     * Static factory the framework uses to rebuild LSPriceEntity objects and arrays from a Parcel.
     */
    public static final class CREATOR implements android.os.Parcelable.Creator<LSPriceEntity> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public LSPriceEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LSPriceEntity(parcel);
        }

        public LSPriceEntity[] newArray(int i) {
            return new LSPriceEntity[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public final Double getActiveQty() {
        return this.ActiveQty;
    }

    public final Double getBuyTimes() {
        return this.BuyTimes;
    }

    public final int getDelivery() {
        return this.delivery;
    }

    public final String getMtlPrLt() {
        return this.MtlPrLt;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getPackSpec() {
        return this.PackSpec;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getSkuImg() {
        return this.SkuImg;
    }

    public final String getTaxSalePrice() {
        return this.TaxSalePrice;
    }

    public final String getWmsMtlNo() {
        return this.WmsMtlNo;
    }

    /**
     * True only when DoubleUtil.isWholeNumber accepts BuyTimes and its int cast equals 1. The cast
     * alone truncates, so 1.5 would also cast to 1, which is why the whole-number test comes
     * first.
     */
    public final boolean isBuyTimesOne() {
        Double d = this.BuyTimes;
        // Throws when BuyTimes is null, for example after setBuyTimes(null), so callers must keep
        // it set.
        Intrinsics.checkNotNull(d);
        return DoubleUtil.isWholeNumber(d) && ((int) this.BuyTimes.doubleValue()) == 1;
    }

    public final void setActiveQty(Double d) {
        this.ActiveQty = d;
    }

    public final void setBuyTimes(Double d) {
        this.BuyTimes = d;
    }

    public final void setDelivery(int i) {
        this.delivery = i;
    }

    public final void setMtlPrLt(String str) {
        this.MtlPrLt = str;
    }

    public final void setName(String str) {
        this.Name = str;
    }

    public final void setPackSpec(String str) {
        this.PackSpec = str;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final void setSkuImg(String str) {
        this.SkuImg = str;
    }

    public final void setTaxSalePrice(String str) {
        this.TaxSalePrice = str;
    }

    public final void setWmsMtlNo(String str) {
        this.WmsMtlNo = str;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Parent fields must be written before this class's fields to match the Parcel
        // constructor.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.Name);
        parcel.writeInt(this.delivery);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeString(this.WmsMtlNo);
        parcel.writeString(this.TaxSalePrice);
        parcel.writeString(this.SkuImg);
        parcel.writeString(this.MtlPrLt);
        Double d = this.ActiveQty;
        // Null Doubles are flattened to 0.0 because writeDouble takes a primitive.
        parcel.writeDouble(d != null ? d.doubleValue() : 0.0d);
        Double d2 = this.BuyTimes;
        parcel.writeDouble(d2 != null ? d2.doubleValue() : 0.0d);
        parcel.writeString(this.PackSpec);
    }
}
