/*
 * Fetches one page of invoices and hands the whole wrapped list response to the view, or the error
 * message to showError.
 */
package com.cq.mgs.invoice.list;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class InvoiceListPresenter extends BasePresenter<InvoiceListView> {

    public InvoiceListPresenter(InvoiceListView tView) {
        super(tView);
    }

    public void loadInvoices(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        // With a fixed size of 10, pageIndex picks which block of 10 invoices comes back; for
        // example, page 2 is the second block of ten.
        params.put("PageSize", 10);
        putDefaultParams(params);
        executeRequest(apiService.searchInvoices(AppSession.getSharedInstance().getLoginToken(), params),
                invoiceEntityDataEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.showInvoices(invoiceEntityDataEntity);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }
}
