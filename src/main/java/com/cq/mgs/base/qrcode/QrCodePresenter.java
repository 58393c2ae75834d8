/*
 * Requests a QR code entity for an area id through getUserBarQrCode, with the login token from
 * AppSession.getSharedInstance. It hands the entity's data or the error message to the attached
 * QrCodeView.
 */
package com.cq.mgs.base.qrcode;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class QrCodePresenter extends BasePresenter<QrCodeView> {
    public QrCodePresenter(QrCodeView view) {
        super(view);
    }

    public void loadQrCode(String areaId) {
        Map<String, Object> params = new HashMap<>();
        params.put("AreaID", areaId);
        putDefaultParams(params);
        executeRequest(apiService.getUserBarQrCode(AppSession.getSharedInstance().getLoginToken(), params),
                entity -> {
                    // The lambdas read the inherited view field when they run and return at once
                    // if it is null.
                    if (view == null) return;
                    view.showQrCode(entity.getData());
                }, throwable -> {
                    if (view == null) return;
                    view.showError(throwable.getMessage());
                });
    }
}
