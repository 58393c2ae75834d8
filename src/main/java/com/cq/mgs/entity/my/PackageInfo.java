/*
 * Describes one project package entry with its contact and status text, a count, three money
 * figures and a selection flag, each field read and written through its own accessor. The String
 * fields start empty and their setters reject null, so their getters never return null. The money
 * figures are boxed Doubles that start at 0.0, but their setters take null without a check, so
 * getHasPay, getShoudPay and getUsed can return null and callers that unbox them must allow for
 * it.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

public final class PackageInfo {


    private String Address = "";
    private int Count;
    /**
     * Boxed Double rather than double: it can hold null once set, and unboxing a null into a
     * double throws NullPointerException.
     */
    private Double HasPay = 0.0;
    private String Party = "";
    private String Phone = "";
    private String ProjectId = "";
    private String ProjectName = "";
    private Double ShoudPay = 0.0;
    private String StatusName = "";
    private Double Used = 0.0;
    private boolean isSelect;

    public final String getAddress() {
        return this.Address;
    }

    public final int getCount() {
        return this.Count;
    }

    public final Double getHasPay() {
        return this.HasPay;
    }

    public final String getParty() {
        return this.Party;
    }

    public final String getPhone() {
        return this.Phone;
    }

    public final String getProjectId() {
        return this.ProjectId;
    }

    public final String getProjectName() {
        return this.ProjectName;
    }

    public final Double getShoudPay() {
        return this.ShoudPay;
    }

    public final String getStatusName() {
        return this.StatusName;
    }

    public final Double getUsed() {
        return this.Used;
    }

    /**
     * Reads the selection flag, which only setSelect writes; the accessor uses the is prefix where
     * the other getters use get.
     */
    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setAddress(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Address = value;
    }

    public final void setCount(int value) {
        this.Count = value;
    }

    /**
     * No null check, unlike the String setters, so null replaces the 0.0 default; setShoudPay and
     * setUsed behave the same way.
     */
    public final void setHasPay(Double value) {
        this.HasPay = value;
    }

    public final void setParty(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Party = value;
    }

    public final void setPhone(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Phone = value;
    }

    public final void setProjectId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ProjectId = value;
    }

    public final void setProjectName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ProjectName = value;
    }

    public final void setSelect(boolean value) {
        this.isSelect = value;
    }

    public final void setShoudPay(Double value) {
        this.ShoudPay = value;
    }

    public final void setStatusName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.StatusName = value;
    }

    public final void setUsed(Double value) {
        this.Used = value;
    }
}
