/*
 * Form screen that collects company invoice details, validates them field by field and passes them
 * to a presenter to be saved. The submit button starts disabled and non-clickable and is enabled
 * only while the agreement checkbox is checked. A successful save arrives through showInvoice,
 * which closes the screen; failures arrive through showError.
 */
package com.cq.mgs.uiactivity.ticket;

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
import com.cq.mgs.invoice.add.InvoiceAddPresenter;
import com.cq.mgs.invoice.add.InvoiceAddView;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.InputValidator;

public class AddInvoiceActivity extends BaseMvpActivity<InvoiceAddPresenter> implements InvoiceAddView {
    @BindView(R.id.commonTitleTV) TextView commonTitleTV;
    @BindView(R.id.commonBackLL) LinearLayout commonBackLL;
    @BindView(R.id.edCompanyname) EditText edCompanyname;
    @BindView(R.id.edTaxNo) EditText edTaxNo;
    @BindView(R.id.edCompanyAddress) EditText edCompanyAddress;
    @BindView(R.id.edTell) EditText edTell;
    @BindView(R.id.edBankName) EditText edBankName;
    @BindView(R.id.edBankAccount) EditText edBankAccount;
    @BindView(R.id.tvTicketSure) TextView tvTicketSure;
    @BindView(R.id.abAddTicket) CheckBox abAddTicket;
    @BindView(R.id.defaultSwitch) Switch defaultSwitch;
    @BindView(R.id.tvInvoiceAgreement) TextView tvInvoiceAgreement;

    /**
     * One listener shared by the back, submit and agreement views, dispatching on the tapped
     * view's id.
     */
    private View.OnClickListener clickListener=v->{
        int id=v.getId();
        switch (id){
            case R.id.commonBackLL:
                finish();
                break;
            case R.id.tvTicketSure:
                submitInvoice();
                break;
            case R.id.tvInvoiceAgreement:
                DialogUtil.showAlert(this,getString(R.string.text_hint_tip_invoice_agreement),getString(R.string.text_hint_invoice_agreement_content));
                break;
            default:
                break;
        }
    };

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns, so at most
     * one message appears per tap. Company name, tax number, address and bank name must be
     * non-empty. The telephone passes if it is valid under either the mobile rule or the
     * phone-number rule. The bank account is checked only by the character validator.
     */
    private void submitInvoice(){
        String companyName=edCompanyname.getText().toString();
        String taxNo=edTaxNo.getText().toString();
        String companyAddress=edCompanyAddress.getText().toString();
        String telephone=edTell.getText().toString();
        String bankName=edBankName.getText().toString();
        String bankAccount=edBankAccount.getText().toString();
        if (TextUtils.isEmpty(companyName)){
            this.logError(this.getResources().getString(R.string.text_hint_input_company_name));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(companyName)){
            logInfo(this.getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (TextUtils.isEmpty(taxNo)){
            logError(this.getResources().getString(R.string.text_hint_input_tax_number));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumeric(taxNo)){
            logError(this.getResources().getString(R.string.text_hint_input_valid_tax_number));
            return;
        }
        if (TextUtils.isEmpty(companyAddress)){
            logError(this.getResources().getString(R.string.text_hint_input_reg_address));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(companyAddress)){
            logError(this.getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (!InputValidator.INSTANCE.isChinaMobile(telephone) && !InputValidator.INSTANCE.isPhoneNumber(telephone)){
            logError(this.getResources().getString(R.string.text_input_valid_telephone));
            return;
        }
        if (TextUtils.isEmpty(bankName)){
            logError(this.getResources().getString(R.string.text_hint_input_bank_name));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(bankName)){
            logError(this.getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(bankAccount)){
            logError(this.getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        // The switch state is sent as the string 1 or 0.
        String isDefault=defaultSwitch.isChecked()?"1":"0";
        // Note the argument order: tax number comes first, and the bank account comes before the
        // bank name.
        presenter.addInvoice(taxNo,companyName,companyAddress,bankAccount,bankName,telephone,isDefault);
    }

    @Override
    public void showError(String errorMsg) {
        logError(errorMsg);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_add_ticket;
    }

    @Override
    protected void init() {
        commonTitleTV.setText("添加增票资质");
        commonBackLL.setOnClickListener(clickListener);
        tvTicketSure.setOnClickListener(clickListener);
        tvInvoiceAgreement.setOnClickListener(clickListener);
        // Checking the agreement box swaps the submit background and makes it clickable;
        // unchecking reverses both.
        abAddTicket.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvTicketSure.setBackgroundResource(isChecked?R.drawable.add_ticket_sure:R.drawable.add_ticket_false);
            tvTicketSure.setClickable(isChecked);
        });
        // Initial state matches an unchecked agreement box, so submitInvoice cannot run until the
        // box is checked.
        tvTicketSure.setBackgroundResource(R.drawable.add_ticket_false);
        tvTicketSure.setClickable(false);
    }

    @Override
    protected InvoiceAddPresenter createPresenter() {
        return new InvoiceAddPresenter(this);
    }

    @Override
    public void showInvoice(DataEntity<InvoiceEntity> entity) {
        finish();
    }
}
