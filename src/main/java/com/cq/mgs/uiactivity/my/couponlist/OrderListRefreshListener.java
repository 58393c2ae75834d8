/*
 * Pull-to-refresh handler for the OrderListFragment2 list, holding its binding and fragment.
 */
package com.cq.mgs.uiactivity.my.couponlist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.databinding.OrderListBinding;

/**
 * Pull-to-refresh: clears the search, resets paging and the end tip, then loads.
 */
final class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final OrderListBinding binding;

    final OrderListFragment2 fragment;

    OrderListRefreshListener(OrderListBinding binding, OrderListFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        // The spinner is set on explicitly before the search field is cleared.
        refreshLayout.setRefreshing(true);
        // Cleared before requesting, because the request reads the search field.
        binding.searchET.setText("");
        // Page and end-tip state are reset through the fragment's static accessors before
        // requestOrders, so that the request starts from page 1.
        OrderListFragment2.setPageIndex(this.fragment, 1);
        OrderListFragment2.setCanShowEndTip(this.fragment, true);
        OrderListFragment2.requestOrders(this.fragment);
    }

}
