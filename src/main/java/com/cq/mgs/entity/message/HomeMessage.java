/*
 * Holds one message's fields: a date, content, two IDs, a title, a URL and a read flag, as getters
 * and setters with no logic. No field has an initial value, so each getter returns null until its
 * setter runs.
 */
package com.cq.mgs.entity.message;

public class HomeMessage {
    private String Adddate;
    private String Content;
    private String ContentID;
    private String MsgID;
    /**
     * Boxed Boolean, so it can be null; unboxing getRead() into a boolean while it is unset throws
     * NullPointerException.
     */
    private Boolean isRead;
    private String Title;
    private String Url;

    public String getAdddate() {
        return this.Adddate;
    }

    public String getContent() {
        return this.Content;
    }

    public String getContentID() {
        return this.ContentID;
    }

    public String getMsgID() {
        return this.MsgID;
    }

    public Boolean getRead() {
        return this.isRead;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setAdddate(String str) {
        this.Adddate = str;
    }

    public void setContent(String str) {
        this.Content = str;
    }

    public void setContentID(String str) {
        this.ContentID = str;
    }

    public void setMsgID(String str) {
        this.MsgID = str;
    }

    public void setRead(Boolean bool) {
        this.isRead = bool;
    }

    public void setTitle(String str) {
        this.Title = str;
    }

    public void setUrl(String str) {
        this.Url = str;
    }
}
