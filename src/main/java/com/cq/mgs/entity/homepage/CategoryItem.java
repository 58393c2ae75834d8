/*
 * Tree node for product categories. Children holds more CategoryItem objects, so sub-categories
 * can nest to any depth, each with its own types and brands.
 */
package com.cq.mgs.entity.homepage;

import com.cq.mgs.entity.renovationstore.BrandInfo;

import java.util.ArrayList;

/**
 * A product category with its sub-categories, types and brands. ID and Name start as empty
 * strings; the three lists stay null when the server sends none.
 */
public final class CategoryItem {
    /**
     * Public because Kotlin callers read it as a field: Kotlin makes no property named ID from a
     * getter.
     */
    public String ID = "";

    private String Name = "";

    /**
     * Code walking the tree must check for null at each level before iterating.
     */
    private ArrayList<CategoryItem> Children;

    private ArrayList<TypeInfo> ChildrenType;

    private ArrayList<BrandInfo> ChildrenBrand;

    public final String getName() {
        return Name;
    }

    public final ArrayList<CategoryItem> getChildren() {
        return Children;
    }

    public final ArrayList<TypeInfo> getChildrenType() {
        return ChildrenType;
    }

    public final ArrayList<BrandInfo> getChildrenBrand() {
        return ChildrenBrand;
    }
}
