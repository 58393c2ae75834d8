/*
 * Lets the user ask for another person to pay an order. init reads the pay order id and amount
 * from the intent, shows them, and wires the back and confirm clicks. Confirm checks that a payer
 * was typed and passes the id and payer to the presenter's confirmReceipt. The presenter reports
 * back through onConfirmSuccess, which shows a pending message and closes the screen, or through
 * showError.
 */
package com.cq.mgs.uiactivity.replacePay;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.payment.PayConfirmPresenter;
import com.cq.mgs.h.payment.PayConfirmView;
import com.cq.mgs.entity.DataEntity;

/**
 * @Description:代付详情
 */
public class ReplacePayActivity extends BaseMvpActivity<PayConfirmPresenter> implements PayConfirmView {
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.ed_payer)
    EditText ed_payer;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * getStringExtra leaves these null when an extra is absent; the order-number and amount labels
     * then show the text null.
     */
    private String payOrderId = null;
    private String payMoney = null;

    @Override
    protected PayConfirmPresenter createPresenter() {
        return new PayConfirmPresenter(this);
    }


    @Override
    protected void init() {
        payOrderId = getIntent().getStringExtra("pay_order_id");
        payMoney = getIntent().getStringExtra("pay_money");
        commonTitleTV.setText("代付申请");
        commonBackLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_order_number.setText("订单号：" + payOrderId);
        tv_order_money.setText("¥" + payMoney);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payer must be named; the request carries the pay order id and the payer.
                if (TextUtils.isEmpty(ed_payer.getText().toString())) {
                    logError("请输入代付人");
                    return;
                }
                presenter.confirmReceipt(payOrderId, ed_payer.getText().toString());
            }
        });
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_replace_pay;
    }


    @Override
    public void onConfirmSuccess(DataEntity result) {
        // Shows the pending message through logError, then closes the screen.
        logError("正在申请中，请等待");
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        logError(errorMsg);
    }
}
