/*
 * One time choice with three text fields, each starting empty, and two selection flags that start
 * false.
 */
package com.cq.mgs.entity.order;

public final class TakeTimeItemEntity {
    private String Name = "";
    private String Value = "";
    private String Sort = "";

    private boolean selected;
    /**
     * Kept apart from selected; nothing in this class copies one flag into the other.
     */
    private boolean tmpSelected;

    public final String getName() {
        return Name;
    }

    public final void setName(String str) {
        Name = str;
    }

    public final String getSort() {
        return Sort;
    }

    public final void setSort(String str) {
        Sort = str;
    }

    public final String getValue() {
        return Value;
    }

    public final void setValue(String str) {
        Value = str;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final void setSelected(boolean z) {
        selected = z;
    }

    public final boolean getTmpSelected() {
        return tmpSelected;
    }

    public final void setTmpSelected(boolean z) {
        tmpSelected = z;
    }
}
