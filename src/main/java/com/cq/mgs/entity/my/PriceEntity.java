/*
 * Records one payment entry, with its amounts and flow, payee and payment-method details, plus a
 * list of PriceItemInfo rows that each link a money amount and an int type to an order ID. The
 * String fields start empty and their setters reject null. Items has no initializer, so getItems
 * returns null on a new object until setItems runs, and callers must check before iterating.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PriceEntity {

    private double Amount;
    private String FlowID = "";
    /**
     * Null on a new object, since neither a field initializer nor a constructor sets it.
     */
    private ArrayList<PriceItemInfo> Items;
    private String Memo = "";
    private double NowAmount;
    private String OperData = "";
    private String PayWayName = "";
    private String Payee = "";


    public final double getAmount() {
        return this.Amount;
    }

    public final String getFlowID() {
        return this.FlowID;
    }

    public final ArrayList<PriceItemInfo> getItems() {
        return this.Items;
    }

    public final String getMemo() {
        return this.Memo;
    }

    public final double getNowAmount() {
        return this.NowAmount;
    }

    public final String getOperData() {
        return this.OperData;
    }

    public final String getPayWayName() {
        return this.PayWayName;
    }

    public final String getPayee() {
        return this.Payee;
    }

    public final void setAmount(double value) {
        this.Amount = value;
    }

    public final void setFlowID(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.FlowID = value;
    }

    /**
     * Stores value with no Intrinsics.checkNotNullParameter call, so null is accepted. A non-null list is kept by reference,
     * not copied.
     */
    public final void setItems(ArrayList<PriceItemInfo> value) {
        this.Items = value;
    }

    public final void setMemo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Memo = value;
    }

    public final void setNowAmount(double value) {
        this.NowAmount = value;
    }

    public final void setOperData(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.OperData = value;
    }

    public final void setPayWayName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.PayWayName = value;
    }

    public final void setPayee(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Payee = value;
    }


    /**
     * Declared as a non-static inner class, so each PriceItemInfo is bound to an enclosing
     * PriceEntity: code outside creates it as outer.new PriceItemInfo(), and its constructor takes
     * that enclosing instance as a hidden parameter.
     */
    public final class PriceItemInfo {

        private double Money;
        private String OrderID ="";
        /**
         * Stored as a plain int; nothing in this class interprets or limits its values.
         */
        private int Type;


        public final double getMoney() {
            return this.Money;
        }

        public final String getOrderID() {
            return this.OrderID;
        }

        public final int getType() {
            return this.Type;
        }

        public final void setMoney(double value) {
            this.Money = value;
        }

        public final void setOrderID(String value) {
            // A rejected null leaves the previous OrderID in place, because the check comes before
            // the assignment.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.OrderID = value;
        }

        public final void setType(int value) {
            this.Type = value;
        }

    }
}
