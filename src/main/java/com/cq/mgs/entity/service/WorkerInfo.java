/*
 * Holds a short summary of one worker: identifier, name, work years, photo, service address, work
 * type, mobile number and price, all as strings. Compared with WorkerDetailInfo it has a single
 * work type string and a price, and lacks sex, age, certificates and synopsis.
 */
package com.cq.mgs.entity.service;

public final class WorkerInfo {

    /**
     * Every field starts non-null, so getters return a string until a setter stores null.
     */
    private String FlowID = "";

    private String Name = "";

    private String WorkYear = "";

    private String HeadImg = "";

    private String ServiceAddress = "";

    private String WorkTypeName = "";

    private String Mobile = "";

    /**
     * Price is text; nothing here parses it or checks its format, so callers must convert it
     * before any arithmetic.
     */
    private String Price = "";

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

    public final String getWorkYear() {
        return this.WorkYear;
    }

    public final void setWorkYear(String workYear) {
        this.WorkYear = workYear;
    }

    public final String getHeadImg() {
        return this.HeadImg;
    }

    public final void setHeadImg(String headImg) {
        this.HeadImg = headImg;
    }

    public final String getServiceAddress() {
        return this.ServiceAddress;
    }

    public final void setServiceAddress(String serviceAddress) {
        this.ServiceAddress = serviceAddress;
    }

    public final String getWorkTypeName() {
        return this.WorkTypeName;
    }

    public final void setWorkTypeName(String workTypeName) {
        this.WorkTypeName = workTypeName;
    }

    public final String getPrice() {
        return this.Price;
    }

    public final void setPrice(String price) {
        this.Price = price;
    }

    public final String getMobile() {
        return this.Mobile;
    }

    public final void setMobile(String mobile) {
        this.Mobile = mobile;
    }
}
