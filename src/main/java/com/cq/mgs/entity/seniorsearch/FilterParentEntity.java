/*
 * Holds one top-level filter group: its code, its name, a selected flag and the child items listed
 * under it, which are FilterChildItemEntity nodes that may nest further.
 */
package com.cq.mgs.entity.seniorsearch;

import java.util.ArrayList;
import java.util.List;

public final class FilterParentEntity {

    private String GroupyCode = "";
    private String GroupName = "";
    private boolean selected;
    /**
     * Starts empty rather than null; getData hands out this same list, so a caller that adds to it
     * changes the group.
     */
    private List<FilterChildItemEntity> Data = new ArrayList<>();


    public final String getGroupyCode() {
        return this.GroupyCode;
    }

    public final void setGroupyCode(String groupyCode) {
        this.GroupyCode = groupyCode;
    }

    public final String getGroupName() {
        return this.GroupName;
    }

    public final void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final List<FilterChildItemEntity> getData() {
        return this.Data;
    }

    public final void setData(List<FilterChildItemEntity> data) {
        this.Data = data;
    }
}
