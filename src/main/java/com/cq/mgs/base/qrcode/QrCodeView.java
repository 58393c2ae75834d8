/*
 * Callbacks through which QrCodePresenter delivers QR code data or an error message.
 */
package com.cq.mgs.base.qrcode;

import com.cq.mgs.entity.membercode.QrCodeEntity;

public interface QrCodeView {

    void showQrCode(QrCodeEntity qrCodeEntity);

    void showError(String message);
}
