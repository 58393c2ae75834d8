/*
 * Shows a paged, searchable list of agent orders. Pages are requested from LogisticsPresenter and
 * come back through the OrderInfoView callbacks showAgentInfo, showTrackingInfo and showError.
 * Every load goes through fetchOrders with the current pageIndex and search text. Scrolling to the
 * end advances the page, while search, onLoadData and pull-to-refresh restart at page 1. The flags
 * loadingPage, reloading and refreshPending are shared by the lifecycle methods, the scroll
 * listener and the callbacks, so scrolling and resuming never start a load while one is awaiting
 * its response. Item actions open a product popup or request logistics tracking for one order.
 */
package com.cq.mgs.uiactivity.my.couponlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.base.mvp2.LogisticsPresenter;
import com.cq.mgs.base.mvp2.OrderInfoView;
import com.cq.mgs.databinding.OrderListBinding;
import com.cq.mgs.entity.my.OrderAgentInfo;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.uiactivity.my.adapter.OrderAgentAdapter;
import com.cq.mgs.uiactivity.order.WmsPackageInfoActivity;
import com.cq.mgs.uiactivity.order.WmsSelectPackageActivity;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.choose.OrderAgentProductPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter built in createPresenter answers each request by calling back one of the
 * OrderInfoView methods below.
 */
public final class OrderListFragment2 extends BaseMvpFragment<LogisticsPresenter> implements OrderInfoView {

    private OrderListBinding binding;
    /**
     * Holds the orders of every page loaded so far, in page order; the whole list is handed to the
     * adapter after each page arrives.
     */
    private ArrayList<OrderAgentInfo> orderList = new ArrayList<>();
    private OrderAgentAdapter adapter;
    /**
     * One-based index of the last requested page; the scroll listener advances it, and an empty
     * later page or a failed next-page request steps it back.
     */
    private int pageIndex = 1;
    /**
     * Cleared after an empty page so the scroll listener stops requesting further pages until a
     * non-empty page arrives.
     */
    private boolean hasMore = true;
    /**
     * Lets the end-of-list tip appear once; search re-enables it.
     */
    private boolean canShowEndTip = true;
    private OrderAgentProductPopup popWindow;
    /**
     * Set on every pause and consumed on the next resume that finds no page load in flight. It
     * starts false, so the first resume does not repeat the load from onViewCreated.
     */
    private boolean refreshPending;
    /** True while a page request is awaiting its response. */
    private boolean loadingPage;
    /** True while the reload issued by onResume is awaiting its response. */
    private boolean reloading;
    private HashMap viewCache;

