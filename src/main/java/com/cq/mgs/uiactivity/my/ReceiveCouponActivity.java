/*
 * Shows a pull-to-refresh, paged list of coupon heads and lets the user claim one. requestCoupons
 * marks a page as in flight and asks the presenter for the current page. The presenter answers
 * through showCouponHeads or showError, and both clear that flag, so refresh and scroll-to-end
 * loads never overlap. Tapping a row asks the presenter about that coupon, and showCouponName
 * writes the answer into the remembered row. The coupons list is handed to the adapter, so each
 * change here is followed by a notify call.
 */
package com.cq.mgs.uiactivity.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.base.mvp2.CouponListPresenter;
import com.cq.mgs.base.mvp2.CouponListView;
import com.cq.mgs.databinding.ReceiveCouponBinding;
import com.cq.mgs.entity.my.CouponHeadInfo;
import com.cq.mgs.uiactivity.my.adapter.CouponAdapter;

import java.util.ArrayList;

import kotlin.Unit;

public final class ReceiveCouponActivity extends BaseMvpActivity<CouponListPresenter> implements CouponListView {

    private ReceiveCouponBinding binding;
    private CouponAdapter adapter;
    /**
     * 1-based page number of the next or in-flight request; reply handlers roll it back when a
     * request fails or returns an empty page.
     */
    private int page = 1;
    /**
     * The same list object is given to CouponAdapter, so rows reflect whatever is added or cleared
     * here once the adapter is notified.
     */
    private ArrayList<CouponHeadInfo> coupons = new ArrayList<>();
    private boolean hasMore = true;
    /** True while a page request is outstanding; its reply has not yet arrived. */
    private boolean loadingPage = false;
    /**
     * Row index of the last claimed coupon, read by showCouponName to update that row; -1 until a
     * row is tapped.
     */
    private int selectedPosition = -1;

    /**
     * Every page request goes through here so the in-flight flag is set before the presenter is
     * called.
     */
    private void requestCoupons() {
        loadingPage = true;
        presenter.loadCouponHeads(page);
    }

    private void initViews() {
        binding.backImage.setOnClickListener(view -> finish());
        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // A refresh during a page load is dropped and the spinner is stopped, so that load's
            // page number is not overwritten.
            if (loadingPage) {
                binding.refreshLayout.setRefreshing(false);
                return;
            }
            page = 1;
            requestCoupons();
        });
        // The click callback shows a loading view, queries the coupon and remembers its row for
        // the reply.
        adapter = new CouponAdapter(coupons, (couponId, position) -> {
            showLoading2();
            presenter.queryCoupon(couponId);
            selectedPosition = position;
            return Unit.INSTANCE;
        });
        adapter.setContext(this);

        binding.couponRV.setAdapter(adapter);
        // GridLayoutManager is a LinearLayoutManager subclass, so the first instanceof branch
        // below handles this span-1 grid.
        binding.couponRV.setLayoutManager(new GridLayoutManager(this, 1));
        binding.couponRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition;
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager manager = (GridLayoutManager) layoutManager;
                        lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                        manager.findFirstVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                        manager.findFirstVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        lastVisibleItemPosition = 0;
                    } else {
                        lastVisibleItemPosition = 0;
                    }
                    // 滑到底部且还有数据时加载下一页
                    if (lastVisibleItemPosition + 1 >= coupons.size() && hasMore && !loadingPage) {
                        ++page;
                        requestCoupons();
                    }
                }
            }
        });
    }

    @Override
    public void showCouponName(String couponName) {
        dismissLoading();
        logError("领取成功");
        coupons.get(selectedPosition).setCouponNo(couponName);
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void showError(String errorMessage) {
        dismissLoading();
        binding.refreshLayout.setRefreshing(false);
        // Only a failed page request rolls back the page it advanced; a failed claim leaves paging
        // alone. Example: a failed page 3 request leaves page at 2, so the next scroll asks for 3
        // again.
        if (loadingPage) {
            loadingPage = false;
            if (page > 1) {
                page -= 1;
            }
        }
        if (errorMessage != null) {
            logError(errorMessage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReceiveCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        showLoading2();
        requestCoupons();
    }

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }

    @Override
    public void showCouponHeads(ArrayList<CouponHeadInfo> couponHeadInfos) {
        loadingPage = false;
        dismissLoading();
        binding.refreshLayout.setRefreshing(false);
        // Page 1 comes from the first load or a refresh, so the old rows are replaced rather than
        // appended.
        if (page == 1) {
            coupons.clear();
        }
        if (couponHeadInfos.isEmpty()) {
            // An empty later page undoes the increment and stops further scroll loads; it returns
            // before touching the list, so no notify is needed.
            if (page != 1) {
                page -= 1;
                logError("没有更多优惠券可以领取了");
                hasMore = false;
                return;
            }
        } else {
            hasMore = true;
        }
        coupons.addAll(couponHeadInfos);
        // The empty tip only shows when page 1 returned nothing.
        if (coupons.isEmpty()) {
            binding.emptyTipTV.setVisibility(View.VISIBLE);
        } else {
            binding.emptyTipTV.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
