/*
 * Issues two requests keyed by tax number: loadInvoice calls the delete endpoint and reports
 * through showInvoice, while loadInvoiceDetail fetches one invoice and reports through
 * showInvoiceDetail. Both send only the tax number plus default parameters with the login token.
 * Both route failures to the shared showError. The calls are independent, so their results may
 * arrive in either order.
 */
package com.cq.mgs.invoice.query;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class InvoiceQueryPresenter extends BasePresenter<InvoiceQueryView> {

    public InvoiceQueryPresenter(InvoiceQueryView tView) {
        super(tView);
    }

    /**
     * Deletes the invoice with this tax number and hands the wrapped result to showInvoice.
     */
    public void loadInvoice(String TaxNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("TaxNo", TaxNo);
        putDefaultParams(params);
        executeRequest(apiService.deleteInvoice(AppSession.getSharedInstance().getLoginToken(), params),
                o -> {
                    if (view == null) {
                        return;
                    }
                    view.showInvoice(o);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }

    /**
     * Unlike loadInvoice, this fetches the record and hands the wrapped result to
     * showInvoiceDetail, so the view can tell the two replies apart by callback.
     */
    public void loadInvoiceDetail(String TaxNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("TaxNo", TaxNo);
        putDefaultParams(params);
        executeRequest(apiService.getInvoice(AppSession.getSharedInstance().getLoginToken(), params),
                invoiceEntityDataEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.showInvoiceDetail(invoiceEntityDataEntity);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });

    }
}
