/*
 * A value and display text pair shared by the province, city and district area types. Both start
 * as "", and both setters throw on null, so neither can be made null through them.
 */
package com.cq.mgs.entity.address;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAreaBean {

    private String value = "";
    private String text = "";

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }

    public final void setValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.value = str;
    }
}
