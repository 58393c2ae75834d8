/*
 * Requests one page of purchase orders filtered by status, ten per page, and passes the list or
 * the error message to the view.
 */
package com.cq.mgs.presenter.order;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    public void loadOrderList(String status, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("Status", status);
        params.put("pageindex", page);
        // The page size is fixed at 10, and page is sent unchanged as pageindex, so the caller
        // decides where numbering starts.
        params.put("pagesize", 10);
        putDefaultParams(params);

        executeRequest(apiService.searchOrderBuy(AppSession.getSharedInstance().getLoginToken(), params),
                entity -> {
                    // A null view turns the callback into a no-op, so a response that arrives with
                    // no view is dropped.
                    if (view == null) return;
                    view.showOrderList(entity.getData());
                },
                e -> {
                    if (view == null) return;
                    view.showError(e.getMessage());
                });
    }
}
