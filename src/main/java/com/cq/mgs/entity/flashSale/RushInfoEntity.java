/*
 * Groups a list of RushItemEntity items with String metadata: two date strings, an image URL, an
 * identifier and a title. Every field starts non-null, as an empty list or an empty string, so a
 * fresh instance reads without null checks. The setters assign whatever they receive, including
 * null.
 */
package com.cq.mgs.entity.flashSale;

import java.util.ArrayList;

public final class RushInfoEntity {
    /**
     * getDetail returns this same list object and setDetail stores the caller's reference, so
     * changes either side makes to the list are seen here; dates stay unparsed text.
     */
    private ArrayList<RushItemEntity> Detail = new ArrayList<>();
    private String EndDate = "";
    private String ImgUrl = "";
    private String RushBuyID = "";
    private String StarDate = "";
    private String Title = "";

    public final ArrayList<RushItemEntity> getDetail() {
        return this.Detail;
    }

    public final String getEndDate() {
        return this.EndDate;
    }

    public final String getImgUrl() {
        return this.ImgUrl;
    }

    public final String getRushBuyID() {
        return this.RushBuyID;
    }

    public final String getStarDate() {
        return this.StarDate;
    }

    public final String getTitle() {
        return this.Title;
    }

    public final void setDetail(ArrayList<RushItemEntity> arrayList) {
        this.Detail = arrayList;
    }

    public final void setEndDate(String str) {
        this.EndDate = str;
    }

    public final void setImgUrl(String str) {
        this.ImgUrl = str;
    }

    public final void setRushBuyID(String str) {
        this.RushBuyID = str;
    }

    public final void setStarDate(String str) {
        this.StarDate = str;
    }

    public final void setTitle(String str) {
        this.Title = str;
    }
}
