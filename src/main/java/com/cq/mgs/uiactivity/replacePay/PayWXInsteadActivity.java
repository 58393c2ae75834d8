/*
 * Shows a pay order's QR code and waits for it to be paid. init reads the order details from the
 * intent extras, fills the views, loads the code image and starts a repeating status query. The
 * presenter answers through the PayView callbacks: onPayConfirmed stops the polling and routes on
 * payType, showPayOrder swaps in a freshly created pay order, and showError ends the loading
 * state. payOrderId is shared by the polling task, the manual status button and showPayOrder, so a
 * refreshed code is also the one that gets queried.
 */
package com.cq.mgs.uiactivity.replacePay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.payment.PayPresenter;
import com.cq.mgs.h.payment.PayView;
import com.cq.mgs.entity.order.PayDoEntity;
import com.cq.mgs.uiactivity.createorder.PaySuccessActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.my.PayEarnestMoneyActivity;
import com.cq.mgs.uiactivity.my.ProjectActivity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.ThreadPools;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class PayWXInsteadActivity extends BaseMvpActivity<PayPresenter> implements PayView {

    @BindView(R.id.commonTitleTV)
    TextView titleTV;
    @BindView(R.id.confirmOrderStatusBtn)
    Button confirmOrderStatusBtn;
    @BindView(R.id.orderLayout)
    LinearLayout orderLayout;
    @BindView(R.id.payMoneyTV)
    TextView payMoneyTV;
    @BindView(R.id.orderIDTV)
    TextView orderIDTV;
    @BindView(R.id.payOrderIDTV)
    TextView payOrderIDTV;
    @BindView(R.id.qrCodeIV)
    ImageView qrCodeIV;
    @BindView(R.id.refreshQrCode)
    TextView refreshQrCode;

    /**
     * Empty-string defaults keep the equals and isEmpty calls below working when the intent
     * carries no extras at all.
     */
    private String payOrderId = "";
    private String payMoney = "";
    private String orderNo = "";
    private String codeUrl = "";
    private int payType = 0;

    private String payWayType = "";

    private Boolean showDetailStatus = true;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    /**
     * 查询支付状态的定时任务
     */
    private ScheduledFuture<?> statusPolling;
    /**
     * Runs on each tick of statusPolling. It reads payOrderId fresh every time, so it picks up a
     * pay number set later by showPayOrder, and it sends no query while the id is still empty.
     */
    private final Runnable queryStatusTask = new Runnable() {
        @Override
        public void run() {
            if (!payOrderId.equals("")) {
                presenter.queryPayStatus(payOrderId);
            }
        }
    };

    @Override
    protected void init() {
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("order_no", "");
            payOrderId = getIntent().getExtras().getString("pay_order_id", "");
            payMoney = getIntent().getExtras().getString("pay_money", "");
            codeUrl = getIntent().getExtras().getString("code_url", "");
            payWayType = getIntent().getExtras().getString("payWayType", "");
            payType = getIntent().getExtras().getInt("payType", 0);
            // When extras exist but lack this key, Bundle.getBoolean returns false, which replaces
            // the field's initial true.
            showDetailStatus = getIntent().getExtras().getBoolean("show_detail_status");
        }
        LogUtil.logDebug("二维码", codeUrl);
        // payWayType "11" and "14" each select their own title; any other value, including the
        // empty default, gets the generic title.
        String title = payWayType.equals("11") ? "微信扫码代付" : payWayType.equals("14") ? "支付宝扫码代付" : "二维码待付款";
        titleTV.setText(title);
        payMoneyTV.setText(payMoney);
        // For payType 2 or 4 the order-number row is hidden and orderIDTV is left unset; every
        // other type shows orderNo.
        if (payType == 2 || payType == 4) {
            orderLayout.setVisibility(View.GONE);
        } else {
            orderIDTV.setText(orderNo);
        }
        payOrderIDTV.setText(payOrderId);
        // With no code URL, nothing is loaded and polling never starts, so statusPolling stays
        // null; onDestroy and onPayConfirmed check for that.
        if (codeUrl.isEmpty()) {
            logError("二维码地址为空");
            return;
        }
        GlideUtil.loadImageSimple(this, codeUrl, qrCodeIV);
        // The first query runs 5 seconds after init and then every 10 seconds at a fixed rate (at
        // 5, 15, 25 s and so on) until cancelled.
        statusPolling = ThreadPools.getInstance().getScheduledExecutor().scheduleAtFixedRate(queryStatusTask, 5, 10, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        // The polling stops with the screen, or it would go on opening the success page.
        if (statusPolling != null) {
            // cancel(false) lets a query already in progress finish instead of interrupting it.
            statusPolling.cancel(false);
        }
        super.onDestroy();
    }

    /**
     * 订单支付的状态
     */
    @Override
    public void onPayConfirmed() {
        dismissLoading();
        // Stops further ticks, so a later poll cannot open the next screen a second time; a query
        // already running is not interrupted.
        if (statusPolling != null) {
            statusPolling.cancel(false);
        }
        Intent intent;
        // payType 0 and 1 open the success page with the order details. 2 returns RESULT_OK with
        // PayState 1 to the caller and finishes without starting anything. 4 opens the project
        // screen, and any other value opens the home screen. Only case 2 finishes this screen.
        switch (payType) {
            case 0:
            case 1:
                intent = new Intent(PayWXInsteadActivity.this, PaySuccessActivity.class);
                intent.putExtra("order_no", orderNo);
                intent.putExtra("pay_order_id", payOrderId);
                intent.putExtra("pay_money", payMoney);
                intent.putExtra("pay_way", payWayType);
                intent.putExtra("show_detail_status", showDetailStatus);
                break;
            case 2:
                logInfo("支付成功");
                intent = new Intent(PayWXInsteadActivity.this, PayEarnestMoneyActivity.class);
                intent.putExtra("PayState", 1);
                setResult(RESULT_OK, intent);
                finish();
                return;
            case 4:
                logInfo("支付成功");
                intent = new Intent(this, ProjectActivity.class);
                break;
            default:
                logInfo("支付成功");
                intent = new Intent(this, HomeActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * 获得支付订单的二维码
     */
    @Override
    public void showPayOrder(PayDoEntity<String> data) {
        // Replaces codeUrl and the pay order ID, so the screen shows and queries the newly created
        // pay order.
        codeUrl = data.getCodeUrl();
        payOrderId = data.getPayNo();
        payOrderIDTV.setText(payOrderId);
        GlideUtil.loadImageSimple(this, codeUrl, qrCodeIV);
        dismissLoading();
    }

    @Override
    public void showError(String errorMsg) {
        // Ends the loading state shown by the status or refresh buttons, then passes the message
        // to logError.
        dismissLoading();
        logError(errorMsg);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_pay_wechat_qrcode_instead;
    }


    @OnClick(R.id.commonBackLL)
    void onBack() {
        finish();
    }

    @OnClick(R.id.confirmOrderStatusBtn)
    void onConfirmOrderStatus() {
        // Checks the same payOrderId that the poller uses; the answer comes back through
        // onPayConfirmed or showError, and both dismiss the loading state.
        showLoading2();
        presenter.queryPayStatus(payOrderId);
    }

    @OnClick(R.id.refreshQrCode)
    void onRefreshQrCode() {
        showLoading2();
        // Creates a new pay order for the same order number, pay way, amount and type, passing
        // "android" as a fixed value; the new code arrives through showPayOrder.
        presenter.createPayOrder(orderNo, payWayType, "android", payMoney, payType);
    }
}
