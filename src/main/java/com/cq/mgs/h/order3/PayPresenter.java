/*
 * Creates and submits payments for an order through three apiService calls, each returning its
 * data to its own PayView method. createPayment and prepayOrder send the same four keys to
 * different endpoints, and submitPayment adds PayWay. Failures pass Throwable.getMessage straight
 * to showError, so the text may be null.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(PayView mvpView) {
        super(mvpView);
    }

    /**
     * Calls payAliPay. putDefaultParams runs before the keys are set, so these four keys replace
     * any defaults with the same name.
     */
    public void createPayment(String orderNo, String payWay, String payMoney, int payType) {
        Map<String, Object> params = new HashMap<>();
        putDefaultParams(params);
        params.put("OrderNo", orderNo);
        params.put("PayMoney", payMoney);
        params.put("PayOS", payWay);
        params.put("PayType", payType);
        executeRequest(apiService.payAliPay(AppSession.getSharedInstance().getLoginToken(), params),
                t -> {
                    if (view == null) {
                        return;
                    }
                    view.onPayCreated(t.getData());
                },
                throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }

    /**
     * The names cross over: payInfo is sent as PayWay and payWay as PayOS. payInfo is also passed
     * back to showPayResult with the response data.
     */
    public void submitPayment(String orderNo, String payInfo, String payWay, String payMoney, int payType) {
        Map<String, Object> params = new HashMap<>();
        putDefaultParams(params);
        params.put("OrderNo", orderNo);
        params.put("PayMoney", payMoney);
        params.put("PayWay", payInfo);
        params.put("PayOS", payWay);
        params.put("PayType", payType);
        executeRequest(apiService.payDo(AppSession.getSharedInstance().getLoginToken(), params),
                t -> {
                    if (view == null) {
                        return;
                    }
                    view.showPayResult(t.getData(), payInfo);
                },
                throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }

    /**
     * Calls payWxPay. Here putDefaultParams runs after the specific keys, so a default with the
     * same name would replace them, the reverse of the other two methods.
     */
    public void prepayOrder(String orderNo, String payWay, String payMoney, int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderNo", orderNo);
        params.put("PayMoney", payMoney);
        params.put("PayOS", payWay);
        params.put("PayType", payType);
        putDefaultParams(params);
        executeRequest(apiService.payWxPay(AppSession.getSharedInstance().getLoginToken(), params),
                t -> {
                    if (view == null) {
                        return;
                    }
                    view.showPayDetails(t.getData());
                },
                throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }
}
