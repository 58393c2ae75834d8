/*
 * Turns a pull-to-refresh gesture into a reload of the flash-sale items: it shows the spinner and
 * asks the activity's presenter for rush items. FlashSaleActivity's callbacks then stop the
 * spinner.
 */
package com.cq.mgs.uiactivity.flashSale;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.databinding.ProductListBinding;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProductListBinding binding;
    final FlashSaleActivity activity;

    RefreshListener(ProductListBinding binding, FlashSaleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout refreshLayout = this.binding.refreshLayout;
        refreshLayout.setRefreshing(true);
        FlashSaleActivity.getPresenter(this.activity).loadRushItems();
    }
}
