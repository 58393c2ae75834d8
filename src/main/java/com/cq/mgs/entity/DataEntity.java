/*
 * Generic response wrapper. Data holds a payload of the caller's type T, and the other fields
 * carry status, message, paging, summary, token and an on-site purchase flag. Every field is
 * exposed through plain getters and setters that do no checks.
 */
package com.cq.mgs.entity;

/**
 * Description : 返回数据封装
 *
 */
public class DataEntity<T> {

    /**
     * Typed payload, null until set.
     */
    private T Data;
    /**
     * Starts false, so an instance that was never filled reports not OK.
     */
    private boolean IsOK;
    private int StatusCode;
    private String Msg;
    /**
     * Paging numbers default to 0 when unset.
     */
    private int PageIndex;
    private int TotalCount;
    private String Summary;
    private String Token;
    /**
     * Has a getter and setter but is not included in toString.
     */
    private boolean OnSitePurchase;

    public T getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public String getSummary() {
        return Summary;
    }

    public String getToken() {
        return Token;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public boolean isOK() {
        return IsOK;
    }

    public boolean isOnSitePurchase() {
        return OnSitePurchase;
    }

    public void setData(T Data) {
        this.Data = Data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setOK(boolean OK) {
        IsOK = OK;
    }

    public void setOnSitePurchase(boolean onSitePurchase) {
        OnSitePurchase = onSitePurchase;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Puts each field after Data and IsOK on its own line.
     */
    @Override
    public String toString() {
        return "DataEntity{" +
                "Data=" + Data + "" + IsOK +
                ",\n StatusCode=" + StatusCode +
                ",\n Msg='" + Msg + '\'' +
                ",\n PageIndex=" + PageIndex +
                ",\n TotalCount=" + TotalCount +
                ",\n Summary='" + Summary + '\'' +
                ",\n Token='" + Token + '\'' +
                '}';
    }

}
