/*
 * Shows one status tab of a paged order list. The status is read from the fragment arguments, and
 * OrderPresenter is asked for pages by keyword, page index and status. Results and action outcomes
 * come back through the OrderView callbacks. Pages are collected in orders and handed to
 * OrderListAdapter, whose rows report actions to an OrderItemListener, while pull-to-refresh goes
 * through RefreshListener. Both helpers use the static package accessors, so pageIndex and
 * selectedIds are state shared by all three classes.
 */
package com.cq.mgs.uiactivity.my.couponlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.base.mvp2.OrderPresenter;
import com.cq.mgs.base.mvp2.OrderView;
import com.cq.mgs.databinding.FragmentMyProjectOrderBinding;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.uiactivity.createorder.SubmitOrderActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.order.WmsPackageInfoActivity;
import com.cq.mgs.uiactivity.order.WmsSelectPackageActivity;
import com.cq.mgs.uiactivity.order.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的项目-订单列表
 */
public final class OrderListFragment extends BaseMvpFragment<OrderPresenter> implements OrderView {
    public static final Companion Companion = new Companion();
    /**
     * Set in onPause. It makes onResume refetch, and makes showOrders replace the last page
     * instead of appending it.
     */
    private boolean needReload;
    private String orderStatus = "";//订单状态
    private ArrayList<Order> orders = new ArrayList<>();//所有要显示的订单
    /**
     * 1-based page of the search. The scroll listener raises it; refresh, keyword changes and
     * action callbacks reset it to 1; an empty later page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Turns false after an empty page, which stops the scroll listener from requesting more until
     * a non-empty page arrives.
     */
    private boolean hasMore = true;
    private String keyWord = "";
    private OrderListAdapter orderAdapter;
    private FragmentMyProjectOrderBinding binding;
    /**
     * Ids of ticked orders, filled by OrderItemListener and sent to createOrders by the count
     * button.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private HashMap viewCache;

    // 供同包的监听器访问
    static OrderPresenter getPresenter(OrderListFragment fragment) {
        return fragment.presenter;
    }

    static ArrayList<String> getSelectedIds(OrderListFragment fragment) {
        return fragment.selectedIds;
    }

    static void fetchOrders(OrderListFragment fragment) {
        fragment.requestOrders();
    }

    static void setPageIndex(OrderListFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    @NonNull
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    private void initViews() {
        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(binding, this));
        binding.countText.setOnClickListener(v -> {
            if (selectedIds.size() > 0) {
                presenter.createOrders(selectedIds);
            } else {
                showTip("未选择订单");
            }
        });
        // orderStatus must already hold the argument value here, which is why onViewCreated reads
        // it before calling initViews.
        orderAdapter = new OrderListAdapter(requireContext(), orderStatus);
        orderAdapter.viewMode = 1;
        binding.orderRV.setAdapter(orderAdapter);

        binding.orderRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.orderRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The paging check runs only once scrolling stops. When the last visible position
                // reaches the end of the list and more pages may exist, the next page is
                // requested. Example: with 10 orders and last visible position 9, 9 + 1 >= 10, so
                // page 2 is fetched. A staggered grid leaves position at 0, so it would load only
                // while the list holds at most one order.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    if (layoutManager instanceof GridLayoutManager) {
                        position = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // 瀑布流布局不取位置
                    }

                    if (position + 1 >= orders.size() && hasMore) {
                        pageIndex++;
                        // 加载更多数据的方法
                        requestOrders();
                    }
                }
            }


        });
        orderAdapter.setListener(new OrderItemListener(binding, this));
    }

    /**
     * Each page request shows the loading indicator, and the showOrders and showError callbacks
     * dismiss it.
     */
    private void requestOrders() {
        showLoading3();
        presenter.searchOrders(keyWord, pageIndex, orderStatus);
    }

    @Override
    public void showOrderDetail(@Nullable DataEntity<?> entity) {
        dismissLoading();
        showToast2("订单已取消");
        // Action callbacks reset to page 1 and call searchOrders directly, so this reload runs
        // without showing the loading indicator.
        pageIndex = 1;
        presenter.searchOrders(keyWord, 1, orderStatus);
    }

