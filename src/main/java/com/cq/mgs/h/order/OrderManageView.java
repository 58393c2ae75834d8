/*
 * Callback contract for OrderManagePresenter: one method per request outcome, plus showError
 * shared by every failure.
 */
package com.cq.mgs.h.order;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;

import java.util.ArrayList;
import java.util.List;

public interface OrderManageView {
    void showOrders(DataEntity<List<Order>> ordersPage);

    /**
     * Receives the pay-way list together with the six arguments loadPayWays was given.
     */
    void showPayWays(DataEntity<List<PayWayEntity>> payWaysPage, String orderType, String order, String productName, boolean useBalance, String balancePay, Double exactEthPrice);

    void onOrderConfirmed();

    void showCreatedOrder(OrderCreatedEntity info);

    void onReceiptConfirmed();

    void onOrderCancelled();

    void onBatchAdded();

    /**
     * orderID is the one given to loadLogistics.
     */
    void showLogistics(ArrayList<LogisticsTrackingInfo> data, String orderID);

    void showError(String msg);
}
