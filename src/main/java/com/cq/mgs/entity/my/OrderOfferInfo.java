/*
 * Carries one offer order as a flat record: money figures as doubles, three display flags, contact
 * and status text, and its product lines as OrderAgentProductInfo entries in Items. Nothing is
 * computed here, and no figure is derived from another or from the lines, so totals and lines stay
 * consistent only if the caller keeps them so. The constructor fills every String and the list
 * with empty values, and each reference setter rejects null, so no getter for a reference field
 * returns null.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrderOfferInfo {


    private double Amount;
    private double FreeAmount;
    private double HasPay;
    private boolean IsShowExchange;
    private boolean IsShowExport;
    private boolean IsShowPlaceOrder;
    /**
     * Starts as a list created by the constructor; setItems replaces it by reference, so changes
     * the caller later makes to the list it passed show through getItems.
     */
    private ArrayList<OrderAgentProductInfo> Items;
    private String Mobile;
    private double NegotiateMoney;
    private String OrderID;
    private String OrderStatusName;
    private String Receiver;
    private double SaleMoney;
    private double Tax;

    /**
     * Doubles default to 0.0 and the three flags to false; only the reference fields need values
     * here, so reads on a fresh object never see null.
     */
    public OrderOfferInfo() {
        this.OrderID = "";
        this.Receiver = "";
        this.Mobile = "";
        this.OrderStatusName = "";
        this.Items = new ArrayList<>();
    }

    public final double getAmount() {
        return this.Amount;
    }

    public final double getFreeAmount() {
        return this.FreeAmount;
    }

    public final double getHasPay() {
        return this.HasPay;
    }

    public final boolean getIsShowExchange() {
        return this.IsShowExchange;
    }

    public final boolean getIsShowExport() {
        return this.IsShowExport;
    }

    public final boolean getIsShowPlaceOrder() {
        return this.IsShowPlaceOrder;
    }

    /**
     * Returns the live list, not a copy, so adding or removing lines through it changes this
     * order's Items.
     */
    public final ArrayList<OrderAgentProductInfo> getItems() {
        return this.Items;
    }

    public final String getMobile() {
        return this.Mobile;
    }

    public final double getNegotiateMoney() {
        return this.NegotiateMoney;
    }

    public final String getOrderID() {
        return this.OrderID;
    }

    public final String getOrderStatusName() {
        return this.OrderStatusName;
    }

    public final String getReceiver() {
        return this.Receiver;
    }

    public final double getSaleMoney() {
        return this.SaleMoney;
    }

    public final double getTax() {
        return this.Tax;
    }

    public final void setAmount(double value) {
        this.Amount = value;
    }

    public final void setFreeAmount(double value) {
        this.FreeAmount = value;
    }

    public final void setHasPay(double value) {
        this.HasPay = value;
    }

    public final void setIsShowExchange(boolean value) {
        this.IsShowExchange = value;
    }

    public final void setIsShowExport(boolean value) {
        this.IsShowExport = value;
    }

    public final void setIsShowPlaceOrder(boolean value) {
        this.IsShowPlaceOrder = value;
    }

    public final void setItems(ArrayList<OrderAgentProductInfo> value) {
        // Checked before the assignment, so a null argument throws and the old list is kept.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Items = value;
    }

    public final void setMobile(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Mobile = value;
    }

    public final void setNegotiateMoney(double value) {
        this.NegotiateMoney = value;
    }

    public final void setOrderID(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.OrderID = value;
    }

    public final void setOrderStatusName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.OrderStatusName = value;
    }

    public final void setReceiver(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Receiver = value;
    }

    public final void setSaleMoney(double value) {
        this.SaleMoney = value;
    }

    public final void setTax(double value) {
        this.Tax = value;
    }
}
