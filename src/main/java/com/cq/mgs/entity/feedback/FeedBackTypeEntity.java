/*
 * Holds three String fields and a checked flag, which is read through getChecked rather than an
 * is-prefixed getter. The Strings start empty and the flag starts false. The setters store what
 * they receive, null included.
 */
package com.cq.mgs.entity.feedback;

public final class FeedBackTypeEntity {
    private String EnCode = "";
    private String ItemName = "";
    private String ItemValue = "";
    private boolean checked;

    public final boolean getChecked() {
        return this.checked;
    }

    public final String getEnCode() {
        return this.EnCode;
    }

    public final String getItemName() {
        return this.ItemName;
    }

    public final String getItemValue() {
        return this.ItemValue;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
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
}
