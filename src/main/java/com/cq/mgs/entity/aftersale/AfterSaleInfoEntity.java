/*
 * Details of one after-sale record as plain fields with getters and setters. They cover amounts,
 * reason, delivery company and number, status, dates, and three lists: products, process entries
 * and navigation steps. The constructor sets each of the sixteen other String fields to "" and
 * Status to 0, while RefundID gets "" from its initializer. The three lists stay null until set.
 * Only setAmount and setRefundID throw on null, so the other setters can make their fields null.
 */
package com.cq.mgs.entity.aftersale;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AfterSaleInfoEntity {

    private String Address;
    private String Amount;
    private String ExpressCode;
    private String ExpressName;
    private String ExpressNo;
    private String FinishDate;
    /**
     * Null until setNavBar is called, like the other two lists, so callers must check before
     * iterating.
     */
    private ArrayList<RefundNavigationBarInfo> NavBar;
    private String OperDate;
    private ArrayList<AfterSaleProductEntity> OrderProducts;
    private ArrayList<OrderRefundProcess> Processes;
    private String Reason;
    private String RefundAmount;
    private String RefundID = "";
    private String ReturnType;
    private String ReturnTypeName;
    private String ShopRemark;
    /**
     * A boxed Integer, so unlike an int it can be set to null. The constructor starts it at 0.
     */
    private Integer Status;
    private String StatusName;
    private String SurplusDate;
    private String TypeName;
    private String VisitDate;

    public AfterSaleInfoEntity() {
        // One shared "" is assigned to every string field. Strings are immutable, so sharing one
        // instance changes nothing observable.
        String str = "";
        this.Reason = str;
        this.Amount = str;
        this.OperDate = str;
        Integer initialStatus = 0;
        this.ShopRemark = str;
        this.StatusName = str;
        this.Status = initialStatus;
        this.ReturnType = str;
        this.ReturnTypeName = str;
        this.ExpressNo = str;
        this.ExpressCode = str;
        this.ExpressName = str;
        this.RefundAmount = str;
        this.Address = str;
        // dateDefault and textDefault are the same "" under other names.
        String dateDefault = str;
        this.SurplusDate = dateDefault;
        this.FinishDate = dateDefault;
        String textDefault = dateDefault;
        this.TypeName = textDefault;
        this.VisitDate = textDefault;
    }

    public final String getAddress() {
        return this.Address;
    }

    public final String getAmount() {
        return this.Amount;
    }

    public final String getExpressCode() {
        return this.ExpressCode;
    }

    public final String getExpressName() {
        return this.ExpressName;
    }

    public final String getExpressNo() {
        return this.ExpressNo;
    }

    public final String getFinishDate() {
        return this.FinishDate;
    }

    /**
     * Returns the list itself, or null if it was never set.
     */
    public final ArrayList<RefundNavigationBarInfo> getNavBar() {
        return this.NavBar;
    }

    public final String getOperDate() {
        return this.OperDate;
    }

    public final ArrayList<AfterSaleProductEntity> getOrderProducts() {
        return this.OrderProducts;
    }

    public final ArrayList<OrderRefundProcess> getProcesses() {
        return this.Processes;
    }

    public final String getReason() {
        return this.Reason;
    }

    public final String getRefundAmount() {
        return this.RefundAmount;
    }

    public final String getRefundID() {
        return this.RefundID;
    }

    public final String getReturnType() {
        return this.ReturnType;
    }

    public final String getReturnTypeName() {
        return this.ReturnTypeName;
    }

    public final String getShopRemark() {
        return this.ShopRemark;
    }

    /**
     * Returns null after setStatus(null), so unboxing the result to an int needs a check first.
     */
    public final Integer getStatus() {
        return this.Status;
    }

    public final String getStatusName() {
        return this.StatusName;
    }

    public final String getSurplusDate() {
        return this.SurplusDate;
    }

    public final String getTypeName() {
        return this.TypeName;
    }

    public final String getVisitDate() {
        return this.VisitDate;
    }

    public final void setAddress(String str) {
        this.Address = str;
    }

    public final void setAmount(String str) {
        // One of the two setters in this class that throw on null. The other is setRefundID.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Amount = str;
    }

    public final void setExpressCode(String str) {
        this.ExpressCode = str;
    }

    public final void setExpressName(String str) {
        this.ExpressName = str;
    }

    public final void setExpressNo(String str) {
        this.ExpressNo = str;
    }

    public final void setFinishDate(String str) {
        this.FinishDate = str;
    }

    public final void setNavBar(ArrayList<RefundNavigationBarInfo> arrayList) {
        this.NavBar = arrayList;
    }

    public final void setOperDate(String str) {
        this.OperDate = str;
    }

    public final void setOrderProducts(ArrayList<AfterSaleProductEntity> arrayList) {
        this.OrderProducts = arrayList;
    }

    public final void setProcesses(ArrayList<OrderRefundProcess> arrayList) {
        this.Processes = arrayList;
    }

    public final void setReason(String str) {
        this.Reason = str;
    }

    public final void setRefundAmount(String str) {
        this.RefundAmount = str;
    }

    public final void setRefundID(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.RefundID = str;
    }

    public final void setReturnType(String str) {
        this.ReturnType = str;
    }

    public final void setReturnTypeName(String str) {
        this.ReturnTypeName = str;
    }

    public final void setShopRemark(String str) {
        this.ShopRemark = str;
    }

    /**
     * Accepts null.
     */
    public final void setStatus(Integer num) {
        this.Status = num;
    }

    public final void setStatusName(String str) {
        this.StatusName = str;
    }

    public final void setSurplusDate(String str) {
        this.SurplusDate = str;
    }

    public final void setTypeName(String str) {
        this.TypeName = str;
    }

    public final void setVisitDate(String str) {
        this.VisitDate = str;
    }
}