    /**
     * Package-level accessors used by OrderListRefreshListener to reset paging and trigger a load.
     */
    static void setPageIndex(OrderListFragment2 fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    static void setCanShowEndTip(OrderListFragment2 fragment, boolean canShowEndTip) {
        fragment.canShowEndTip = canShowEndTip;
    }

    static void requestOrders(OrderListFragment2 fragment) {
        fragment.fetchOrders();
    }

    /**
     * 根据搜索条件加载数据
     */
    private void fetchOrders() {
        loadingPage = true;
        // A normal load is never a reload; onResume sets the flag back after calling this.
        reloading = false;
        presenter.loadAgentOrders(pageIndex, binding.searchET.getText().toString());
    }

    @Override
    public void showTrackingInfo(@NotNull ArrayList<LogisticsTrackingInfo> logisticsTrackingInfo, @NotNull String orderId) {
        dismissLoading();
        Intent intent;
        // Zero or one package goes straight to the package details, and several go to a package
        // picker first.
        if (logisticsTrackingInfo.size() <= 1) {
            intent = new Intent(getContext(), WmsPackageInfoActivity.class);
        } else {
            intent = new Intent(getContext(), WmsSelectPackageActivity.class);
        }
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    public void showError(@org.jetbrains.annotations.Nullable String message) {
        // A null message only skips the tip; the load state below is still reset.
        if (message != null) {
            showTip(message);
        }
        // Only a failed next-page request steps the index back, undoing the scroll listener's
        // increment so the next scroll retries that page; page 1 and the resume reload keep their
        // index.
        if (loadingPage && !reloading && pageIndex > 1) {
            pageIndex--;
        }
        loadingPage = false;
        reloading = false;
        dismissLoading();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showAgentInfo(@NotNull ArrayList<OrderAgentInfo> orderData) {
        loadingPage = false;
        // A first-page result replaces the list instead of appending to it.
        if (pageIndex == 1) {
            orderList.clear();
        }
        if(orderData.isEmpty()) {
            hasMore = false;
            // An empty page beyond the first means the end was reached: the index returns to the
            // last page that had data and the list is left unchanged. An empty first page falls
            // through and shows the empty tip.
            if(pageIndex != 1) {
                pageIndex--;
                if(canShowEndTip) {
                    showTip("已全部加载完毕");
                    canShowEndTip = false;
                }
                return;
            }
        } else {
            hasMore = true;
        }

        // The reload re-requested the current last page, so its fresh copy replaces the list's
        // tail. For example, 25 items with a 5-item response keep the first 20 and append the 5
        // new ones.
        if (reloading) {
            List<OrderAgentInfo> oldOrders = kotlin.collections.CollectionsKt.dropLast(orderList, orderData.size());
            orderList.clear();
            orderList.addAll(oldOrders);
            orderList.addAll(orderData);
            reloading = false;
        } else {
            orderList.addAll(orderData);
        }

        adapter.setItems(orderList);
        binding.refreshLayout.setRefreshing(false);
        if (orderList.isEmpty()) {
            binding.emptyTipTV.setVisibility(View.VISIBLE);
        } else {
            binding.emptyTipTV.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here and used by onViewCreated and every callback; it is inflated
        // without the parent container.
        binding = OrderListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a page request is pending, leaving refreshPending set so a later resume
        // can still refresh.
        if (refreshPending && !loadingPage) {
            refreshPending = false;
            fetchOrders();
            // Set after the call because fetchOrders clears this flag; showAgentInfo then treats
            // the response as a reload of the tail.
            reloading = true;
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        binding.refreshLayout.setOnRefreshListener(new OrderListRefreshListener(binding, this));
        // One popup is created per view and refilled for each order whose products are shown.
        popWindow = new OrderAgentProductPopup(requireContext());
        adapter = new OrderAgentAdapter(new Function2<OrderAgentInfo, String, Unit>() {

            @Override
            public Unit invoke(OrderAgentInfo orderAgentInfo, String s) {
                handleAction(orderAgentInfo, s);
                return Unit.INSTANCE;
            }

            public final void handleAction(@NotNull OrderAgentInfo orderAgentInfo, @NotNull String actionType) {
                // 处理子部件的事件
                switch (actionType) {
                    case "moreProducts":// 更多商品
                        popWindow.fillProducts(orderAgentInfo.getItems());
                        Activity activity = getActivity();
                        Window window;
                        View decorView;
                        if (activity != null && (window = activity.getWindow()) != null) {
                            decorView = window.getDecorView();
                        } else {
                            decorView = null;
                        }
                        // Anchored to the activity's decor view at the bottom, and the window
                        // behind is dimmed to 0.6 alpha.
                        popWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
                        StatusBarUtil.setBackgroundAlpha(0.6f, getActivity());
                        // Dismissing the popup restores full window alpha, undoing the dim applied
                        // just above.
                        popWindow.setOnDismissListener(
                                new PopupWindow.OnDismissListener() {
                                    @Override
                                    public final void onDismiss() {
                                        StatusBarUtil.setBackgroundAlpha(1f, getActivity());
                                    }
                                });
                        break;
                    case "showLogistics":// 查看物流
                        showLoading3();
                        // The loading indicator is dismissed by showTrackingInfo or showError when
                        // the presenter answers.
                        presenter.loadLogistics(orderAgentInfo.getOrderID());
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setContext(requireContext());
        binding.orderRV.setAdapter(adapter);
        // A one-column grid behaves like a vertical list, and it takes the GridLayoutManager
        // branch in the scroll listener.
        binding.orderRV.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        binding.orderRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // state : 当前滑动的状态
                int position = 0;
                // Further pages are only checked for once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 空闲状态
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    //判断是当前layoutManager是否为LinearLayoutManager
                    // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager linearManager = (GridLayoutManager) layoutManager;
                        position = linearManager.findLastVisibleItemPosition();
                        linearManager.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        position = linearManager.findLastVisibleItemPosition();
                        linearManager.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    }

                    // Converts the last visible position to a count. For example, with 20 orders
                    // and position 19 visible, 20 >= 20 requests the next page if more may exist
                    // and nothing is loading.
                    int lastPosition = position + 1;
                    if (lastPosition >= orderList.size() && hasMore && !loadingPage) {
                        pageIndex++;
                        fetchOrders();
                    }
                }
            }
        });

        binding.searchET.setOnEditorActionListener((v, actionId, event) -> {
            // A search restarts paging with the current text and allows the end tip again.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                pageIndex = 1;
                canShowEndTip = true;
                fetchOrders();
            }
            // Returning false leaves the editor action unconsumed, so its default handling still
            // runs.
            return false;
        });

        fetchOrders();
    }

    @Override
    public void onLoadData() {
        // Clears the search text before loading page 1, so the list shows unfiltered orders.
        pageIndex = 1;
        binding.searchET.setText("");
        fetchOrders();
    }

    public void clearViewCache() {
        // Empties the view cache, if one exists, when the view is destroyed.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

}
