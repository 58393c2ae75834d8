/*
 * Holds one node of a filter tree: a code, a display name, the code of its parent, a selected
 * flag, an expanded flag and a list of child nodes of the same type, so nodes can nest to any
 * depth.
 */
package com.cq.mgs.entity.seniorsearch;

import java.util.ArrayList;
import java.util.List;

public final class FilterChildItemEntity {

    private String Code = "";
    private String Name = "";
    private String ParentCode = "";
    private boolean selected;
    /**
     * Starts as an empty list so a leaf node can be walked without a null check; setData can
     * replace it with any list, including null.
     */
    private List<FilterChildItemEntity> Data = new ArrayList<>();
    /**
     * Nodes start expanded, while selected starts false by Java's default for booleans.
     */
    private boolean expanded = true;


    public final String getCode() {
        return this.Code;
    }

    public final void setCode(String code) {
        this.Code = code;
    }

    public final String getName() {
        return this.Name;
    }

    public final void setName(String name) {
        this.Name = name;
    }

    public final String getParentCode() {
        return this.ParentCode;
    }

    public final void setParentCode(String parentCode) {
        this.ParentCode = parentCode;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up in this
     * node.
     */
    public final List<FilterChildItemEntity> getData() {
        return this.Data;
    }

    public final void setData(List<FilterChildItemEntity> data) {
        this.Data = data;
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
