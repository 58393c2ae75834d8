/*
 * Groups a category id and name with the list of BrandInfo entries under it, using plain getters
 * and setters; the getter hands out the stored list itself rather than a copy.
 */
package com.cq.mgs.entity.renovationstore;

import java.util.ArrayList;

public class RenovationStoreInfo {

    private String CategoriesID;
    private String CategoriesName;
    private ArrayList<BrandInfo> Item;


    public String getCategoriesID() {
        return CategoriesID;
    }

    public void setCategoriesID(String categoriesID) {
        CategoriesID = categoriesID;
    }

    public String getCategoriesName() {
        return CategoriesName;
    }

    public void setCategoriesName(String categoriesName) {
        CategoriesName = categoriesName;
    }

    public ArrayList<BrandInfo> getItem() {
        return Item;
    }

    public void setItem(ArrayList<BrandInfo> item) {
        Item = item;
    }
}
