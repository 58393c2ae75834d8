package com.cq.mgs.entity.aftersale;

import h.y.d.g_2;
import h.y.d.l;

public final class AfterSaleBean {

    private boolean isChecked;
    private boolean isSelected;
    private String name;

    public AfterSaleBean() {
        this(null, false, 3, null);
    }

    public AfterSaleBean(String str, boolean checked) {
        l.g(str, "name");
        this.name = str;
        this.isChecked = checked;
    }

    // Bits of mask select which arguments fall back to their defaults
    public AfterSaleBean(String str, boolean checked, int mask, g_2 marker) {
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
        l.g(str, "<set-?>");
        this.name = str;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
