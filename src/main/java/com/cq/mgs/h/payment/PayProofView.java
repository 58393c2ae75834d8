/*
 * Callbacks for the payment-proof upload: an error message or success.
 */
package com.cq.mgs.h.payment;

public interface PayProofView {

    void showError(String message);

    void onSuccess();
}
