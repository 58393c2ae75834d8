/*
 * Plain record of one points entry, exposed through getters and setters that accept any value,
 * null included.
 */
package com.cq.mgs.entity.pointflow;

public class UPointFlowInfo {
    private String DBNO;
    private String Memo;
    private String OperDate;
    /**
     * Qty is kept as text while RealQty is an int; they are set separately, and nothing here keeps
     * them in step.
     */
    private String Qty;
    private int RealQty;
    /**
     * TradeType is a raw int code that this class stores without interpreting.
     */
    private int TradeType;

    public String getDBNO() {
        return this.DBNO;
    }

    public String getMemo() {
        return this.Memo;
    }

    public String getOperDate() {
        return this.OperDate;
    }

    public String getQty() {
        return this.Qty;
    }

    public int getRealQty() {
        return this.RealQty;
    }

    public int getTradeType() {
        return this.TradeType;
    }

    public void setDBNO(String str) {
        this.DBNO = str;
    }

    public void setMemo(String str) {
        this.Memo = str;
    }

    public void setOperDate(String str) {
        this.OperDate = str;
    }

    public void setQty(String str) {
        this.Qty = str;
    }

    public void setRealQty(int realQty) {
        this.RealQty = realQty;
    }

    public void setTradeType(int tradeType) {
        this.TradeType = tradeType;
    }
}
