/*
 * Receives the wrapped update response or an error message from the update presenter.
 */
package com.cq.mgs.invoice.update;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;

public interface InvoiceUpdateView {
    void showUpdateResult(DataEntity<InvoiceEntity> invoiceEntityDataEntity);

    void showError(String msg);
}
