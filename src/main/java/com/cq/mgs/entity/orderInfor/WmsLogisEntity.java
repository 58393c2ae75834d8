/*
 * One logistics log entry made of an operation time and a message, both strings defaulting to "".
 */
package com.cq.mgs.entity.orderInfor;

public final class WmsLogisEntity {
    private String OperDate = "";

    private String Message = "";


    public final String getMessage() {
        return this.Message;
    }

    public final String getOperDate() {
        return this.OperDate;
    }

    public final void setMessage(String str) {
        this.Message = str;
    }

    public final void setOperDate(String str) {
        this.OperDate = str;
    }
}
