/*
 * Shows one purchasing order and lets the user cancel or pay it while it is still open. init reads
 * the order number, wires the buttons and asks OrderPresenter for the detail. showOrderDetail
 * fills the fields, keeps the reply in order, decides which buttons show and refreshes the
 * progress list. Paying first loads the pay ways, and showPayWays builds the cashier entity from
 * the held order; a successful cancel reloads the detail, so the buttons follow the new state.
 */
package com.cq.mgs.uiactivity.purchasing;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.purchasing.OrderBuyListInfor;
import com.cq.mgs.entity.purchasing.OrderBuyLogs;
import com.cq.mgs.presenter.order.OrderPresenter;
import com.cq.mgs.presenter.order.OrderView;
import com.cq.mgs.uiactivity.createorder.SubmitOrderActivity;
import com.cq.mgs.uiactivity.purchasing.adapter.OrderStatusAdapter;
import com.cq.mgs.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 代采购详情：订单信息和处理进度，未付款时可以取消或去付款。订单号由 "PurchasingInfo" 传入。
 */
public final class PurchasingInfoActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {

    /**
     * Empty when the intent carries no order number; it is still passed to the presenter as is.
     */
    private String orderId = "";
    /**
     * Held from the last detail reply; the pay button builds the cashier's order from it.
     */
    private OrderBuyListInfor order;
    /**
     * Shared with statusAdapter; it is refilled in place and the adapter notified, never replaced.
     */
    private final ArrayList<OrderBuyLogs> logs = new ArrayList<>();
    private OrderStatusAdapter statusAdapter;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_purchasing_info;
    }

    @Override
    protected void init() {
        ((TextView) findView(R.id.commonTitleTV)).setText("采购详情");
        ((LinearLayout) findView(R.id.commonBackLL)).setOnClickListener(v -> finish());

        String extra = getIntent().getStringExtra("PurchasingInfo");
        orderId = extra != null ? extra : "";

        statusAdapter = new OrderStatusAdapter(this, logs);
        RecyclerView statusRV = findView(R.id.rvPurchasingStatus);
        statusRV.setLayoutManager(new LinearLayoutManager(this));
        statusRV.setAdapter(statusAdapter);

        ((TextView) findView(R.id.cancelOrderTV)).setOnClickListener(v ->
                DialogUtil.showConfirmDialog(this, "提示", "确定取消该采购订单吗？",
                        (dialog, which) -> {
                            // Only the dialog's confirm button sends the cancel; the other button
                            // has no action.
                            showLoading2();
                            presenter.cancelOrder(orderId);
                        }, null));
        // The pay ways come back in showPayWays, which opens the cashier.
        ((TextView) findView(R.id.goToPay)).setOnClickListener(v -> {
            showLoading2();
            presenter.loadPayWays();
        });

        showLoading2();
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderBuyListInfor order) {
        dismissLoading();
        // An empty reply leaves the previously held order and the views untouched.
        if (order == null) {
            logError("未查询到采购订单，请返回重试");
            return;
        }
        this.order = order;
        ((TextView) findView(R.id.tvOrderNo)).setText(order.getOrderID());
        ((TextView) findView(R.id.orderStatusTV)).setText(order.getOrderStatusName());
        ((TextView) findView(R.id.tvPurchasingType)).setText(order.getBuyTypeName());
        ((TextView) findView(R.id.tvPurchasingDetail)).setText(order.getProductDetails());
        ((TextView) findView(R.id.tvPrice)).setText(order.getAmount());
        ((TextView) findView(R.id.payStatusTV)).setText(order.getPayStatusName());
        ((TextView) findView(R.id.tvPayWay)).setText(order.getPayWayName());
        ((TextView) findView(R.id.userNameTV)).setText(order.getUserName());
        ((TextView) findView(R.id.phoneTV)).setText(order.getPhone());
        ((TextView) findView(R.id.takeAddressTV)).setText(order.getTakeAddress());
        ((TextView) findView(R.id.remarkTV)).setText(order.getRemark());

        // PayState 1 is paid (as PayWXInsteadActivity reports it); a paid order can no longer be
        // cancelled or paid again. BuyState 0 awaits the quote and 1 the payment; later states
        // (buying, done, cancelled) offer neither.
        boolean paid = order.getPayState() != null && order.getPayState() == 1;
        // Worked cases: PayState and BuyState both null give unpaid and state 0, so the bar shows
        // with cancel only; BuyState 1 unpaid shows cancel and pay; BuyState 2, or PayState 1,
        // hides the bar.
        int buyState = order.getBuyState() != null ? order.getBuyState() : 0;
        findView(R.id.bottomLayout).setVisibility(paid || buyState > 1 ? View.GONE : View.VISIBLE);
        findView(R.id.goToPay).setVisibility(buyState == 1 ? View.VISIBLE : View.GONE);

        logs.clear();
        // A missing log list leaves the progress list empty.
        if (order.getOrderBuyLogs() != null) {
            logs.addAll(order.getOrderBuyLogs());
        }
        statusAdapter.notifyDataSetChanged();
    }

    /**
     * The cashier takes the order with its pay ways; payType 1 marks a purchasing order there.
     */
    @Override
    public void showPayWays(List<PayWayEntity> list) {
        dismissLoading();
        // Without a loaded order there is nothing to pay, so the pay ways are dropped.
        if (order == null) {
            return;
        }
        OrderCreatedEntity entity = new OrderCreatedEntity();
        entity.setOrderID(order.getOrderID());
        entity.setAmount(order.getAmount());
        // Tail money equals the amount, so the cashier asks for the whole sum.
        entity.setTailMoney(order.getAmount());
        // The pay ways are copied into a new list; a null reply becomes an empty list.
        entity.setPayWay(list != null ? new ArrayList<>(list) : new ArrayList<>());
        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("order_entity", entity);
        intent.putExtra("total_price", order.getAmount());
        intent.putExtra("payType", 1);
        intent.putExtra("isOrderList", false);
        startActivity(intent);
    }

    @Override
    public void onCancelSuccess() {
        dismissLoading();
        showToast3("取消成功");
        showLoading2();
        // Reloading refreshes the status, progress logs and buttons for the cancelled order.
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        logError(msg);
    }
}
