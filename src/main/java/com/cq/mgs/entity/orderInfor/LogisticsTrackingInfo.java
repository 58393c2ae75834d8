/*
 * Forms the top level of a carrier tracking result: the carrier's name, an overall status, TakeNo,
 * and a list of LogisticsTrackingEntity groups, each holding its own records. All four fields
 * start non-null and every setter throws on null, so callers can read them without null checks.
 */
package com.cq.mgs.entity.orderInfor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LogisticsTrackingInfo {
    private String CarrierName = "";
    private ArrayList<LogisticsTrackingEntity> Items = new ArrayList<>();
    private String Status = "";
    private String TakeNo = "";

    public final String getCarrierName() {
        return this.CarrierName;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this object.
     */
    public final ArrayList<LogisticsTrackingEntity> getItems() {
        return this.Items;
    }

    public final String getStatus() {
        return this.Status;
    }

    public final String getTakeNo() {
        return this.TakeNo;
    }

    public final void setCarrierName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.CarrierName = str;
    }

    public final void setItems(ArrayList<LogisticsTrackingEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.Items = arrayList;
    }

    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Status = str;
    }

    public final void setTakeNo(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.TakeNo = str;
    }
}
