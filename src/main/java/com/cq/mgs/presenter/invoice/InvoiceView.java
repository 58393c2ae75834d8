package com.cq.mgs.presenter.invoice;

import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.entity.invoice.DefaultInvoiceEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;

import java.util.List;

/**
 * Receives the results of InvoicePresenter: the province area list from cache or network, the
 * default invoice, the invoice list, or an error message.
 */
public interface InvoiceView {

    void showError(String errInfo);

    void showAreas(List<ProvinceAreaEntity> areas);

    void showDefaultInvoice(DefaultInvoiceEntity invoice);

    void showInvoices(List<InvoiceEntity> invoices);

}
