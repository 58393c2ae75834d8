/*
 * Holds the computed money, discount and total for a buy-and-give offer as strings that start as
 * "" and stay non-null, because each setter throws NullPointerException on null.
 */
package com.cq.mgs.entity.productdetail;

import kotlin.jvm.internal.Intrinsics;

/**
 * 买赠活动属性计算
 */
public final class BuyGiveCompuete {

    private String Money = "";

    private String Discount = "";

    private String TotalMoney = "";

    public final String getDiscount() {
        return this.Discount;
    }

    public final String getMoney() {
        return this.Money;
    }

    public final String getTotalMoney() {
        return this.TotalMoney;
    }

    public final void setDiscount(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Discount = str;
    }

    public final void setMoney(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Money = str;
    }

    public final void setTotalMoney(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.TotalMoney = str;
    }
}
