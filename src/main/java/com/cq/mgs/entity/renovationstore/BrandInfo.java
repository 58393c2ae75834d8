/*
 * Plain holder for a brand's id, name and image URL, all kept as strings with simple getters and
 * setters; it does no parsing or validation and has no Parcel support.
 */
package com.cq.mgs.entity.renovationstore;

public class BrandInfo {

    private String BrandID;
    private String BrandName;
    private String ImgUrl;


    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brandID) {
        BrandID = brandID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }


}
