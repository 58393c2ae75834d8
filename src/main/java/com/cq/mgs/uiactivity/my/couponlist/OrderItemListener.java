/*
 * Routes each action from an order list row to its handler. Navigation actions start a screen with
 * the order id or items as Intent extras. Server actions show the fragment's loading indicator and
 * call its OrderPresenter, reached through OrderListFragment's static accessors. Delete, cancel,
 * confirm-receipt and refund first ask in a dialog and act only from its confirm callback.
 * Checkbox changes edit the fragment's shared selectedIds list and show the pay-all bar only while
 * two or more orders are selected.
 */
package com.cq.mgs.uiactivity.my.couponlist;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.cq.mgs.R;
import com.cq.mgs.databinding.FragmentMyProjectOrderBinding;
import com.cq.mgs.entity.order.BatchAddEntity;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.uiactivity.order.AfterSaleInfoActivity;
import com.cq.mgs.uiactivity.order.AfterSaleSubmitActivity;
import com.cq.mgs.uiactivity.order.CustomServiceActivity;
import com.cq.mgs.uiactivity.order.EvaluationActivity;
import com.cq.mgs.uiactivity.order.EvaluationReleaseActivity;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.order.OrderInvoiceInfoActivity;
import com.cq.mgs.uiactivity.order.adapter.OrderListAdapter;
import com.cq.mgs.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表条目的操作处理
 */
public final class OrderItemListener implements OrderListAdapter.OrderActionListener {
    final FragmentMyProjectOrderBinding binding;
    final OrderListFragment fragment;

    OrderItemListener(FragmentMyProjectOrderBinding binding, OrderListFragment orderListFragment) {
        this.binding = binding;
        this.fragment = orderListFragment;
    }

    @Override
    public void onItemClick(String orderId) {
        Intent intent = new Intent(this.fragment.getContext(), OrderInfoActivity.class);
        intent.putExtra("OrderID", orderId);
        this.fragment.startActivity(intent);
    }

    @Override
    public void onComment(@NonNull List<OrderItems> list, String id) {
        // Copied into an ArrayList because putParcelableArrayListExtra accepts only an ArrayList.
        // An empty list fails the size check below and goes to the multi-item screen.
        ArrayList<OrderItems> orderItems = new ArrayList<>(list);
        if (orderItems.size() == 1) {
            // With exactly one item, the single-product review screen opens directly with the
            // item's product id, image and flow number.
            OrderItems orderItem = list.get(0);
            Intent intent = new Intent(this.fragment.getActivity(), EvaluationReleaseActivity.class);
            intent.putExtra("product_id", orderItem.getProductID());
            intent.putExtra("product_img", orderItem.getProductImg());
            intent.putExtra("OrderID", id);
            intent.putExtra("FlowNo", orderItem.getFlowNo());
            this.fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(this.fragment.getActivity(), EvaluationActivity.class);
            intent.putParcelableArrayListExtra("evaluation", orderItems);
            intent.putExtra("OrderID", id);
            this.fragment.startActivity(intent);
        }

    }

    @Override
    public void onPayMoney(@NonNull Order order) {

        // Payment options are requested only when isChangeMoney is set. Null order type, id,
        // amount due and amount become "", and minPay is passed through unchanged, possibly null.
        // The arguments line up with the parameters of the fragment's showPayWays.
        if (order.getIsChangeMoney() != null) {
            fragment.showLoading3();
            OrderListFragment.getPresenter(this.fragment).loadPayWays(
                    order.getOrderType() != null ? order.getOrderType() : "",
                    order.getOrderID() != null ? order.getOrderID() : "",
                    order.getShouldPay() != null ? order.getShouldPay() : "",
                    order.getIsChangeMoney() != null ? order.getIsChangeMoney() : false,
                    order.getAmount() != null ? order.getAmount() : "",
                    order.getMinPay());
        } else {
            this.fragment.showTip("error! IsChangeMoney = null");
        }
    }

    @Override
    public void onDeleteOrder(@NonNull String orderId) {
        // On confirm, the loading indicator is shown and the presenter's completeOrder runs with
        // this order id before the dialog closes.
        DialogUtil.showConfirmDialog(this.fragment.getContext(), "提示", "确定删除此订单吗?", (dialog, which) -> {
            fragment.showLoading3();
            OrderListFragment.getPresenter(this.fragment).completeOrder(orderId);
            dialog.dismiss();

        }, null);
    }

