/*
 * Collects a supplier application form, submits it through the presenter and, on success, replaces
 * the form with a success panel. onCreate binds the layout and calls initViews, which hooks up the
 * back, submit, confirm and cancel buttons. submitForm checks the fields and then calls
 * submitContact, and the presenter answers through showSubmitResult or showError. Confirm opens
 * HomeActivity, while back and cancel only finish this screen.
 */
package com.cq.mgs.uiactivity.renovationstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.databinding.PlaceOrderFormBinding;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.store.StoreContactPresenter;
import com.cq.mgs.h.store.StoreContactView;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.util.StatusBarUtil;

public final class SupplierApplyActivity extends BaseMvpActivity<StoreContactPresenter> implements StoreContactView {
    private PlaceOrderFormBinding binding;

    private final void initViews() {
        View header = binding.commonHeader;
        // commonHeader is typed as a plain View, so its back arrow and title are looked up by id.
        ImageView backIV = ((ImageView) header.findViewById(ViewIds.ivBack));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SupplierApplyActivity.this.finish();
            }
        });

        TextView titleTV = (TextView) binding.commonHeader.findViewById(ViewIds.tvTitle);
        titleTV.setText("商家入驻");
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SupplierApplyActivity.this.submitForm();
            }
        });
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent homeIntent = new Intent(SupplierApplyActivity.this, HomeActivity.class);
                SupplierApplyActivity.this.startActivity(homeIntent);
            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SupplierApplyActivity.this.finish();
            }
        });
    }

    /**
     * Checks kind, company, contact and phone in that order and logs only the first one that is
     * empty, so one tap reports at most one error. Email is never checked and is sent even when
     * empty.
     */
    private final void submitForm() {
        EditText field = binding.etKind;
        Editable input = field.getText();
        if (TextUtils.isEmpty(input)) {
            this.logError("请输入经营品类！");
        } else {
            field = binding.etCompany;
            input = field.getText();
            if (TextUtils.isEmpty(input)) {
                this.logError("请输入单位名称！");
            } else {
                field = binding.etConnect;
                input = field.getText();
                if (TextUtils.isEmpty(input)) {
                    this.logError("请输入联系人！");
                } else {
                    field = binding.etPhone;
                    input = field.getText();
                    if (TextUtils.isEmpty(input)) {
                        this.logError("请输入联系电话！");
                    } else {
                        // Arguments go in the order kind, company, contact, phone, email, with
                        // each field read again as a string.
                        this.presenter.submitContact(binding.etKind.getText().toString(), binding.etCompany.getText().toString(), binding.etConnect.getText().toString(), binding.etPhone.getText().toString(), binding.etEmail.getText().toString());
                    }
                }
            }
        }
    }

    @Override
    protected StoreContactPresenter createPresenter() {
        return new StoreContactPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        // Dismisses any loading indicator, so a failed submit does not leave it on screen.
        this.dismissLoading();
        this.logError(errorMsg);
    }

    @Override
    public void showSubmitResult(DataEntity<?> submitResult) {
        // A null or non-OK result changes nothing on screen. On success the header and form are
        // hidden, the success panel is shown, and numberTV gets the string form of the returned
        // data.
        if (submitResult != null && submitResult.isOK()) {
            View header = binding.commonHeader;
            header.setVisibility(View.GONE);
            LinearLayout layout = binding.llApplyAdd;
            layout.setVisibility(View.GONE);
            layout = binding.llApplySuccess;
            layout.setVisibility(View.VISIBLE);
            TextView numberTV = binding.numberTV;
            numberTV.setText(submitResult.getData().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_supplier_apply);
        // This data-binding call inflates the layout again, and the binding it returns is the one
        // initViews and the callbacks use.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_supplier_apply);
        this.binding = (PlaceOrderFormBinding) dataBinding;
        StatusBarUtil.setStatusBar(this);
        this.initViews();
    }
}
