/*
 * Receives payment methods from PayWayPresenter, a payment response with its method code, or error
 * text.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.order.PayDoEntity;
import com.cq.mgs.entity.order.PayWayEntity;

import java.util.ArrayList;

public interface PayWayView {

    void showPayWays(ArrayList<PayWayEntity> payWays);

    void showPayment(PayDoEntity<String> payResponse, String payWayCode);

    void showError(String error);
}
