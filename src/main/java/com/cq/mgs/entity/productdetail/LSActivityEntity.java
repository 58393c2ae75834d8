/*
 * Holds one activity record (ID, numeric type, title, usage text, begin and end dates) and carries
 * it between components through an Android Parcel. The no-arg constructor fills every field with
 * an empty string or 0. The Parcel constructor reads the fields in the exact order writeToParcel
 * writes them, so the two methods must always change together. CREATOR is the hook the Parcelable
 * framework calls to rebuild single instances and arrays.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LSActivityEntity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    private String ActivityID;
    private Integer ActivityType;
    private String BeginDate;
    private String EndDate;
    private String Title;
    private String UseDesc;

    public LSActivityEntity() {
        this.ActivityID = "";
        this.ActivityType = 0;
        this.Title = "";
        this.UseDesc = "";
        this.BeginDate = "";
        this.EndDate = "";
    }

    /**
     * Runs this() first, then overwrites each default in the order ActivityID, ActivityType,
     * Title, UseDesc, BeginDate, EndDate. The string fields are taken straight from readString, so
     * a string written as null comes back null rather than empty.
     */
    public LSActivityEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.ActivityID = parcel.readString();
        // ActivityType travels as a plain int, so a null type written as 0 is rebuilt as 0, not
        // null.
        this.ActivityType = Integer.valueOf(parcel.readInt());
        this.Title = parcel.readString();
        this.UseDesc = parcel.readString();
        this.BeginDate = parcel.readString();
        this.EndDate = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public final String getActivityID() {
        return this.ActivityID;
    }

    public final Integer getActivityType() {
        return this.ActivityType;
    }

    public final String getBeginDate() {
        return this.BeginDate;
    }

    public final String getEndDate() {
        return this.EndDate;
    }

    public final String getTitle() {
        return this.Title;
    }

    public final String getUseDesc() {
        return this.UseDesc;
    }

    public final void setActivityID(String str) {
        this.ActivityID = str;
    }

    public final void setActivityType(Integer num) {
        this.ActivityType = num;
    }

    public final void setBeginDate(String str) {
        this.BeginDate = str;
    }

    public final void setEndDate(String str) {
        this.EndDate = str;
    }

    public final void setTitle(String str) {
        this.Title = str;
    }

    public final void setUseDesc(String str) {
        this.UseDesc = str;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.ActivityID);
        // Unboxing a null Integer would throw, so a missing type is written as 0 instead.
        Integer num = this.ActivityType;
        parcel.writeInt(num != null ? num.intValue() : 0);
        parcel.writeString(this.Title);
        parcel.writeString(this.UseDesc);
        parcel.writeString(this.BeginDate);
        parcel.writeString(this.EndDate);
    }

    /**
     * The framework rebuilds objects through createFromParcel, which delegates to the Parcel
     * constructor; newArray only sizes typed arrays.
     */
    public static final class CREATOR implements android.os.Parcelable.Creator<LSActivityEntity> {
        private CREATOR() {
        }

        /**
         * The marker argument is ignored. It lets the static CREATOR field be built while the
         * no-arg constructor stays private.
         */
        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public LSActivityEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LSActivityEntity(parcel);
        }

        public LSActivityEntity[] newArray(int i) {
            return new LSActivityEntity[i];
        }
    }
}
