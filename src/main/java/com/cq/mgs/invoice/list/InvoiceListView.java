/*
 * Receives a page of invoices in its response wrapper, or an error message.
 */
package com.cq.mgs.invoice.list;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;

import java.util.List;

public interface InvoiceListView {
    void showInvoices(DataEntity<List<InvoiceEntity>> listDataEntity);

    void showError(String msg);
}
