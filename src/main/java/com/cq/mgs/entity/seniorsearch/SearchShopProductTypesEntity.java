/*
 * Holds one category as an ID and name pair; both start non-null and change only through the
 * setters.
 */
package com.cq.mgs.entity.seniorsearch;

public final class SearchShopProductTypesEntity {

    private String CategoryID = "";
    private String CategoryName = "";

    public final String getCategoryID() {
        return this.CategoryID;
    }

    public final void setCategoryID(String categoryID) {
        this.CategoryID = categoryID;
    }

    public final String getCategoryName() {
        return this.CategoryName;
    }

    public final void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }
}
