/*
 * Callbacks PayPresenter uses for errors, a created payment order and a confirmed payment.
 */
package com.cq.mgs.h.payment;

import com.cq.mgs.entity.order.PayDoEntity;

public interface PayView {

    void showError(String message);

    void showPayOrder(PayDoEntity<String> payDoEntity);

    void onPayConfirmed();
}
