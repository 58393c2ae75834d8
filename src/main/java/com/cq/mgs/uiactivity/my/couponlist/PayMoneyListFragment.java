/*
 * Lists earnest-money payments page by page in a RecyclerView and lets the user apply for the
 * remaining balance back. onLoadData starts from page 1, and the scroll listener asks for each
 * following page. showPrices merges every answer into the prices list and stops paging on an empty
 * page. A confirmed refund calls completeFlow, and on success the whole list is reloaded from page
 * 1.
 */
package com.cq.mgs.uiactivity.my.couponlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.base.mvp2.PriceListPresenter;
import com.cq.mgs.base.mvp2.PriceListView;
import com.cq.mgs.databinding.FragmentPayEarnestMoneyListBinding;
import com.cq.mgs.entity.my.PriceEntity;
import com.cq.mgs.uiactivity.my.adapter.PriceListAdapter;
import com.cq.mgs.util.DialogUtil;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * 我的定金：分页列出定金付款记录，还有余额的记录可以申请退还。
 */
public final class PayMoneyListFragment extends BaseMvpFragment<PriceListPresenter> implements PriceListView {

    private FragmentPayEarnestMoneyListBinding binding;
    private PriceListAdapter adapter;
    /**
     * Every loaded page is accumulated here, and the whole list is handed to the adapter after
     * each answer.
     */
    private final ArrayList<PriceEntity> prices = new ArrayList<>();
    /**
     * 1-based page last asked for. A reload starts again at 1.
     */
    private int pageIndex = 1;
    /**
     * Cleared when a page comes back empty, so scrolling stops asking for more.
     */
    private boolean hasMore = true;

    @NonNull
    @Override
    protected PriceListPresenter createPresenter() {
        return new PriceListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPayEarnestMoneyListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        onLoadData();
    }

    private void initViews() {
        // Tapping a row only opens a confirmation dialog. The request is sent from the dialog's
        // positive button, and the negative button has no action.
        adapter = new PriceListAdapter(entity -> {
            DialogUtil.showConfirmDialog(requireContext(), "提示", "确定申请退还该笔定金的余额吗？",
                    (dialog, which) -> {
                        showLoading3();
                        presenter.completeFlow(entity.getFlowID());
                    }, null);
            return Unit.INSTANCE;
        });
        adapter.setContext(requireContext());
        binding.payMoneyRV.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.payMoneyRV.setAdapter(adapter);

        binding.swipeRefreshLayout1.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        binding.swipeRefreshLayout1.setOnRefreshListener(this::onLoadData);
        binding.payMoneyRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is asked for once scrolling stops on the last row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // For example, with 20 rows loaded the next page is asked for when row 19 is
                    // the last visible one, and pageIndex goes from 2 to 3.
                    if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        pageIndex++;
                        presenter.loadPrices(pageIndex);
                    }
                }
            }
        });
    }

    /**
     * Reloads from page 1; PayEarnestMoneyActivity also calls it after an earnest payment.
     */
    @Override
    public void onLoadData() {
        pageIndex = 1;
        hasMore = true;
        // The loading dialog is shown on pull-to-refresh too, and showPrices or showError closes
        // it.
        showLoading3();
        presenter.loadPrices(pageIndex);
    }

    @Override
    public void showPrices(ArrayList<PriceEntity> priceEntities) {
        dismissLoading();
        binding.swipeRefreshLayout1.setRefreshing(false);
        // Only the answer to page 1 clears the list. Later pages are appended after it.
        if (pageIndex == 1) {
            prices.clear();
        }
        // A null or empty page ends paging until the next onLoadData. On page 1 it also leaves the
        // list empty, so the empty tip shows.
        if (priceEntities == null || priceEntities.isEmpty()) {
            hasMore = false;
        } else {
            prices.addAll(priceEntities);
        }
        adapter.setItems(prices);
        binding.emptyTipTV.setVisibility(prices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFlowCompleted() {
        dismissLoading();
        showTip("退还申请已提交");
        // Reloads from page 1, so the row whose refund was applied for is shown with its new
        // state.
        onLoadData();
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        binding.swipeRefreshLayout1.setRefreshing(false);
        showTip(msg);
    }
}
