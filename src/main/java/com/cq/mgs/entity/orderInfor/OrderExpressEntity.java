/*
 * Bundles one order's detail, its list of ExpressFlowEntity trace steps and its PayFlowList
 * entries into one plain holder. All three start null, and the setters store references without
 * copying.
 */
package com.cq.mgs.entity.orderInfor;

import java.util.ArrayList;
import java.util.List;

public class OrderExpressEntity {

    private ArrayList<ExpressFlowEntity> LogisicsFlow;
    /**
     * The field OrderDetail shares its type's name; Java resolves each use by context, so in
     * declarations OrderDetail still names the type.
     */
    private OrderDetail OrderDetail;
    private List<PayFlowList> PayFlowList;

    public ArrayList<ExpressFlowEntity> getLogisicsFlow() {
        return LogisicsFlow;
    }

    public void setLogisicsFlow(ArrayList<ExpressFlowEntity> LogisicsFlow) {
        this.LogisicsFlow = LogisicsFlow;
    }

    public OrderDetail getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(OrderDetail OrderDetail) {
        this.OrderDetail = OrderDetail;
    }

    public List<PayFlowList> getPayFlowList() {
        return PayFlowList;
    }

    public void setPayFlowList(List<PayFlowList> PayFlowList) {
        this.PayFlowList = PayFlowList;
    }

}
