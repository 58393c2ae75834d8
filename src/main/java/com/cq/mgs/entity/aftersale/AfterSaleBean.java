/*
 * A name with two independent flags, checked and selected. Only name and checked can be set
 * through a constructor, and selected always starts false. setName throws on null.
 */
package com.cq.mgs.entity.aftersale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AfterSaleBean {

    private boolean isChecked;
    private boolean isSelected;
    private String name;

    /**
     * Mask 3 sets bits 1 and 2, so the name becomes "" and checked becomes false. The null name
     * passed here is never used, so the null check does not fail.
     */
    public AfterSaleBean() {
        this(null, false, 3, null);
    }

    public AfterSaleBean(String str, boolean checked) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.isChecked = checked;
    }

    // Bits of mask select which arguments fall back to their defaults
    public AfterSaleBean(String str, boolean checked, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with checked true gives name "" and checked true. Mask 0 keeps both
        // arguments. The marker is ignored.
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? false : checked);
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
