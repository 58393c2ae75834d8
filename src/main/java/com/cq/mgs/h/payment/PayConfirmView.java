/*
 * Callbacks PayConfirmPresenter uses to report a confirmed receipt or an error message.
 */
package com.cq.mgs.h.payment;

import com.cq.mgs.entity.DataEntity;

public interface PayConfirmView {
    void onConfirmSuccess(DataEntity entity);

    void showError(String message);
}