    @Override
    public void onCancelOrder(@NonNull String orderId) {
        // The prompt text comes from a string resource. Confirming shows the loading indicator and
        // passes the id to the presenter's confirmOrder.
        String msg = fragment.getString(R.string.text_cancel_order_tip_coupon);
        DialogUtil.showConfirmDialog(this.fragment.getContext(), "提示", msg, (dialog, which) -> {
            fragment.showLoading3();
            OrderListFragment.getPresenter(this.fragment).confirmOrder(orderId);
            if (dialog != null)
                dialog.dismiss();
        }, null);
    }

    @Override
    public void onConfirmReceive(@NonNull String orderId) {
        DialogUtil.showConfirmDialog(this.fragment.getContext(), "提示", "确定收货吗?", (dialog, which) -> {
            fragment.showLoading3();
            OrderListFragment.getPresenter(this.fragment).receiveOrder(orderId);
            dialog.dismiss();

        }, null);
    }

    @Override
    public void onRefund(String order, @NonNull List<OrderItems> orderItems) {
        String msg = fragment.getString(R.string.text_refund_order_tip_coupon);
        DialogUtil.showConfirmDialog(this.fragment.getContext(), "提示", msg, (dialog, which) -> {
            Intent intent = new Intent(this.fragment.getContext(), AfterSaleSubmitActivity.class);
            intent.putExtra("order_id", order);
            // Expects at least one item. With more than one, the whole order is marked for refund.
            // With one, that item travels as OrderInfor. An empty list would make get(0) throw
            // IndexOutOfBoundsException once the dialog is confirmed.
            if (orderItems.size() > 1) {
                intent.putExtra("isWholeRefund", true);
            } else {
                intent.putExtra("isWholeRefund", false);
                intent.putExtra("OrderInfor", orderItems.get(0));
            }
            fragment.startActivity(intent);
            dialog.dismiss();
        }, null);
    }

    @Override
    public void onAfterSaleDetail(String id) {
        Intent intent = new Intent(this.fragment.getActivity(), AfterSaleInfoActivity.class);
        intent.putExtra("OrderID", id);
        this.fragment.startActivity(intent);

    }

    @Override
    public void onBuyAgain(@NonNull ArrayList<BatchAddEntity> list) {
        // Re-adds every entry of the list in a single presenter call, with no confirmation step.
        fragment.showLoading3();
        OrderListFragment.getPresenter(this.fragment).batchAddOrders(list);
    }

    @Override
    public void onViewInvoice(@NonNull String invoice) {
        Intent intent = new Intent(this.fragment.getContext(), OrderInvoiceInfoActivity.class);
        intent.putExtra("bundle_entity", invoice);
        fragment.startActivity(intent);
    }

    @Override
    public void onCustomService(String orderId, ArrayList<OrderItems> items,
                                Boolean status, String customImg) {
        Intent intent = new Intent(fragment.requireContext(), CustomServiceActivity.class);
        // The items go to the next screen as a Gson JSON string rather than as Parcelables. A null
        // status becomes false and a null customImg becomes "".
        String entityList = com.blankj.utilcode.util.GsonUtils.toJson(items);
        intent.putExtra("order_id", orderId);
        intent.putExtra("entity_list", entityList);
        intent.putExtra("Status", status != null ? status : false);
        intent.putExtra("CustomImg", customImg != null ? customImg : "");
        fragment.startActivity(intent);
    }

    @Override
    public void onCheckLogistics(@NonNull String orderId) {
        fragment.showLoading3();
        OrderListFragment.getPresenter(this.fragment).loadTrackingInfo(orderId);
    }

    @Override
    public void onCheckChanged(String orderId, Boolean isChecked) {
        // isChecked is unboxed into updateSelection's boolean, so a null value would throw
        // NullPointerException.
        updateSelection(orderId, isChecked);
    }

    /**
     * selectedIds is a list, not a set: checking an id already present adds a second copy, and
     * unchecking removes one copy. Example: ticking A then B gives size 2 and shows payAllLayout;
     * unticking B leaves size 1 and hides it.
     */
    public void updateSelection(@NonNull String orderId, boolean isChecked) {
        if (isChecked) {
            OrderListFragment.getSelectedIds(this.fragment).add(orderId);
        } else {
            OrderListFragment.getSelectedIds(this.fragment).remove(orderId);
        }
        if (OrderListFragment.getSelectedIds(this.fragment).size() > 1) {
            binding.payAllLayout.setVisibility(View.VISIBLE);
        } else {
            binding.payAllLayout.setVisibility(View.GONE);
        }
    }
}