    @Override
    public void showOrders(ArrayList<Order> orderList) {
        dismissLoading();
        binding.refreshLayout.setRefreshing(false);
        if (orderList != null) {
            if (pageIndex == 1) this.orders.clear();
            if (orderList.isEmpty()) {
                hasMore = false;
                // An empty page past the first undoes the increment and returns without touching
                // the list or the empty tip. Example: an empty page 3 leaves pageIndex at 2 and
                // hasMore false.
                if (pageIndex != 1) {
                    showTip("已经全部加载完毕了！");
                    pageIndex -= 1;
                    return;
                }
            } else hasMore = true;
            // After a pause the current page is fetched again, so as many trailing orders as the
            // new page holds are dropped before it is appended. Example: 30 orders shown and page
            // 3 returns 10, so the first 20 stay and the 10 new ones follow. On page 1 the list
            // was already cleared, so nothing is dropped.
            if (needReload) {
                List<Order> subList = kotlin.collections.CollectionsKt.dropLast(orders, orderList.size());
                orders.clear();
                orders.addAll(subList);
                orders.addAll(orderList);
                needReload = false;
            } else {
                orders.addAll(orderList);
            }
            orderAdapter.setOrders(orders);
        }
        // Also reached when orderList is null, so the tip follows whatever the list holds at that
        // point.
        if (orders.isEmpty()) {
            binding.emptyTipTV.setVisibility(View.VISIBLE);
        } else {
            binding.emptyTipTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPayFinished() {
        dismissLoading();
        showTip("已添加至购物车");
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("home_page_status", 2);
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrderStatus(@Nullable DataEntity<?> entity) {
        dismissLoading();
        showToast2("成功收货");
        pageIndex = 1;
        presenter.searchOrders(keyWord, 1, orderStatus);
    }

    @Override
    public void hideLoading() {
        showTip("删除成功");
        pageIndex = 1;
        presenter.searchOrders(keyWord, 1, orderStatus);
    }

    @Override
    public void onOrderCreated(@NonNull OrderCreatedEntity entity) {
        Intent intent = new Intent(requireContext(), SubmitOrderActivity.class)
                .putExtra("total_price", entity.getAmount())
                .putExtra("order_entity", entity)
                .putExtra("isOrderList", false);
        startActivity(intent);
    }

    public void setKeyWord(@NonNull String keyWord) {
        this.keyWord = keyWord;
        pageIndex = 1;
        requestOrders();

    }

    @Override
    public void showLogistics(@NonNull ArrayList<LogisticsTrackingInfo> data, @NonNull String orderId) {
        dismissLoading();
        Intent intent;
        // Zero or one tracking entry opens the package detail screen; more entries open the
        // package picker. Only the order id is forwarded, not the tracking data.
        if (data.size() <= 1) {
            intent = new Intent(getContext(), WmsPackageInfoActivity.class);
        } else {
            intent = new Intent(getContext(), WmsSelectPackageActivity.class);
        }
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void showPayWays(DataEntity<List<PayWayEntity>> payWays, String OrderType, String OrderID, String ShouldPay, boolean isChangeMoney, String amount, Double minPay) {
        dismissLoading();
        // Builds an OrderCreatedEntity from the callback's values so that SubmitOrderActivity
        // receives the same extras as in onOrderCreated. ShouldPay is stored as the tail money.
        OrderCreatedEntity orderCreatedEntity = new OrderCreatedEntity();
        orderCreatedEntity.setOrderID(OrderID);
        orderCreatedEntity.setTailMoney(ShouldPay);
        orderCreatedEntity.setIsChangeMoney(isChangeMoney);
        orderCreatedEntity.setOrderType(OrderType);
        orderCreatedEntity.setPayWay(new ArrayList<>(payWays.getData()));
        orderCreatedEntity.setAmount(amount);
        orderCreatedEntity.setMinPay(minPay);
        Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
        intent.putExtra("order_entity", orderCreatedEntity);
        intent.putExtra("total_price", amount);
        intent.putExtra("isOrderList", false);
        // Starts nothing once the fragment is detached from its activity.
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        needReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needReload is false on the first resume, so the initial load comes only from
        // onViewCreated. After a pause, the current page is refetched and the pay-all bar is
        // hidden.
        if (needReload) {
            requestOrders();
            binding.payAllLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or a missing status fall back to "".
        String status = args != null ? args.getString("order_status") : null;
        this.orderStatus = status != null ? status : "";
        initViews();
        requestOrders();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyProjectOrderBinding.inflate(inflater);
        return binding.getRoot();
    }

    // 清理视图缓存
    public void clearCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * The same as Companion.newInstance. Kotlin callers need it, because there the nested
     * Companion class hides the Companion field.
     */
    public static OrderListFragment newInstance(@NonNull String status) {
        return Companion.newInstance(status);
    }

    /**
     * Creates fragments with the status stored under the order_status argument, which
     * onViewCreated reads back.
     */
    public static final class Companion {
        private Companion() {
        }

        public final OrderListFragment newInstance(@NonNull String status) {
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("order_status", status);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
