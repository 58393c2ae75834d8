/*
 * Holds one payment record: flow number, time, amount, status name and payment method name, all
 * kept as strings. The fields have no initializers, so each getter returns null until its setter
 * is called.
 */
package com.cq.mgs.entity.orderInfor;

public class PayFlowList {
    /**
     支付流水号
     */
    private String FlowNo ;

    /**
     支付时间
     */
    private String OperDate;

    /**
     支付金额
     */
    private String PayAmount;

    /**
     状态名称
     */
    private String PayStatusName;

    /**
     支付方式名称
     */
    private String PayWayName;


    public String getFlowNo() {
        return FlowNo;
    }

    public String getOperDate() {
        return OperDate;
    }

    /**
     * The amount is returned as the stored string; nothing here parses or checks it.
     */
    public String getPayAmount() {
        return PayAmount;
    }

    public String getPayStatusName() {
        return PayStatusName;
    }

    public String getPayWayName() {
        return PayWayName;
    }

    public void setFlowNo(String flowNo) {
        FlowNo = flowNo;
    }

    public void setOperDate(String operDate) {
        OperDate = operDate;
    }

    public void setPayAmount(String payAmount) {
        PayAmount = payAmount;
    }

    public void setPayStatusName(String payStatusName) {
        PayStatusName = payStatusName;
    }

    public void setPayWayName(String payWayName) {
        PayWayName = payWayName;
    }
}
