/*
 * Holds three String fields and a boolean flag read through isSelected, all read and written
 * directly. The Strings start empty rather than null and the flag starts false. The setters store
 * whatever they receive, including null, so the non-null start is not kept afterwards.
 */
package com.cq.mgs.entity.easyLive;

public final class UnitInfo {
    private String EnCode = "";
    private String ItemName = "";
    private String ItemValue = "";
    private boolean isSelected;

    public final String getEnCode() {
        return this.EnCode;
    }

    public final String getItemName() {
        return this.ItemName;
    }

    public final String getItemValue() {
        return this.ItemValue;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setEnCode(String str) {
        this.EnCode = str;
    }

    public final void setItemName(String str) {
        this.ItemName = str;
    }

    public final void setItemValue(String str) {
        this.ItemValue = str;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
