/*
 * Results of PaymentPresenter's requests: receive info, payment success, or an error message.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.order.CustomReceiveInfoEntity;

import java.util.ArrayList;

public interface PaymentView {
    void onPaySuccess();

    void showError(String message);

    void showReceiveInfo(ArrayList<CustomReceiveInfoEntity> data);
}
