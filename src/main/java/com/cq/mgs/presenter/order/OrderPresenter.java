/*
 * Sends three order requests (detail, cancel and payment methods), each with the session area ID,
 * default parameters and login token. Each result goes to the matching OrderView callback, and
 * every failure goes to showError. Callbacks do nothing when no view is set. The methods keep no
 * state of their own, so they can be called in any order.
 */
package com.cq.mgs.presenter.order;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    public void loadOrderDetail(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        // The area ID is read from the session on each call, so a changed area applies from the
        // next request on.
        params.put("AreaID", AppSession.getSharedInstance().getAreaId());
        putDefaultParams(params);

        executeRequest(apiService.getOrderBuyDetail(AppSession.getSharedInstance().getLoginToken(), params),
                entity -> {
                    if (view == null) return;
                    view.showOrderDetail(entity.getData());
                },
                e -> {
                    if (view == null) return;
                    view.showError(e.getMessage());
                });
    }

    public void cancelOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        params.put("AreaID", AppSession.getSharedInstance().getAreaId());
        putDefaultParams(params);

        executeRequest(apiService.cancelOrder(AppSession.getSharedInstance().getLoginToken(), params),
                entity -> {
                    if (view == null) return;
                    // Success is signalled without the response data, which is not passed on.
                    view.onCancelSuccess();
                },
                e -> {
                    if (view == null) return;
                    view.showError(e.getMessage());
                });
    }

    public void loadPayWays() {
        Map<String, Object> params = new HashMap<>();
        params.put("AreaID", AppSession.getSharedInstance().getAreaId());
        putDefaultParams(params);
        executeRequest(apiService.getOrderBuyPayWays(AppSession.getSharedInstance().getLoginToken(), params),
            entity -> {
                if (view == null) return;
                view.showPayWays(entity.getData());
            },
            e -> {
                if (view == null) return;
                view.showError(e.getMessage());
            });
    }
}
