/*
 * Edits an existing invoice-qualification record. init reads the InvoiceEntity passed under
 * "ticket_list_data", copies it into the form through fillForm, and keeps the submit button
 * disabled until the agreement box is ticked. Submit runs submitInvoice, which validates the
 * fields and hands them to InvoiceUpdatePresenter.updateInvoice, together with the ID, user name
 * and state taken from the passed entity. The presenter answers through showUpdateResult or
 * showError. On success the screen returns RESULT_OK to its caller, with the submitted tax number
 * under "TaxNo".
 */
package com.cq.mgs.uiactivity.ticket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.invoice.update.InvoiceUpdatePresenter;
import com.cq.mgs.invoice.update.InvoiceUpdateView;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.InputValidator;

/**
 * 修改发票资质
 */

public class ModifyInvoiceActivity extends BaseMvpActivity<InvoiceUpdatePresenter> implements InvoiceUpdateView {
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.edCompanyname)
    EditText edCompanyname;
    @BindView(R.id.edTaxNo)
    EditText edTaxNo;
    @BindView(R.id.edCompanyAddress)
    EditText edCompanyAddress;
    @BindView(R.id.edTell)
    EditText edTell;
    @BindView(R.id.edBankName)
    EditText edBankName;
    @BindView(R.id.edBankAccount)
    EditText edBankAccount;
    @BindView(R.id.tvTicketSure)
    TextView tvTicketSure;
    @BindView(R.id.abAddTicket)
    CheckBox abAddTicket;
    @BindView(R.id.defaultSwitch)
    Switch defaultSwitch;
    @BindView(R.id.tvInvoiceAgreement)
    TextView tvInvoiceAgreement;

    private boolean agreementChecked = true;
    /**
     * Starts from the "old_tax_no" extra, but submitInvoice overwrites it with the tax number
     * typed in the form, and that typed value is what showUpdateResult returns to the caller.
     */
    private String oldTaxNo = null;
    /**
     * Record being edited; submitInvoice sends its ticket ID, user name and invoice state
     * unchanged.
     */
    private InvoiceEntity invoiceEntity = null;
    /**
     * One listener shared by the back, agreement and submit views, dispatching on the clicked
     * view's id.
     */
    private View.OnClickListener clickListener = v -> {

        switch (v.getId()) {
            case R.id.commonBackLL:
                finish();
                break;
            case R.id.tvInvoiceAgreement:
                //【发票协议】
                DialogUtil.showAlert(this, getString(R.string.text_hint_tip_invoice_agreement), getString(R.string.text_hint_invoice_agreement_content));
                break;
            case R.id.tvTicketSure:
                submitInvoice();
                break;
        }

    };

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_modify_invoice;
    }

    @Override
    protected void init() {
        commonTitleTV.setText("修改增票资质");
        commonBackLL.setOnClickListener(clickListener);
        //初始税号
        oldTaxNo = getIntent().getStringExtra("old_tax_no");
        invoiceEntity = getIntent().getParcelableExtra("ticket_list_data");
        // Without an entity, the method returns before the submit and agreement listeners are
        // attached, so only the back button works.
        if (invoiceEntity == null) {
            logError("app error! KEY_BUNDLE_TICKET_SET 传值为NULL");
            return;
        }
        //填充表单数据
        fillForm(invoiceEntity);


        tvTicketSure.setOnClickListener(clickListener);
        tvInvoiceAgreement.setOnClickListener(clickListener);
        abAddTicket.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvTicketSure.setBackgroundResource(isChecked ?
                    R.drawable.add_ticket_sure : R.drawable.add_ticket_false);
            agreementChecked = isChecked;
            tvTicketSure.setClickable(isChecked);
        });
        // setChecked(false) notifies the listener only when the state changes, so the disabled
        // background and clickability are also set directly below for a box that is already
        // unchecked.
        abAddTicket.setChecked(false);
        tvTicketSure.setBackgroundResource(R.drawable.add_ticket_false);
        tvTicketSure.setClickable(false);
    }

    /**
     * 提交增票资质
     */
    private void submitInvoice() {
        // Validates in a fixed order. Company name, tax number, address and bank name each get an
        // empty check and then a character check. The telephone gets an empty check plus
        // isChinaMobile, and the bank account gets only the character check. The first failure
        // logs its hint and returns, so no request is sent: an empty address with a valid name and
        // tax number shows only the address hint.
        String companyName = edCompanyname.getText().toString();
        oldTaxNo = edTaxNo.getText().toString();
        String companyAddress = edCompanyAddress.getText().toString();
        String telephone = edTell.getText().toString();
        String bankName = edBankName.getText().toString();
        String bankAccount = edBankAccount.getText().toString();
         if (TextUtils.isEmpty(companyName)) {
            logError(getResources().getString(R.string.text_hint_input_company_name));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(companyName)) {
            logInfo(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (TextUtils.isEmpty(oldTaxNo)) {
            logError(getResources().getString(R.string.text_hint_input_tax_number));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(oldTaxNo)) {
            logError(getResources().getString(R.string.text_hint_input_valid_tax_number));
            return;
        }
        if (TextUtils.isEmpty(companyAddress)) {
            logError(getResources().getString(R.string.text_hint_input_reg_address));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(companyAddress)) {
            logError(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (TextUtils.isEmpty(telephone)) {
            logError(getResources().getString(R.string.text_hint_input_telephone));
            return;
        }
        if (!InputValidator.INSTANCE.isChinaMobile(telephone)) {
            logError(getResources().getString(R.string.text_input_valid_telephone));
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            logError(getResources().getString(R.string.text_hint_input_bank_name));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(bankName)) {
            logError(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(bankAccount)) {
            logError(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        // The switch becomes "1" when on and "0" when off, the same encoding that fillForm reads.
        // updateInvoice takes its values by position, with tax number before company name and bank
        // account before bank name.
        String isDefaultValue = "0";
        if (defaultSwitch.isChecked()) {
            isDefaultValue = "1";
        }
        //请求接口
        presenter.updateInvoice(invoiceEntity.getTicketID(),
                invoiceEntity.getUserName(),
                oldTaxNo,
                companyName,
                companyAddress,
                bankAccount,
                bankName,
                telephone,
                invoiceEntity.getInvoiceState(),
                isDefaultValue);
    }

    @Override
    protected InvoiceUpdatePresenter createPresenter() {
        return new InvoiceUpdatePresenter(this);
    }

    /**
     * Failures are only logged, and the form stays open with its input intact.
     */
    @Override
    public void showError(String msg) {
        logError(msg);
    }

    /**
     * The default switch is touched only when getIsDefault is non-null: it is on for "1" and off
     * for any other value.
     */
    private void fillForm(InvoiceEntity invoiceEntity) {

        //公司名称
        edCompanyname.setText(invoiceEntity.getCompanyName());
        //注册地址
        edCompanyAddress.setText(invoiceEntity.getCompanyAddress());
        //纳税人识别号
        edTaxNo.setText(invoiceEntity.getTaxNo());
        //联系电话
        edTell.setText(invoiceEntity.getTell());
        //开户银行
        edBankName.setText(invoiceEntity.getBankName());
        //银行账号
        edBankAccount.setText(invoiceEntity.getBankAccount());
        if (invoiceEntity.getIsDefault() != null)
            defaultSwitch.setChecked(invoiceEntity.getIsDefault().equals("1"));
    }

    /**
     * TicketInfoActivity reads the "TaxNo" extra in onActivityResult to reload the detail for the
     * submitted tax number.
     */
    @Override
    public void showUpdateResult(DataEntity<InvoiceEntity> invoiceEntityDataEntity) {
        logError(invoiceEntityDataEntity.getMsg());
        Intent intent = new Intent(this, TicketInfoActivity.class);
        intent.putExtra("TaxNo",oldTaxNo);
        setResult(RESULT_OK,intent);
        finish();
    }

}
