/*
 * Fetches the available payment methods and submits a payment for a PayWayView. Unlike the other
 * presenters, it fills its maps with putDefaultParams and sends them through executeRequest
 * without a flag. The list of methods, or the payment response together with the chosen method
 * code, goes to the view, and any failure goes to showError. Callbacks skip a null view.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.order.PayDoEntity;
import com.cq.mgs.entity.order.PayWayEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PayWayPresenter extends BasePresenter<PayWayView> {

    public PayWayPresenter(PayWayView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }


    public final void loadPayWays() {
        Map<String, Object> params = new HashMap<>();
        params.put("Action", "");
        // The login token is sent both inside the map and as the separate request argument.
        params.put("Token", AppSession.getSession().getLoginToken());
        // Defaults are added after Action and Token here, so a default with either key would
        // replace the value set above.
        putDefaultParams(params);

        executeRequest(
                apiService.getOrderBuyPayWayList(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<ArrayList<PayWayEntity>>>() {
                    @Override
                    public final void accept(DataEntity<ArrayList<PayWayEntity>> it) {
                        PayWayView view = PayWayPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "t");
                            ArrayList<PayWayEntity> arrayList = it.getData();
                            Intrinsics.checkNotNullExpressionValue(arrayList, "t.data");
                            view.showPayWays(arrayList);
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PayWayView view = PayWayPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                }
        );
    }

    public final void createPayment(String payLogNo, String payWayCode, String openId, String payFee, int action, String remark) {
        Intrinsics.checkNotNullParameter(payLogNo, "payNo");
        Intrinsics.checkNotNullParameter(payWayCode, "payWayCode");
        Intrinsics.checkNotNullParameter(openId, "payOS");
        Intrinsics.checkNotNullParameter(payFee, "payMoney");
        Intrinsics.checkNotNullParameter(remark, "remark");

        Map<String, Object> params = new HashMap<>();
        // In this method the defaults go in first, so the payment keys written below take
        // precedence over any default with the same name.
        putDefaultParams(params);

        params.put("OrderNo", payLogNo);
        params.put("PayMoney", payFee);
        params.put("PayWay", payWayCode);
        // openId is sent under the PayOS key and the int action under PayType; action is a
        // primitive, so it needs no null check.
        params.put("PayOS", openId);
        params.put("PayType", action);
        params.put("Remark", remark);

        executeRequest(apiService.payDo(AppSession.getSession().getLoginToken(), params), new io.reactivex.rxjava3.functions.Consumer<DataEntity<PayDoEntity<String>>>() {
            @Override
            public final void accept(DataEntity<PayDoEntity<String>> t) {
                // A null view ends the callback before the response is read, so the checks below
                // run only for a live view.
                if (PayWayPresenter.this.view == null) {
                    return;
                }
                PayWayView view = PayWayPresenter.this.view;
                Intrinsics.checkNotNull(view);
                Intrinsics.checkNotNullExpressionValue(t, "t");
                PayDoEntity<String> data = t.getData();
                Intrinsics.checkNotNullExpressionValue(data, "t.data");
                // payWayCode is captured from the call so the view knows which method the payment
                // response belongs to.
                view.showPayment(data, payWayCode);
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                PayWayView view = PayWayPresenter.this.view;
                if (view != null) {
                    view.showError(it.getMessage());
                }
            }
        });
    }

}
