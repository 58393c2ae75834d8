/*
 * Groups a named list of time items with a show flag and a selection flag; nothing here is
 * parcelled.
 */
package com.cq.mgs.entity.order;

import java.util.ArrayList;

public final class TakeTimeArrayEntity {
    /**
     * Null until setTakeTimes is called; getTakeTimes returns this same list, so edits made by a
     * caller change this entity.
     */
    private ArrayList<TakeTimeItemEntity> TakeTimes;
    private boolean IsShow;
    private String Name = "";
    private boolean selected;

    public final String getName() {
        return Name;
    }

    public final void setName(String str) {
        Name = str;
    }

    public final ArrayList<TakeTimeItemEntity> getTakeTimes() {
        return TakeTimes;
    }

    public final void setTakeTimes(ArrayList<TakeTimeItemEntity> arrayList) {
        TakeTimes = arrayList;
    }

    public final boolean getIsShow() {
        return IsShow;
    }

    public final void setIsShow(boolean z) {
        IsShow = z;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final void setSelected(boolean z) {
        selected = z;
    }
}
