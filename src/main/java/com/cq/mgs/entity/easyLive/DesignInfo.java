/*
 * Mutable record of ten String fields, each read and written by a plain getter and setter with no
 * validation. Nothing is initialised, so each getter returns null until its setter runs, and
 * setters store null or empty input unchanged; readers must handle null.
 */
package com.cq.mgs.entity.easyLive;

public class DesignInfo {
    private String City;
    /**
     * ID is a String, so comparing instances by it needs equals rather than ==; the class defines
     * no equals or hashCode, so two instances with the same ID are still distinct map keys.
     */
    private String ID;
    private String Introduce;
    private String Level;
    private String Name;
    private String PerType;
    private String Province;
    private String Seniority;
    private String Tel;
    private String Title;

    public String getCity() {
        return City;
    }

    public String getID() {
        return ID;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public String getLevel() {
        return Level;
    }

    public String getName() {
        return Name;
    }

    public String getPerType() {
        return PerType;
    }

    public String getProvince() {
        return Province;
    }

    public String getSeniority() {
        return Seniority;
    }

    public String getTel() {
        return Tel;
    }

    public String getTitle() {
        return Title;
    }

    public void setCity(String str) {
        City = str;
    }

    public void setID(String str) {
        ID = str;
    }

    public void setIntroduce(String str) {
        Introduce = str;
    }

    public void setLevel(String str) {
        Level = str;
    }

    public void setName(String str) {
        Name = str;
    }

    public void setPerType(String str) {
        PerType = str;
    }

    public void setProvince(String str) {
        Province = str;
    }

    public void setSeniority(String str) {
        Seniority = str;
    }

    public void setTel(String str) {
        Tel = str;
    }

    public void setTitle(String str) {
        Title = str;
    }
}
