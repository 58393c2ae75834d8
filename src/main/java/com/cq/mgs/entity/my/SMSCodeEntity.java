/*
 * Holds a single code string that starts empty and whose setter rejects null, so getCode never
 * returns null.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

public final class SMSCodeEntity {

    private String Code = "";

    public final String getCode() {
        return this.Code;
    }

    public final void setCode(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Code = value;
    }
}
