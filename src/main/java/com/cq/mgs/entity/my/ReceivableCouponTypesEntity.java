package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor sets both fields to empty strings, and each setter calls Intrinsics.checkNotNullParameter on value before
 * storing it.
 */
public final class ReceivableCouponTypesEntity {


    private String CategoryID;
    private String CategoryName;

    public ReceivableCouponTypesEntity() {
        this.CategoryID = "";
        this.CategoryName = "";
    }

    public final String getCategoryID() {
        return this.CategoryID;
    }

    public final String getCategoryName() {
        return this.CategoryName;
    }

    public final void setCategoryID(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.CategoryID = value;
    }

    public final void setCategoryName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.CategoryName = value;
    }

}
