/*
 * Submits a purchase request with product name, description and contact phone, then tells the view
 * whether it succeeded or why it failed.
 */
package com.cq.mgs.presenter.order;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class UploadPresenter extends BasePresenter<UploadView> {

    public UploadPresenter(UploadView view) {
        super(view);
    }

    public void submitProduct(String name, String des, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("ProductName", name);
        params.put("ProductDes", des);
        params.put("TakePhone", phone);
        putDefaultParams(params);

        executeRequest(apiService.addOrderBuy(AppSession.getSharedInstance().getLoginToken(), params),
                entity -> {
                    if (view == null) return;
                    // Only the fact of success reaches the view; the response data is ignored.
                    view.onSubmitSuccess();
                },
                e -> {
                    if (view == null) return;
                    view.showError(e.getMessage());
                });
    }
}
