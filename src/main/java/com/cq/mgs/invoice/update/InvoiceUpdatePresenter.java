/*
 * Sends an edited invoice. updateInvoice copies all ten caller fields into a nested "Data" map,
 * places it beside the default parameters, and posts it with the login token. The wrapped response
 * goes to showUpdateResult and failures go to showError.
 */
package com.cq.mgs.invoice.update;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class InvoiceUpdatePresenter extends BasePresenter<InvoiceUpdateView> {

    public InvoiceUpdatePresenter(InvoiceUpdateView tView) {
        super(tView);
    }

    /**
     * Every field is passed through as given, including TicketID, UserName and InvoiceState, which
     * the add request fills with fixed values instead.
     */
    public void updateInvoice(String TicketID, String UserName, String TaxNo, String CompanyName, String CompanyAddress,
                              String BankAccount, String BankName, String Tell, String InvoiceState, String IsDefault) {
        Map<String, Object> data = new HashMap<>();
        data.put("TicketID", TicketID);
        data.put("UserName", UserName);//账号
        data.put("TaxNo", TaxNo);//纳税人识别号
        data.put("CompanyName", CompanyName);//单位名称
        data.put("CompanyAddress", CompanyAddress);//单位地址
        data.put("BankAccount", BankAccount);//银行账号
        data.put("BankName", BankName);//银行名称
        data.put("Tell", Tell);//单位电话
        data.put("InvoiceState", InvoiceState);//发票状态
        data.put("IsDefault", IsDefault);//是否默认
        Map<String, Object> params = new HashMap<>();
        // The fields sit one level down under "Data", so a top-level default parameter with the
        // same name cannot overwrite one of them.
        params.put("Data", data);
        putDefaultParams(params);
        executeRequest(apiService.updateInvoice(AppSession.getSharedInstance().getLoginToken(), params),
                invoiceEntityDataEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.showUpdateResult(invoiceEntityDataEntity);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });

    }
}
