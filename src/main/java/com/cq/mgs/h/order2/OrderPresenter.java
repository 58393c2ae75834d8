/*
 * Turns order-screen actions into API calls and sends each response to one OrderView method. Calls
 * that return data pass the entity or its payload, action calls only signal success, and every
 * failure passes the throwable's message to showError. The presenter keeps no state between calls,
 * so requests are independent and may run in any order.
 */
package com.cq.mgs.h.order2;

import android.util.Log;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.order.BatchAddEntity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request builds its parameters, adds the defaults, posts with the session login token, and
 * returns early in both callbacks when the view is null.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * Sends the list as one Items parameter with an empty Action, and puts the login token in the
     * body as well as in the call argument.
     */
    public void addBatchItems(List<BatchAddEntity> items) {
        Map<String, Object> params = new HashMap<>();
        params.put("Items", items);
        params.put("Action", "");
        params.put("Token", AppSession.getSharedInstance().getLoginToken());
        putDefaultParams(params);
        executeRequest(apiService.batchAddCar(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (null == view) return;
            view.onBatchAddSuccess();
        }, throwable -> {
            if (null == view) return;
            view.showError(throwable.getMessage());
        });
    }

    /**
     * Posts the order ID to apiService.cancelOrder and passes the whole response wrapper, not only
     * its data, to showOrderInfo.
     */
    public void loadOrderInfo(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        putDefaultParams(params);
        executeRequest(apiService.cancelOrder(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (null == view) return;
            view.showOrderInfo(entity);
        }, throwable -> {
            if (null == view) return;
            view.showError(throwable.getMessage());
        });
    }

    /**
     * Posts to confirmOrderGoods; the response payload is ignored and the view only gets
     * onActionSuccess.
     */
    public void confirmOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        putDefaultParams(params);
        executeRequest(apiService.confirmOrderGoods(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (null == view) return;
            view.onActionSuccess();
        }, throwable -> {
            if (null == view) return;
            view.showError(throwable.getMessage());
        });
    }

    /**
     * Sends the order ID and flow number to partialCollectOrder and reports success through the
     * same onActionSuccess as confirmOrder, so the view can't tell the two apart.
     */
    public void updateLogisticsFlow(String orderId, String flowNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        params.put("FlowNo", flowNo);
        putDefaultParams(params);
        executeRequest(apiService.partialCollectOrder(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (null == view) return;
            view.onActionSuccess();
        }, throwable -> {
            if (null == view) return;
            view.showError(throwable.getMessage());
        });
    }

    public void loadLogistics(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        putDefaultParams(params);
        executeRequest(apiService.getOrderLogistics(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (null == view) return;
            // Only the tracking list reaches the view, and a null list is passed on unchecked.
            view.showLogistics(entity.getData());
        }, throwable -> {
            if (null == view) return;
            view.showError(throwable.getMessage());
        });
    }

    public void loadPayWays(String orderType) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderType", orderType);
        putDefaultParams(params);
        executeRequest(apiService.getOrderPayWays(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (null == view) return;
            // Unlike the other callbacks, a null payload becomes an error message here instead of
            // being handed to the view.
            if (entity.getData() == null) view.showError("Error! 服务器返回Data为空!");
            else view.showPayWays(entity.getData());
        }, throwable -> {
            if (null == view) return;
            view.showError(throwable.getMessage());
        });
    }

    public void loadOrderDetail(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        putDefaultParams(params);
        executeRequest(apiService.getOrderDetail(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            // Logs the full response as JSON before the view check, so the log runs even when the
            // view is null.
            Log.d("test", "订单详情:" + new Gson().toJson(entity));
            if (null == view) return;
            // Passes the whole wrapper, matching showExpress's DataEntity<OrderExpressEntity>
            // parameter.
            view.showExpress(entity);
        }, throwable -> {
            if (null == view) return;
            view.showError(throwable.getMessage());
        });
    }
}
