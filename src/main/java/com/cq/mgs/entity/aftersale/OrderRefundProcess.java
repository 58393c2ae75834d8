/*
 * A message and time pair, both held as text. Both start as "" and stay non-null because both
 * setters throw on null.
 */
package com.cq.mgs.entity.aftersale;

import kotlin.jvm.internal.Intrinsics;

public final class OrderRefundProcess {

    private String Message;
    private String Time;

    public OrderRefundProcess() {
        String str = "";
        this.Message = str;
        this.Time = str;
    }

    public final String getMessage() {
        return this.Message;
    }

    /**
     * Returned as stored text. Nothing here parses it as a time.
     */
    public final String getTime() {
        return this.Time;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Message = str;
    }

    public final void setTime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Time = str;
    }
}
