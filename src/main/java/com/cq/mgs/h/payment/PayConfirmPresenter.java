/*
 * Sends a receipt confirmation for a payment number and receiver account, using the AppSession
 * login token. The server entity goes to PayConfirmView.onConfirmSuccess, and a failure's message
 * goes to showError.
 */
package com.cq.mgs.h.payment;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PayConfirmPresenter extends BasePresenter<PayConfirmView> {
    public PayConfirmPresenter(PayConfirmView view) {
        super(view);
    }

    public void confirmReceipt(String orderId, String accountId) {
        Map<String, Object> params = new HashMap<>();
        params.put("PayNO", orderId);
        params.put("Receiver", accountId);
        putDefaultParams(params);
        executeRequest(apiService.substituteOrder(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            // With no view attached there is nothing to update, so the response is dropped.
            if (view == null) return;
            view.onConfirmSuccess(entity);
        }, throwable -> {
            if (view == null) return;

            view.showError(throwable.getMessage());
        });
    }
}
