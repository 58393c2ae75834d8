/*
 * Callbacks that take a list of agent info, a list of logistics tracking entries together with the
 * order id they belong to, or an error text.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.my.OrderAgentInfo;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;

import java.util.ArrayList;

public interface OrderInfoView {
    void showAgentInfo(ArrayList<OrderAgentInfo> orderAgentInfo);

    void showTrackingInfo(ArrayList<LogisticsTrackingInfo> trackingInfos, String orderId);

    void showError(String err);
}
