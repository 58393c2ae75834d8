/*
 * Plain holder of seven string values with getters and setters and no parcel support. Each field
 * starts as an empty string, so a getter returns non-null until a setter is given null.
 */
package com.cq.mgs.entity.order;

public final class PrePayWeChatEntity {
    private String appid = "";
    private String noncestr = "";
    private String packageValue = "";
    private String partnerid = "";
    private String prepayid = "";
    private String timestamp = "";
    private String sign = "";

    public final String getAppid() {
        return appid;
    }

    /**
     * No setter here checks its value; each stores what it gets, null and empty strings included.
     */
    public final void setAppid(String str) {
        appid = str;
    }

    public final String getNoncestr() {
        return noncestr;
    }

    public final void setNoncestr(String str) {
        noncestr = str;
    }

    public final String getPackageValue() {
        return packageValue;
    }

    public final void setPackageValue(String str) {
        packageValue = str;
    }

    public final String getPartnerid() {
        return partnerid;
    }

    public final void setPartnerid(String str) {
        partnerid = str;
    }

    public final String getPrepayid() {
        return prepayid;
    }

    public final void setPrepayid(String str) {
        prepayid = str;
    }

    public final String getSign() {
        return sign;
    }

    public final void setSign(String str) {
        sign = str;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(String str) {
        timestamp = str;
    }
}
