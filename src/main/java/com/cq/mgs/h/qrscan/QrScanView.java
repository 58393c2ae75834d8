/*
 * Callbacks for the QR submit step: success or an error message.
 */
package com.cq.mgs.h.qrscan;

public interface QrScanView {
    void onSubmitSuccess();
    void showError(String message);
}
