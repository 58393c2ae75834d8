/*
 * Holds the full profile of one worker: identifier, name, sex, age, photo, service address, years
 * of work, work types, certificates, mobile number and a synopsis. Every value is a string or a
 * list of strings, so age and work years are text and any numeric use needs parsing by the caller.
 */
package com.cq.mgs.entity.service;

import java.util.ArrayList;

public final class WorkerDetailInfo {

    private String FlowID = "";

    private String Name = "";

    private String Sex = "";

    /**
     * Stored as text; nothing here checks that it holds a number.
     */
    private String Age = "";

    private String HeadImg = "";

    private String SeviceAddress = "";

    private String WorkYear = "";

    /**
     * Unlike WorkerInfo, work types are a list here; this list and Certificate start null until
     * their setters run.
     */
    private ArrayList<String> WorkTypeName;

    private ArrayList<String> Certificate;

    private String Mobile = "";

    private String Synopsis = "";

    public final String getFlowID() {
        return this.FlowID;
    }

    public final void setFlowID(String flowID) {
        this.FlowID = flowID;
    }

    public final String getName() {
        return this.Name;
    }

    public final void setName(String name) {
        this.Name = name;
    }

    public final String getSex() {
        return this.Sex;
    }

    public final void setSex(String sex) {
        this.Sex = sex;
    }

    public final String getAge() {
        return this.Age;
    }

    public final void setAge(String age) {
        this.Age = age;
    }

    public final String getHeadImg() {
        return this.HeadImg;
    }

    public final void setHeadImg(String headImg) {
        this.HeadImg = headImg;
    }

    public final String getSeviceAddress() {
        return this.SeviceAddress;
    }

    public final void setSeviceAddress(String seviceAddress) {
        this.SeviceAddress = seviceAddress;
    }

    public final String getWorkYear() {
        return this.WorkYear;
    }

    public final void setWorkYear(String workYear) {
        this.WorkYear = workYear;
    }

    /**
     * Returns the stored list itself, or null if never set; changes made by the caller alter this
     * object.
     */
    public final ArrayList<String> getWorkTypeName() {
        return this.WorkTypeName;
    }

    public final void setWorkTypeName(ArrayList<String> workTypeName) {
        this.WorkTypeName = workTypeName;
    }

    public final ArrayList<String> getCertificate() {
        return this.Certificate;
    }

    public final void setCertificate(ArrayList<String> certificate) {
        this.Certificate = certificate;
    }

    public final String getSynopsis() {
        return this.Synopsis;
    }

    public final void setSynopsis(String synopsis) {
        this.Synopsis = synopsis;
    }

    public final String getMobile() {
        return this.Mobile;
    }

    public final void setMobile(String mobile) {
        this.Mobile = mobile;
    }
}
