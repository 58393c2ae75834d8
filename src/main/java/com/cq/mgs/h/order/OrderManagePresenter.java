/*
 * Drives the order-management screen: each public method sends one order request and routes the
 * result to a matching OrderManageView callback, and every failure goes to showError. The requests
 * share no state beyond the view and need no set order. Each builds a fresh parameter map, lets
 * putDefaultParams add to it, then passes the API call with two lambdas to executeRequest.
 */
package com.cq.mgs.h.order;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.order.BatchAddEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every request posts with the session's login token, and each callback returns early while the view is
 * null.
 */
public class OrderManagePresenter extends BasePresenter<OrderManageView> {
    public OrderManagePresenter(OrderManageView view) {
        super(view);
    }

    /**
     * Token carries the login token and Action is empty here, the same as in confirmOrder.
     */
    public void addBatch(ArrayList<BatchAddEntity> items) {
        // The whole item list goes into the map as a single value under Items, not as one entry
        // per item.
        Map<String, Object> params = new HashMap<>();
        params.put("Items", items);
        params.put("Token", AppSession.getInstance().getLoginToken());
        params.put("Action", "");
        putDefaultParams(params);
        // The response body is not read; success only triggers onBatchAdded.
        executeRequest(apiService.batchAddCar(AppSession.getInstance().getLoginToken(), params), t -> {
            if (view == null) {
                return;
            }
            view.onBatchAdded();
        }, e -> {
            if (view == null) {
                return;
            }
            view.showError(e.getMessage());
        });
    }

    public void loadLogistics(String orderID) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderID);
        putDefaultParams(params);
        executeRequest(apiService.getOrderLogistics(AppSession.getInstance().getLoginToken(), params), t -> {
            if (view == null) {
                return;
            }
            // orderID is passed back with the data so the view can tell which order the trail
            // belongs to.
            view.showLogistics(t.getData(), orderID);
        }, e -> {
            if (view == null) {
                return;
            }
            view.showError(e.getMessage());
        });
    }

    public void cancelOrder(String orderID) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderID);
        putDefaultParams(params);
        // The reply content is ignored and only the outcome is signalled through onOrderCancelled.
        executeRequest(apiService.cancelOrder(AppSession.getInstance().getLoginToken(), params), t -> {
            if (view == null) {
                return;
            }
            view.onOrderCancelled();
        }, e -> {
            if (view == null) {
                return;
            }
            view.showError(e.getMessage());
        });
    }

    public void confirmReceipt(String orderID) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderID);
        putDefaultParams(params);
        // Only OrderID and the default parameters are sent, and onReceiptConfirmed carries no data
        // from the reply.
        executeRequest(apiService.confirmOrderGoods(AppSession.getInstance().getLoginToken(), params), t -> {
            if (view == null) {
                return;
            }
            view.onReceiptConfirmed();
        }, e -> {
            if (view == null) {
                return;
            }
            view.showError(e.getMessage());
        });
    }

    public void createOrders(ArrayList<String> orders) {
        Map<String, Object> params = new HashMap<>();
        // All order IDs travel together under Orders in one mergePay call, and the view gets the
        // single created-order entity from the data field.
        params.put("Orders", orders);
        putDefaultParams(params);
        executeRequest(apiService.mergePay(AppSession.getInstance().getLoginToken(), params), t -> {
            if (view == null) {
                return;
            }
            view.showCreatedOrder(t.getData());
        }, e -> {
            if (view == null) {
                return;
            }
            view.showError(e.getMessage());
        });
    }

    public void confirmOrder(String orderID) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderID);
        params.put("Action", "");
        params.put("Token", AppSession.getInstance().getLoginToken());
        putDefaultParams(params);
        // Success triggers onOrderConfirmed without reading the reply.
        executeRequest(apiService.deleteOrder(AppSession.getInstance().getLoginToken(), params), t -> {
            if (view == null) {
                return;
            }
            view.onOrderConfirmed();
        }, e -> {
            if (view == null) {
                return;
            }
            view.showError(e.getMessage());
        });
    }

    public void queryOrders(String text, String status, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        // Keywords and Status are put into the map exactly as the caller gave them.
        params.put("Keywords", text);
        params.put("Status", status);
        params.put("PageIndex", pageIndex);
        // Page size is fixed at 10; callers choose the page only through pageIndex.
        params.put("PageSize", 10);
        putDefaultParams(params);
        executeRequest(apiService.listOrders(AppSession.getInstance().getLoginToken(), params)
                , (t -> {
                    if (view == null) {
                        return;
                    }
                    // The whole DataEntity is passed rather than its data field, unlike
                    // showLogistics and showCreatedOrder.
                    view.showOrders(t);
                }), (e -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(e.getMessage());
                }));
    }

    /**
     * Only orderType reaches the server; the other five arguments are handed back unchanged to
     * showPayWays together with the pay-way list.
     */
    public void loadPayWays(String orderType, String order, String productName, boolean useBalance, String balancePay, Double exactEthPrice) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderType", orderType);
        putDefaultParams(params);

        executeRequest(apiService.getOrderPayWays(AppSession.getInstance().getLoginToken(), params)
                , (t -> {
                    if (view == null) {
                        return;
                    }
                    view.showPayWays(t, orderType, order, productName, useBalance, balancePay, exactEthPrice);
                }), (e -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(e.getMessage());
                }));
    }
}
