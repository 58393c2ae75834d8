/*
 * Plain holder for one order log entry: a content string and an operation date string, with no
 * Parcel support.
 */
package com.cq.mgs.entity.purchasing;

public class OrderBuyLogs {

    private String Content;
    private String OperDate;

    public String getContent() {
        return Content;
    }

    public String getOperDate() {
        return OperDate;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setOperDate(String OperDate) {
        this.OperDate = OperDate;
    }
}
