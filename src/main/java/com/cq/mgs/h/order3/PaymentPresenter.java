/*
 * Loads the customer's receive information and submits payments for the payment screen. Each call
 * fills a map through putDefaultParams, adds its own keys and sends the map with the shared
 * session's login token. It then passes the result, or the throwable's message, to the PaymentView
 * after null-checking it. loadReceiveInfo gives the returned data to showReceiveInfo.
 * submitPayment sends payDo and on success only calls onPaySuccess, without reading the response
 * body.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.account.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaymentPresenter extends BasePresenter<PaymentView> {
    public PaymentPresenter(PaymentView paymentView) {
        super(paymentView);
    }

    public void loadReceiveInfo() {
        Map<String, Object> map = new HashMap<>();
        putDefaultParams(map);
        map.put("Action", "");
        executeRequest(apiService.getCustomerReceives(AppSession.getSharedInstance().getLoginToken(), map), entity -> {
            PaymentView view = this.view;
            if (view != null) {
                view.showReceiveInfo(entity.getData());
            }
        }, throwable -> {
            PaymentView view = this.view;
            if (view != null) {
                view.showError(throwable.getMessage());
            }
        });
    }

    /**
     * Arguments map to keys as follows: realName is sent as PayMoney, paymentData as PayWay,
     * mobile as PayOS, payWay boxed as PayType, and the img list as Receives.
     */
    public void submitPayment(String orderId, String paymentData, String mobile, String realName, int payWay, ArrayList<String> img) {
        Map<String, Object> map = new HashMap<>();
        putDefaultParams(map);
        map.put("OrderNo", orderId);
        map.put("PayMoney", realName);
        map.put("PayWay", paymentData);
        map.put("PayOS", mobile);
        map.put("PayType", Integer.valueOf(payWay));
        map.put("Receives", img);
        executeRequest(apiService.payDo(AppSession.getSharedInstance().getLoginToken(), map), response -> {
            PaymentView view = this.view;
            if (view != null) {
                view.onPaySuccess();
            }
        }, throwable -> {
            PaymentView view = this.view;
            if (view != null) {
                view.showError(throwable.getMessage());
            }
        });
    }
}
