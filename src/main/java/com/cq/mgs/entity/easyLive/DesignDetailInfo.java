/*
 * Mutable holder for one entry's display data: several Strings, an area value typed as a generic
 * Number, an int count and two int image sizes. Getters and setters read and write the fields
 * directly with no checks or conversion, so a fresh instance returns null for every String and
 * Number field and 0 for each int.
 */
package com.cq.mgs.entity.easyLive;

public class DesignDetailInfo {
    /**
     * Typed as Number rather than a primitive, so it may hold an integer or a decimal and stays
     * null until setAreaNum runs; callers must null-check before unboxing it.
     */
    private Number AreaNum;
    private String CommunityName;
    private String Describe;
    private int FabulousNum;
    private String HouseType;
    private String HouseTypeName;
    /**
     * ImgHeight and ImgWeight default to 0, so any ratio computed from them needs a zero guard
     * when they were never set.
     */
    private int ImgHeight;
    private String ImgSrc;
    private int ImgWeight;
    private String Title;

    public Number getAreaNum() {
        return AreaNum;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public String getDescribe() {
        return Describe;
    }

    public int getFabulousNum() {
        return FabulousNum;
    }

    public String getHouseType() {
        return HouseType;
    }

    public String getHouseTypeName() {
        return HouseTypeName;
    }

    public int getImgHeight() {
        return ImgHeight;
    }

    public String getImgSrc() {
        return ImgSrc;
    }

    public int getImgWeight() {
        return ImgWeight;
    }

    public String getTitle() {
        return Title;
    }

    public void setAreaNum(Number object) {
        AreaNum = object;
    }

    public void setCommunityName(String str) {
        CommunityName = str;
    }

    public void setDescribe(String str) {
        Describe = str;
    }

    public void setFabulousNum(int value) {
        FabulousNum = value;
    }

    public void setHouseType(String str) {
        HouseType = str;
    }

    public void setHouseTypeName(String str) {
        HouseTypeName = str;
    }

    public void setImgHeight(int value) {
        ImgHeight = value;
    }

    public void setImgSrc(String str) {
        ImgSrc = str;
    }

    public void setImgWeight(int value) {
        ImgWeight = value;
    }

    public void setTitle(String str) {
        Title = str;
    }
}
