/*
 * Shows one invoice-qualification record, looked up by the tax number passed under "TaxNo". init
 * shows a loading state and calls InvoiceQueryPresenter.loadInvoiceDetail. showInvoiceDetail fills
 * the text views, shows the pending-review bar for state "0", and arms the modify button, which
 * opens ModifyInvoiceActivity with request code 1. A RESULT_OK return carries the new tax number,
 * which triggers a fresh detail load.
 */
package com.cq.mgs.uiactivity.ticket;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.activity.ActivityStack;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.invoice.query.InvoiceQueryPresenter;
import com.cq.mgs.invoice.query.InvoiceQueryView;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;

/**
 * 增票资质详情
 */

public class TicketInfoActivity  extends BaseMvpActivity<InvoiceQueryPresenter> implements InvoiceQueryView {


    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tvTaxNo)
    TextView tvTaxNo;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvTell)
    TextView tvTell;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankAccount)
    TextView tvBankAccount;
    @BindView(R.id.tvTicketModify)
    TextView tvTicketModify;
    @BindView(R.id.tvTicketDelete)
    TextView tvTicketDelete;
    @BindView(R.id.waitingExamineLL)
    LinearLayout waitingExamineLL;

    private String taxNo = null;
    /**
     * Last loaded record; the modify button passes it to ModifyInvoiceActivity.
     */
    private InvoiceEntity invoiceEntity = null;
    @Override
    protected void init() {
        taxNo = getIntent().getStringExtra("TaxNo");
        commonBackLL.setOnClickListener(v -> finish());
        commonTitleTV.setText("增票资质");
        // Sends the tax number currently displayed to presenter.loadInvoice. Its success callback,
        // showInvoice, closes this screen.
        tvTicketDelete.setOnClickListener(v -> {
            presenter.loadInvoice(tvTaxNo.getText().toString());
        });
        showLoading2();
        presenter.loadInvoiceDetail(taxNo);

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_add_ticket_next;
    }

    @Override
    protected InvoiceQueryPresenter createPresenter() {
        return new InvoiceQueryPresenter(this);
    }

    @Override
    public void showError(String msg) {
        // Clears the loading state opened in init or onActivityResult before logging, so a failed
        // request does not leave the indicator showing.
        dismissLoading();
        logError(msg);
    }

    @Override
    public void showInvoice(DataEntity<InvoiceEntity> invoiceEntityDataEntity) {
        dismissLoading();
        // Finishes the topmost AddInvoiceActivity held by ActivityStack, then this screen.
        ActivityStack.getInstance().finishTopOfClass(AddInvoiceActivity.class);
        finish();
    }

    @Override
    public void showInvoiceDetail(DataEntity<InvoiceEntity> invoiceEntityDataEntity) {
        dismissLoading();
        invoiceEntity = invoiceEntityDataEntity.getData();
        tvCompanyname.setText(invoiceEntity.getCompanyName());
        tvTaxNo.setText(invoiceEntity.getTaxNo());
        tvCompanyAddress.setText(invoiceEntity.getCompanyAddress());
        tvTell.setText(invoiceEntity.getTell());
        tvBankName.setText(invoiceEntity.getBankName());
        tvBankAccount.setText(invoiceEntity.getBankAccount());
        // State "0" shows the pending-review layout; any other value, including null, hides it.
        if("0".equals(invoiceEntity.getInvoiceState()))
        {
            waitingExamineLL.setVisibility(View.VISIBLE);
        }else {
            waitingExamineLL.setVisibility(View.GONE);
        }

        // Reassigned on each successful load, so the button always passes the latest record.
        tvTicketModify.setOnClickListener(v -> {
            Intent intent = new Intent(TicketInfoActivity.this, ModifyInvoiceActivity.class);
            if (invoiceEntity != null) {
                intent.putExtra("ticket_list_data", invoiceEntity);
            }
             startActivityForResult(intent,1);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 matches the request code used by the modify button. Results without data, or not
        // RESULT_OK, leave the display unchanged.
        if (requestCode == 1) {
            if(data != null && resultCode == RESULT_OK) {
                taxNo = data.getStringExtra("TaxNo");
                showLoading2();
                presenter.loadInvoiceDetail(taxNo);
            }
        }

    }


}
