/*
 * A status name with an int sort key and a check flag. Sort defaults to 0 and IsCheck to false.
 * setStatusName throws on null, so the name stays non-null.
 */
package com.cq.mgs.entity.aftersale;

import kotlin.jvm.internal.Intrinsics;

public final class RefundNavigationBarInfo {

    private boolean IsCheck;
    private int Sort;
    private String StatusName = "";

    public final boolean getIsCheck() {
        return this.IsCheck;
    }

    /**
     * A plain int. Nothing in this class orders instances by it.
     */
    public final int getSort() {
        return this.Sort;
    }

    public final String getStatusName() {
        return this.StatusName;
    }

    public final void setIsCheck(boolean checked) {
        this.IsCheck = checked;
    }

    public final void setSort(int i) {
        this.Sort = i;
    }

    public final void setStatusName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.StatusName = str;
    }
}
