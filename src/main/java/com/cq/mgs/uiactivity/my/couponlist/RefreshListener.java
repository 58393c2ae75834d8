/*
 * Handles pull-to-refresh for the order list. It resets the fragment's shared selection and page
 * index through the package accessors, then requests page one.
 */
package com.cq.mgs.uiactivity.my.couponlist;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.databinding.FragmentMyProjectOrderBinding;

/**
 * 下拉刷新：清空已选订单并重新加载第一页
 */
final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentMyProjectOrderBinding binding;
    final OrderListFragment fragment;

    RefreshListener(FragmentMyProjectOrderBinding binding, OrderListFragment orderListFragment) {
        this.binding = binding;
        this.fragment = orderListFragment;
    }

    @Override
    public final void onRefresh() {
        OrderListFragment.getSelectedIds(this.fragment).clear();
        binding.payAllLayout.setVisibility(View.GONE);
        OrderListFragment.setPageIndex(this.fragment, 1);
        // The spinner is switched on explicitly; the fragment's showOrders or showError turns it
        // off.
        binding.refreshLayout.setRefreshing(true);
        OrderListFragment.fetchOrders(this.fragment);
    }
}
