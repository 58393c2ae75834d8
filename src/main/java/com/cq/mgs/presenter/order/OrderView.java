/*
 * Screen callbacks for OrderPresenter: order detail, payment methods, a cancel confirmation that
 * carries no data, and error text.
 */
package com.cq.mgs.presenter.order;

import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.purchasing.OrderBuyListInfor;

import java.util.List;

public interface OrderView {
    void showOrderDetail(OrderBuyListInfor order);
    void showPayWays(List<PayWayEntity> list);
    void onCancelSuccess();
    void showError(String msg);
}
