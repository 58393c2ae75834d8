/*
 * Bundles one shipment's header strings with its list of shipped products and its list of trace
 * steps, and passes the whole tree across Android components as a Parcelable. writeToParcel writes
 * ExpressTitle, ExpressName and ExpressNum, then the OrderProduct list and the Logistics list. The
 * Parcel constructor reads the same five items in that order and hands each list element to
 * ExpressProductEntity.CREATOR or ExpressFlowEntity.CREATOR. Reordering either side alone makes
 * every later read land on the wrong data.
 */
package com.cq.mgs.entity.orderInfor;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ExpressFlowWrapEntity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * Neither list field has an initializer, so an instance built with the no-argument constructor
     * returns null from getLogistics and getOrderProduct until a setter or the Parcel constructor
     * fills them.
     */
    private ArrayList<ExpressFlowEntity> Logistics;
    private String ExpressName = "";
    private String ExpressNum = "";
    private String ExpressTitle = "";
    private ArrayList<ExpressProductEntity> OrderProduct;

    public ExpressFlowWrapEntity() {
    }

    public final String getExpressName() {
        return this.ExpressName;
    }

    public final String getExpressNum() {
        return this.ExpressNum;
    }

    public final String getExpressTitle() {
        return this.ExpressTitle;
    }

    public final ArrayList<ExpressFlowEntity> getLogistics() {
        return this.Logistics;
    }

    public final ArrayList<ExpressProductEntity> getOrderProduct() {
        return this.OrderProduct;
    }

    /**
     * The three string setters throw on null, so these fields stay non-null once set. The two list
     * setters accept null and store it.
     */
    public final void setExpressName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ExpressName = str;
    }

    public final void setExpressNum(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ExpressNum = str;
    }

    public final void setExpressTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ExpressTitle = str;
    }

    public final void setLogistics(ArrayList<ExpressFlowEntity> arrayList) {
        this.Logistics = arrayList;
    }

    public final void setOrderProduct(ArrayList<ExpressProductEntity> arrayList) {
        this.OrderProduct = arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.ExpressTitle);
        parcel.writeString(this.ExpressName);
        parcel.writeString(this.ExpressNum);
        parcel.writeTypedList(this.OrderProduct);
        parcel.writeTypedList(this.Logistics);
    }

    public ExpressFlowWrapEntity(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.ExpressName = "";
        this.ExpressNum = "";
        this.ExpressTitle = "";
        // Each header string falls back to "" when the parcel holds null, which keeps the non-null
        // rule that the string setters enforce.
        String readString = parcel.readString();
        String str = "";
        this.ExpressTitle = readString == null ? str : readString;
        String readString2 = parcel.readString();
        this.ExpressName = readString2 == null ? str : readString2;
        String readString3 = parcel.readString();
        this.ExpressNum = readString3 == null ? str : readString3;
        // In a freshly constructed object OrderProduct is still null at this point, so a new list
        // is created and then filled in place by readTypedList. The same happens for Logistics
        // below.
        if (this.OrderProduct == null) {
            this.OrderProduct = new ArrayList<>();
        }
        ArrayList<ExpressProductEntity> arrayList = this.OrderProduct;
        Intrinsics.checkNotNull(arrayList);
        parcel.readTypedList(arrayList, ExpressProductEntity.CREATOR);
        if (this.Logistics == null) {
            this.Logistics = new ArrayList<>();
        }
        ArrayList<ExpressFlowEntity> arrayList2 = this.Logistics;
        Intrinsics.checkNotNull(arrayList2);
        parcel.readTypedList(arrayList2, ExpressFlowEntity.CREATOR);
    }

    public static final class CREATOR implements Parcelable.Creator<ExpressFlowWrapEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ExpressFlowWrapEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ExpressFlowWrapEntity(parcel);
        }

        @Override
        public ExpressFlowWrapEntity[] newArray(int i) {
            return new ExpressFlowWrapEntity[i];
        }
    }
}
