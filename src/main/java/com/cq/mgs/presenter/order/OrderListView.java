/*
 * Callbacks OrderListPresenter uses to show one page of orders or an error message.
 */
package com.cq.mgs.presenter.order;

import com.cq.mgs.entity.purchasing.OrderBuyListInfor;

import java.util.List;

public interface OrderListView {
    void showOrderList(List<OrderBuyListInfor> list);
    void showError(String msg);
}
