/*
 * Groups logistics trace records under one status heading: a status name, an image URL, a sort
 * number and the list of WmsLogisEntity records that belong to it. It is a plain holder with no
 * Parcelable support.
 */
package com.cq.mgs.entity.orderInfor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LogisticsTrackingEntity {
    private String ImgUrl = "";
    private ArrayList<WmsLogisEntity> Items = new ArrayList<>();
    /**
     * Defaults to 0 when never set. The setters for the other three fields throw on null, so those
     * fields stay non-null.
     */
    private int Sort;
    private String StatusName = "";

    public final String getImgUrl() {
        return this.ImgUrl;
    }

    public final ArrayList<WmsLogisEntity> getItems() {
        return this.Items;
    }

    public final int getSort() {
        return this.Sort;
    }

    public final String getStatusName() {
        return this.StatusName;
    }

    public final void setImgUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ImgUrl = str;
    }

    public final void setItems(ArrayList<WmsLogisEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.Items = arrayList;
    }

    public final void setSort(int i) {
        this.Sort = i;
    }

    public final void setStatusName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.StatusName = str;
    }
}
