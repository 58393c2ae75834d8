/*
 * Drives payment against the session login token. createPayOrder sends order number, amount,
 * channel, OS and type to payDo and passes the returned data to PayView.showPayOrder.
 * queryPayStatus asks about a payment number and calls onPayConfirmed whenever the request
 * succeeds. Failures in both go to showError as the throwable's message.
 */
package com.cq.mgs.h.payment;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends BasePresenter<PayView> {
    public PayPresenter(PayView view) {
        super(view);
    }


    public void queryPayStatus(String payNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("PayNO", payNo);
        // The returned entity is not inspected, so reaching this callback is what counts as
        // confirmation.
        executeRequest(apiService.getOrderPlayNoStats(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.onPayConfirmed();
        }, throwable -> {
            if (view == null) return;
            view.showError(throwable.getMessage());
        });

    }

    public void createPayOrder(String OrderNo, String PayWay, String PayOS, String PayMoney, int payType) {
        Map<String, Object> requestParams = new HashMap<>();
        // Defaults go in first, so the five order fields below replace any default that shares
        // their key.
        putDefaultParams(requestParams);

        requestParams.put("OrderNo", OrderNo);
        requestParams.put("PayMoney", PayMoney);
        requestParams.put("PayWay", PayWay);
        requestParams.put("PayOS", PayOS);
        requestParams.put("PayType", payType);
        executeRequest(apiService.payDo(AppSession.getSharedInstance().getLoginToken(), requestParams), entity -> {
            if (view == null) return;

            view.showPayOrder(entity.getData());
        }, throwable -> {
            if (view == null) return;

            view.showError(throwable.getMessage());
        });
    }
}
