/*
 * Holds the results of a points computation: freight and points as doubles, and the money and
 * total money as strings. The constructor sets both strings empty and their setters reject null,
 * so getMoney and getTotalMoney never return null; nothing here parses the strings or checks them
 * against the doubles.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

public final class PointComputeEntity {


    private double Freight;
    private String Money;
    private double Point;
    private String TotalMoney;

    public PointComputeEntity() {
        this.Money = "";
        this.TotalMoney = "";
    }

    public final double getFreight() {
        return this.Freight;
    }

    public final String getMoney() {
        return this.Money;
    }

    public final double getPoint() {
        return this.Point;
    }

    public final String getTotalMoney() {
        return this.TotalMoney;
    }

    public final void setFreight(double value) {
        this.Freight = value;
    }

    public final void setMoney(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Money = value;
    }

    public final void setPoint(double value) {
        this.Point = value;
    }

    public final void setTotalMoney(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.TotalMoney = value;
    }
}
