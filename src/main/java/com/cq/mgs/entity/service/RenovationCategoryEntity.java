/*
 * One node of a renovation category tree, holding a name, an ID, a sort value and a list of child
 * nodes of the same type. Every field has a plain getter and setter with no checks, so any of them
 * may be null.
 */
package com.cq.mgs.entity.service;

import java.util.ArrayList;

public final class RenovationCategoryEntity {
    private String CategoriesName;
    /**
     * Children hold the same type, so categories can nest subcategories to any depth; the list may
     * be null or empty.
     */
    private ArrayList<RenovationCategoryEntity> Children;
    private String ID;
    private Integer sort;

    public final String getCategoriesName() {
        return this.CategoriesName;
    }

    public final ArrayList<RenovationCategoryEntity> getChildren() {
        return this.Children;
    }

    public final String getID() {
        return this.ID;
    }

    public final Integer getSort() {
        return this.sort;
    }

    public final void setCategoriesName(String str) {
        this.CategoriesName = str;
    }

    public final void setChildren(ArrayList<RenovationCategoryEntity> arrayList) {
        this.Children = arrayList;
    }

    public final void setID(String str) {
        this.ID = str;
    }

    public final void setSort(Integer num) {
        this.sort = num;
    }
}
