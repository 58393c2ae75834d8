/*
 * Keeps the two query presenter results apart with one callback per request, plus a shared error
 * callback.
 */
package com.cq.mgs.invoice.query;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;

public interface InvoiceQueryView {
    void showInvoice(DataEntity<InvoiceEntity> dataEntity);

    void showInvoiceDetail(DataEntity<InvoiceEntity> invoiceEntityDataEntity);

    void showError(String msg);
}
