/*
 * Lets the user pay an order with receive records already on file. onCreate reads the order
 * details from the intent, shows a loading dialog and asks the presenter for the records; the
 * presenter answers through showReceiveInfo or showError. Row taps set each entry's selected flag,
 * and confirm gathers the flow ids of the selected entries into one submitPayment call.
 * onPaySuccess then opens the success page, and every presenter callback closes the loading dialog
 * first.
 */
package com.cq.mgs.uiactivity.createorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.databinding.CustomReceivesBinding;
import com.cq.mgs.entity.order.CustomReceiveInfoEntity;
import com.cq.mgs.h.order3.PaymentPresenter;
import com.cq.mgs.h.order3.PaymentView;
import com.cq.mgs.uiactivity.createorder.adapter.CustomReceiveAdapter;
import com.cq.mgs.uiactivity.replacePay.PayOfflineCertificateActivity;
import com.cq.mgs.util.ClickThrottle;

import java.util.ArrayList;

/**
 * 线下支付：列出客户已有的收款记录，勾选后用它们支付订单；没有可用的收款记录时，可以去上传付款凭证。
 * 订单号、金额和支付方式由收银台（SubmitOrderActivity）传入。
 */
public final class CustomReceivesActivity extends BaseMvpActivity<PaymentPresenter> implements PaymentView {

    private CustomReceivesBinding binding;
    /**
     * Handed to the adapter at creation and refilled in place by showReceiveInfo, so the reference
     * passed to it never changes.
     */
    private final ArrayList<CustomReceiveInfoEntity> receives = new ArrayList<>();
    private CustomReceiveAdapter adapter;

    private String orderNo = "";
    private String payMoney = "";
    private String payWay = "";
    private String payWayCode = "";
    private int payType = 0;

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomReceivesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNo = extras.getString("order_no", "");
            payMoney = extras.getString("pay_money", "");
            payWay = extras.getString("pay_way", "");
            payWayCode = extras.getString("pay_way_code", "");
            // getInt gives 0 for a missing key, the same as the field default.
            payType = extras.getInt("payType");
        }

        initViews();
        // The loading dialog opened here is closed in showReceiveInfo or showError.
        showLoading2();
        presenter.loadReceiveInfo();
    }

    private void initViews() {
        ((TextView) binding.commonHeader.findViewById(ViewIds.commonTitleTV)).setText("线下支付");
        ((LinearLayout) binding.commonHeader.findViewById(ViewIds.commonBackLL)).setOnClickListener(v -> finish());

        // The adapter only reports taps, so the selection is written back to the entries here.
        adapter = new CustomReceiveAdapter(this, receives);
        adapter.setListener((entity, isSelect) -> entity.setSelected(isSelect));
        binding.customReceiveRV.setLayoutManager(new LinearLayoutManager(this));
        binding.customReceiveRV.setAdapter(adapter);

        // Without a usable receive record the payment is proven by uploading a voucher instead.
        binding.tipLL.setOnClickListener(v -> {
            // Forwards the order number, amount and way; payWayCode and payType are not passed on.
            Intent intent = new Intent(this, PayOfflineCertificateActivity.class);
            intent.putExtra("order_no", orderNo);
            intent.putExtra("pay_money", payMoney);
            intent.putExtra("pay_way", payWay);
            startActivity(intent);
        });

        binding.confirmOrderTV.setOnClickListener(v -> {
            // Returns early when ClickThrottle reports a fast click, so a quick repeat tap sends
            // nothing.
            if (ClickThrottle.INSTANCE.isFastClick()) {
                return;
            }
            // Ids follow list order: with rows 0 and 2 selected, flowIds holds row 0's id and then
            // row 2's.
            ArrayList<String> flowIds = new ArrayList<>();
            for (CustomReceiveInfoEntity item : receives) {
                if (item.getSelected()) {
                    flowIds.add(item.getFlowId());
                }
            }
            if (flowIds.isEmpty()) {
                // Returns before showLoading2, so no dialog is left open when nothing is chosen.
                logError("请选择收款记录");
                return;
            }
            showLoading2();
            presenter.submitPayment(orderNo, payWayCode, "android", payMoney, payType, flowIds);
        });
    }

    @Override
    public void showReceiveInfo(ArrayList<CustomReceiveInfoEntity> data) {
        dismissLoading();
        // Clearing first means a null reply empties the list instead of leaving stale rows.
        receives.clear();
        if (data != null) {
            receives.addAll(data);
        }
        adapter.notifyDataSetChanged();
        boolean isEmpty = receives.isEmpty();
        // Exactly one of the empty tip and the list is shown.
        binding.emptyCouponTipTV.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.customReceiveRV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPaySuccess() {
        dismissLoading();
        Intent intent = new Intent(this, PaySuccessActivity.class);
        // As at the cashier, payType 1 marks a purchasing order for the success page.
        if (payType == 1) intent.putExtra("purchasinginfo", "purchasing");
        intent.putExtra("order_no", orderNo);
        intent.putExtra("pay_money", payMoney);
        intent.putExtra("pay_way", payWay);
        startActivity(intent);
        // Closes this screen so that going back from the success page does not return to this
        // payment form.
        finish();
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        // Closes the loading dialog opened for either a load or a submit before showing the
        // message.
        logError(message);
    }
}
