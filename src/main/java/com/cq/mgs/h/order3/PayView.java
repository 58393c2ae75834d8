/*
 * Receives the results of PayPresenter's three payment requests and their error messages.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.order.PayDoEntity;

public interface PayView {

    void showPayResult(PayDoEntity<String> data, String payWay);

    void onPayCreated(PayDoEntity<String> data);

    void showError(String message);

    void showPayDetails(PayDoEntity<String> data);

}
