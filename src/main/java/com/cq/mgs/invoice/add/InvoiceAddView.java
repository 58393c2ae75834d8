/*
 * Lets the add presenter return the full wrapped invoice response or an error message.
 */
package com.cq.mgs.invoice.add;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;

public interface InvoiceAddView {
    void showInvoice(DataEntity<InvoiceEntity> invoiceEntityDataEntity);

    void showError(String msg);
}
