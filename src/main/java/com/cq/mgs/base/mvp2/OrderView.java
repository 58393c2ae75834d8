/*
 * Callbacks a view implements to receive order lists, order detail and status envelopes, creation
 * results, logistics entries, payment options and payment completion, plus loading and error
 * signals.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单相关View层
 */
public interface OrderView {

    void showOrders(ArrayList<Order> orders);

    void showOrderDetail(DataEntity<?> response);

    void onOrderCreated(OrderCreatedEntity createdEntity);

    void showLogistics(ArrayList<LogisticsTrackingInfo> logistics, String orderId);

    void showOrderStatus(DataEntity<?> data);

    /**
     * All payment context arrives in one call; amount is a boxed Double, so it can be null.
     */
    void showPayWays(DataEntity<List<PayWayEntity>> payWays,
                     String orderNo, String payWayCode, String message, boolean success, String payPwd, Double amount);

    void onPayFinished();

    void hideLoading();

    void showError(String error);
}
