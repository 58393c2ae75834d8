/*
 * Shows a paged, pull-to-refresh list of orders filtered by a status read from the fragment
 * arguments and an optional search keyword, and turns row actions into presenter requests or
 * screen launches. Requests go out through OrderManagePresenter, and results come back through the
 * OrderManageView callbacks, which hide the loading indicator and usually reload page 1. pageIndex
 * and loadingMore are shared by the load-more listener, the refresh handler and those callbacks:
 * page 1 replaces the list and later pages append to it. initView must find an order_status before
 * the adapter and listeners exist; otherwise only a tip is shown and onResume does not query.
 */
package com.cq.mgs.uiactivity.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.order.BatchAddEntity;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.h.order.OrderManagePresenter;
import com.cq.mgs.h.order.OrderManageView;
import com.cq.mgs.uiactivity.createorder.SubmitOrderActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.order.AfterSaleInfoActivity;
import com.cq.mgs.uiactivity.order.AfterSaleSubmitActivity;
import com.cq.mgs.uiactivity.order.CustomServiceActivity;
import com.cq.mgs.uiactivity.order.EvaluationActivity;
import com.cq.mgs.uiactivity.order.EvaluationReleaseActivity;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.order.OrderInvoiceInfoActivity;
import com.cq.mgs.uiactivity.order.WmsPackageInfoActivity;
import com.cq.mgs.uiactivity.order.WmsSelectPackageActivity;
import com.cq.mgs.uiactivity.order.adapter.OrderListAdapter;
import com.cq.mgs.util.DialogUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AllOrderFragment extends BaseMvpFragment<OrderManagePresenter> implements OrderManageView {

    @BindView(R.id.rvOrders)
    SwipeMenuRecyclerView rvOrders;

    @BindView(R.id.ptrLayout)
    PtrClassicFrameLayout ptrLayout;

    @BindView(R.id.emptyCouponTipTV)
    TextView emptyCouponTipTV;

    @BindView(R.id.payAllLayout)
    LinearLayout payAllLayout;

    @BindView(R.id.payAll)
    TextView payAll;


    /**
     * Stays null when initView returns early; onResume treats null as "never set up" and skips its
     * reload.
     */
    private OrderListAdapter adapter = null;

    /**
     * One-based page number for the next or current query: page 1 replaces the list, any higher
     * page appends.
     */
    private int pageIndex = 1;
    /**
     * True only from a load-more trigger until its response or error, so showError knows whether
     * to roll pageIndex back.
     */
    private boolean loadingMore = false;

    /**
     * Accumulates rows across pages and is handed to the adapter again after every successful
     * load.
     */
    private final List<Order> orders = new ArrayList<>();
    /**
     * Read once from the arguments in initView; null leaves the fragment without a list.
     */
    private String order_status = null;
    /**
     * Null until searchOrders sets it, then reused by every later reload, refresh and load-more.
     */
    private String keyword = null;

    /**
     * IDs of checked rows for the combined payment; only pull-to-refresh clears it, other reloads
     * keep it.
     */
    private final ArrayList<String> selectedOrderIds = new ArrayList<>();

    @Override
    protected OrderManagePresenter createPresenter() {
        return new OrderManagePresenter(this);
    }


    /**
     * Resets to page 1 so the search result replaces the current list rather than being appended.
     */
    public void searchOrders(String key) {
        this.keyword = key;
        pageIndex = 1;
        setLoading(true);
        presenter.queryOrders(keyword, order_status, pageIndex);
    }


    @Override
    public void showError(String msg) {
        // Stepping the index back one page means the next load-more retries the page that
        // failed instead of fetching a page that is already shown.
        setLoading(false);
        // Example: load-more raised pageIndex from 2 to 3 and the request failed, so it drops back
        // to 2 and the next scroll asks for 3 again; the > 1 check keeps it at least 1.
        if (loadingMore && pageIndex > 1) pageIndex--;
        loadingMore = false;
        ptrLayout.refreshComplete();
        showTip(msg);
    }

    @Override
    public void showOrders(DataEntity<List<Order>> entity) {
        setLoading(false);
        loadingMore = false;
        ptrLayout.refreshComplete();
        // Null data leaves the list as it was, but the empty/more-data state below is still
        // updated.
        if (entity.getData() != null) {
            // Clearing only for page 1 is what makes refresh, search and resume replace rows while
            // load-more appends.
            if (1 == pageIndex) {
                orders.clear();
            }
            orders.addAll(entity.getData());
            adapter.setOrders(orders);
        }

        // In loadMoreFinish the first flag marks the list empty and the second says whether more
        // pages may follow.
        if (orders.isEmpty()) {
            rvOrders.loadMoreFinish(true, false);
            emptyCouponTipTV.setVisibility(View.VISIBLE);
        } else {
            // Example: 20 rows shown and page 3 returns an empty list, so loading more stops and
            // the "no more data" tip appears.
            if ((entity.getData() != null) && (!entity.getData().isEmpty())) {
                rvOrders.loadMoreFinish(false, true);
            } else {
                rvOrders.loadMoreFinish(false, false);
                showTip("没有数据了");
            }
            emptyCouponTipTV.setVisibility(View.GONE);
        }


    }

    @Override
    public void onReceiptConfirmed() {
        setLoading(false);
        showToast2("成功收货");
        // This reloads the first page with the active search.
        pageIndex = 1;
        presenter.queryOrders(keyword, order_status, pageIndex);
    }

    @Override
    public void onOrderCancelled() {
        setLoading(false);
        showToast2("订单已取消");
        // 重新加载数据
        pageIndex = 1;
        presenter.queryOrders(keyword, order_status, 1);
    }

    /**
     * Receives the pay ways for an order together with the order values passed to loadPayWays,
     * packs them into an OrderCreatedEntity and opens SubmitOrderActivity, the same screen
     * showCreatedOrder opens. PrePaid becomes the minimum payment; the intent is started only
     * while the fragment is attached to an activity.
     */
    @Override
    public void showPayWays(DataEntity<List<PayWayEntity>> entity, String OrderType, String
            OrderID, String TailMoney, boolean IsChangeMoney, String Amount, Double PrePaid) {
        setLoading(false);
        OrderCreatedEntity orderCreatedEntity = new OrderCreatedEntity();
        orderCreatedEntity.setOrderID(OrderID);
        orderCreatedEntity.setTailMoney(TailMoney);
        orderCreatedEntity.setIsChangeMoney(IsChangeMoney);
        orderCreatedEntity.setOrderType(OrderType);
        ArrayList<PayWayEntity> PayWay = new ArrayList<>(entity.getData());
        orderCreatedEntity.setPayWay(PayWay);
        orderCreatedEntity.setAmount(Amount);
        orderCreatedEntity.setMinPay(PrePaid);

        Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
        intent.putExtra("order_entity", orderCreatedEntity);
        intent.putExtra("total_price", Amount);
        intent.putExtra("isOrderList", true);
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Called after addBatch from the buy-again action; opens HomeActivity with home_page_status
     * set to 2.
     */
    @Override
    public void onBatchAdded() {
        setLoading(false);
        showTip("已添加至购物车");
        // 添加购物车成功后跳转
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("home_page_status", 2);
        startActivity(intent);
    }

    /**
     * Result of confirmOrder, which the delete action calls, hence the delete message; the list
     * then reloads from page 1.
     */
    @Override
    public void onOrderConfirmed() {
        showTip("删除成功");
        pageIndex = 1;
        presenter.queryOrders(keyword, order_status, pageIndex);
    }

    @Override
    public void showLogistics(ArrayList<LogisticsTrackingInfo> logisticsTrackingInfos, String
            OrderID) {
        //物流
        setLoading(false);
        Intent intent = null;
        // Zero or one tracking entry opens the single package screen, two or more open package
        // selection; only the order id is passed on, not the list.
        if (logisticsTrackingInfos.size() <= 1) {
            intent = new Intent(getContext(), WmsPackageInfoActivity.class);
        } else {
            intent = new Intent(getContext(), WmsSelectPackageActivity.class);
        }

        intent.putExtra("order_id", OrderID);
        startActivity(intent);
    }


    /**
     * Result of createOrders, started by the combined payment button; the created order goes to
     * SubmitOrderActivity in order-list mode.
     */
    @Override
    public void showCreatedOrder(OrderCreatedEntity orderCreatedEntity) {
        Intent intent_order = new Intent(requireContext(), SubmitOrderActivity.class);
        intent_order.putExtra("total_price", orderCreatedEntity.getAmount());
        intent_order.putExtra("order_entity", orderCreatedEntity);
        intent_order.putExtra("isOrderList", true);
        startActivity(intent_order);
    }




    @Override
    public void onResume() {
        // Reloading here refreshes the list whenever the user returns from a detail, payment or
        // after-sale screen.
        super.onResume();
        // A null adapter means initView stopped early, so there is nothing to fill.
        if (adapter == null) return;
        setLoading(true);
        // This reloads from page 1, which replaces the list.
        pageIndex = 1;
        presenter.queryOrders(keyword, order_status, pageIndex);

    }

    @Override
    protected int getLayoutId3() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initView() {
        //获取订单查询状态
        Bundle bundle = getArguments();
        if (bundle != null) {
            order_status = bundle.getString("order_status");
        }

        // Returning here leaves adapter null and installs no load-more, refresh, payment or row
        // listeners.
        if (order_status == null) {
            //没有订单状态key
            emptyCouponTipTV.setText(getString(R.string.text_no_bundle_key_order_status));
            emptyCouponTipTV.setVisibility(View.VISIBLE);
            return;
        }
        emptyCouponTipTV.setText("暂无相关数据");

        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(requireContext(), order_status);
        rvOrders.setAdapter(adapter);

        // The index is raised before the request; showError lowers it again if this page fails.
        rvOrders.setLoadMoreListener(() -> {
            ++pageIndex;
            loadingMore = true;
            presenter.queryOrders(keyword, order_status, pageIndex);
        });

        // Without an activity the refresh header, payment button and row listeners are not set up,
        // though the list and load-more already are.
        if (getActivity() == null)
            return;

        PullRefreshFooter mPullRefreshFooter = new PullRefreshFooter(getActivity());
        ptrLayout.setHeaderView(mPullRefreshFooter);
        ptrLayout.addPtrUIHandler(mPullRefreshFooter);

        // 下拉刷新: 清空已选订单并重新加载第一页
        ptrLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                selectedOrderIds.clear();
                // The combined payment bar is hidden because the selection it depends on has just
                // been cleared.
                payAllLayout.setVisibility(View.GONE);
                pageIndex = 1;
                presenter.queryOrders(keyword, order_status, pageIndex);

            }
        });

        // Sends every selected ID in one createOrders call; the result arrives in
        // showCreatedOrder.
        payAll.setOnClickListener(v -> {
            if (selectedOrderIds.size() > 0) {
                presenter.createOrders(selectedOrderIds);
            } else {
                showTip("未选择订单");
            }
        });
        bindAdapterListeners();
    }

    /**
     * Requires adapter to be non-null, so it is only called at the end of initView after the
     * adapter is created.
     */
    private void bindAdapterListeners() {
        adapter.setListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onItemClick(String orderID) {
                Intent intent = new Intent(getContext(), OrderInfoActivity.class);
                intent.putExtra("OrderID", orderID);
                startActivity(intent);
            }

            @Override
            public void onDeleteOrder(String orderID) {
                // Deleting goes through confirmOrder; success comes back in onOrderConfirmed.
                DialogUtil.showConfirmDialog(getContext(), "提示", "确定删除此订单吗?", (dialogInterface, i) -> {
                    setLoading(true);
                    presenter.confirmOrder(orderID);
                }, null);
            }

            @Override
            public void onConfirmReceive(String orderID) {
                // Confirming receipt goes through confirmReceipt; success comes back in
                // onReceiptConfirmed, which reloads page 1.
                DialogUtil.showConfirmDialog(getContext(), "提示", "确定收货吗?", (dialogInterface, i) -> {
                    setLoading(true);
                    presenter.confirmReceipt(orderID);
                }, null);
            }

            @Override
            public void onCheckChanged(String orderID, Boolean isChecked) {
                if (isChecked) {
                    selectedOrderIds.add(orderID);
                } else {
                    selectedOrderIds.remove(orderID);
                }
                // The bar shows only for two or more selections: one checked order hides it, a
                // second shows it.
                payAllLayout.setVisibility((selectedOrderIds.size() > 1) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCustomService(String OrderID, ArrayList<OrderItems> OrderItems, Boolean Status, String CustomImg) {
                Intent intent = new Intent(getContext(), CustomServiceActivity.class);
                // The order items travel as a Gson JSON string rather than as parcelable extras.
                String json = GsonUtils.toJson(OrderItems);
                intent.putExtra("order_id", OrderID);
                intent.putExtra("entity_list", json);
                intent.putExtra("CustomImg", CustomImg);
                intent.putExtra("Status", Status);
                startActivity(intent);
            }

            @Override
            public void onBuyAgain(ArrayList<BatchAddEntity> items) {
                setLoading(true);
                presenter.addBatch(items);
            }

            @Override
            public void onRefund(String orderID, List<OrderItems> OrderItems) {
                String tip = getString(R.string.text_refund_order_tip_coupon);
                DialogUtil.showConfirmDialog(getContext(), "提示", tip, (dialogInterface, i) -> {
                    //退款
                    Intent intent_refund = new Intent(getContext(), AfterSaleSubmitActivity.class);
                    intent_refund.putExtra("order_id", orderID);
                    // More than one item starts a whole-order refund; a single item is passed
                    // along as the refund target.
                    if (OrderItems.size() > 1) {
                        intent_refund.putExtra("isWholeRefund", true);
                    } else {
                        intent_refund.putExtra("isWholeRefund", false);
                        intent_refund.putExtra("OrderInfor", OrderItems.get(0));
                    }
                    startActivity(intent_refund);
                }, null);
            }

            @Override
            public void onComment(List<OrderItems> OrderItems, String orderID) {
                //评论
                ArrayList<OrderItems> evaluationItems = new ArrayList<>(OrderItems);
                // One item skips the item list and opens the review editor for that product
                // directly.
                if (evaluationItems.size() == 1) {
                    OrderItems orderItem = OrderItems.get(0);
                    Intent intent = new Intent(getActivity(), EvaluationReleaseActivity.class);
                    intent.putExtra("product_id", orderItem.getProductID());
                    intent.putExtra("product_img", orderItem.getProductImg());
                    intent.putExtra("OrderID", orderID);
                    intent.putExtra("FlowNo", orderItem.getFlowNo());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), EvaluationActivity.class);
                    intent.putParcelableArrayListExtra("evaluation", evaluationItems);
                    intent.putExtra("OrderID", orderID);
                    startActivity(intent);
                }
            }

            @Override
            public void onPayMoney(Order order) {
                // A null IsChangeMoney sends no request; otherwise ShouldPay goes out as the tail
                // money and MinPay as the prepaid minimum, and they come back in showPayWays.
                if (order.getIsChangeMoney() != null) {
                    setLoading(true);
                    presenter.loadPayWays(order.getOrderType(), order.getOrderID(), order.getShouldPay(),
                            order.getIsChangeMoney(), order.getAmount(), order.getMinPay());
                } else
                    showTip("error! IsChangeMoney = null");
            }

            @Override
            public void onCancelOrder(String orderID) {
                String tip = getString(R.string.text_cancel_order_tip_coupon);
                DialogUtil.showConfirmDialog(getContext(), "提示", tip, (dialogInterface, i) -> {
                    setLoading(true);
                    // Cancel success comes back in onOrderCancelled, which reloads from page 1.
                    presenter.cancelOrder(orderID);
                }, null);
            }

            @Override
            public void onAfterSaleDetail(String orderID) {
                Intent intent = new Intent(getActivity(), AfterSaleInfoActivity.class);
                intent.putExtra("OrderID", orderID);
                startActivity(intent);
            }

            @Override
            public void onViewInvoice(String orderID) {
                Intent intent = new Intent(getContext(), OrderInvoiceInfoActivity.class);
                // The invoice screen receives the order ID under the "bundle_entity" key.
                intent.putExtra("bundle_entity", orderID);
                startActivity(intent);
            }

            @Override
            public void onCheckLogistics(String OrderID) {
                setLoading(true);
                // The tracking result arrives in showLogistics, which hides the loading indicator
                // and picks the screen.
                presenter.loadLogistics(OrderID);
            }
        });

    }


    /**
     * Maps the flag onto the base class loading dialog, shown for true and dismissed for false.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            showLoading3();
        } else {
            dismissLoading();
        }
    }
}
