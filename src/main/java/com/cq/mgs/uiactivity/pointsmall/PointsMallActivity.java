/*
 * Shows the member's points and the redeemable products through PointsPresenter: init wires the
 * back button, list, paging and pull-to-refresh, then asks for member info and the first page.
 * Answers come back through showProducts, showMemberInfo and showError, which all end the loading
 * state. pageIndex is the shared state: the scroll listener raises it before asking for the next
 * page, refresh resets it to 1, and showProducts reads it to choose between replacing and
 * appending. Tapping a product opens its points detail with its product ID under "ID".
 */
package com.cq.mgs.uiactivity.pointsmall;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.entity.points.PointMemberInfo;
import com.cq.mgs.entity.points.PointProductInfoList;
import com.cq.mgs.h.points.PointsPresenter;
import com.cq.mgs.h.points.PointsView;
import com.cq.mgs.uiactivity.pointsmall.adapter.PointsProductListAdapter;
import com.cq.mgs.uiactivity.productInfo.PointProductDetailActivity;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城：我的积分和可兑换商品列表，点击兑换进入积分商品详情。
 */
public final class PointsMallActivity extends BaseMvpActivity<PointsPresenter> implements PointsView {

    private final ArrayList<PointProductInfoList> products = new ArrayList<>();
    private PointsProductListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * 1-based; holds the page last asked for, which showProducts takes to be the page it receives.
     */
    private int pageIndex = 1;

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_points_mall;
    }

    @Override
    protected void init() {
        findView(R.id.pointsMallBackIV).setOnClickListener(v -> finish());
        adapter = new PointsProductListAdapter(this, products);
        adapter.setListener(product -> {
            Intent intent = new Intent(PointsMallActivity.this, PointProductDetailActivity.class);
            intent.putExtra("ID", product.getProductID());
            startActivity(intent);
        });
        RecyclerView recyclerView = findView(R.id.pointsMallRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // The next page is asked for when the list stops at its bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)) {
                    // Every stop at the bottom raises the page by one, whatever the last page
                    // held.
                    pageIndex++;
                    loadProducts();
                }
            }
        });
        refreshLayout = findView(R.id.pointsMallRefresh);
        refreshLayout.setOnRefreshListener(() -> {
            // Refresh starts over at page 1, so the answer clears the list instead of appending.
            pageIndex = 1;
            presenter.loadMemberInfo("", "");
            loadProducts();
        });

        // One loading dialog for the first two requests; the first of showProducts or showError
        // closes it.
        showLoading2();
        presenter.loadMemberInfo("", "");
        loadProducts();
    }

    private void loadProducts() {
        // Products are those of the chosen area (store).
        presenter.loadProductList(AppSession.Companion.getInstance().getAreaId(), pageIndex);
    }

    @Override
    public void showProducts(List<PointProductInfoList> data) {
        dismissLoading();
        // Stops the pull-to-refresh spinner whether or not this load came from a pull.
        refreshLayout.setRefreshing(false);
        // Page 1 replaces the list and later pages append to it.
        if (pageIndex == 1) {
            products.clear();
        }
        // A null page only clears on page 1 and otherwise leaves the list as it was.
        if (data != null) {
            products.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMemberInfo(PointMemberInfo data) {
        if (data == null) {
            return;
        }
        ((TextView) findView(R.id.pointsMallNameTV)).setText(data.getNickName() != null ? data.getNickName() : data.getUserName());
        ((TextView) findView(R.id.pointsMallPointsTV)).setText(getString(R.string.sa_points_mall_points, data.getPoints()));
        // With no head image address the avatar view keeps whatever it showed before.
        if (data.getHeadImg() != null && data.getHeadImg().length() > 0) {
            GlideUtil.loadImage(this, data.getHeadImg(), (ImageView) findView(R.id.pointsMallHeadIV));
        }
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        refreshLayout.setRefreshing(false);
        // A null message still closes loading and refresh, just without a toast.
        if (message != null) {
            showToast3(message);
        }
    }
}
