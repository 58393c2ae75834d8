package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

/**
 * Name and Phone start as empty strings, and Count starts at zero.
 */
public final class OrderAgentUserInfo {

    private int Count;
    private String Name="";
    private String Phone="";


    public final int getCount() {
        return this.Count;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getPhone() {
        return this.Phone;
    }

    public final void setCount(int value) {
        this.Count = value;
    }

    /**
     * Unlike setPhone, this stores value with no Intrinsics.checkNotNullParameter call, so a null passed here makes getName
     * return null.
     */
    public final void setName(String value) {
        this.Name = value;
    }

    public final void setPhone(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Phone = value;
    }
}
