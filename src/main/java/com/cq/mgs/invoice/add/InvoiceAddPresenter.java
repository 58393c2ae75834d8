/*
 * Creates a new invoice record. addInvoice nests the caller's fields under a "Data" key, adds the
 * default parameters at the top level, and posts them with the login token. The whole wrapped
 * response, not just its data, goes to showInvoice, and failures go to showError.
 */
package com.cq.mgs.invoice.add;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class InvoiceAddPresenter extends BasePresenter<InvoiceAddView> {

    public InvoiceAddPresenter(InvoiceAddView tView) {
        super(tView);
    }

    public void addInvoice(String TaxNo, String CompanyName, String CompanyAddress, String BankAccount, String BankName, String Tell, String IsDefault) {
        Map<String, Object> data = new HashMap<>();
        // TicketID and UserName are sent empty for a new record, unlike the update request, which
        // takes both from the caller.
        data.put("TicketID", "");
        data.put("UserName", "");//账号
        data.put("TaxNo", TaxNo);//纳税人识别号
        data.put("CompanyName", CompanyName);//单位名称
        data.put("CompanyAddress", CompanyAddress);//单位地址
        data.put("BankAccount", BankAccount); //银行账号
        data.put("BankName", BankName);//银行名称
        data.put("Tell", Tell);//单位电话
        // New invoices always start with InvoiceState "1".
        data.put("InvoiceState", "1");//发票状态
        data.put("IsDefault", IsDefault);//是否默认
        Map<String, Object> params = new HashMap<>();
        params.put("Data", data);
        putDefaultParams(params);
        executeRequest(apiService.addInvoice(AppSession.getSharedInstance().getLoginToken(), params),
                invoiceEntityDataEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.showInvoice(invoiceEntityDataEntity);

                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }
}
