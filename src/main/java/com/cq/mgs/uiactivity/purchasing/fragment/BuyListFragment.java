/*
 * Shows one category of purchase orders, chosen by the orderbuylist argument, as a paged list with
 * pull-to-refresh and load-more. Every load goes through OrderListPresenter, which answers through
 * showOrderList or showError. The shared pageIndex decides whether a response replaces the rows or
 * is appended to them. Loads start on creation, on each resume, on pull and at the list's end.
 */
package com.cq.mgs.uiactivity.purchasing.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.purchasing.OrderBuyListInfor;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.presenter.order.OrderListPresenter;
import com.cq.mgs.presenter.order.OrderListView;
import com.cq.mgs.uiactivity.purchasing.adapter.BuyListAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BuyListFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView {

    @BindView(R.id.rlBuyList)
    SwipeMenuRecyclerView rlBuyList;
    @BindView(R.id.ssrlBuyList)
    PtrClassicRefreshLayout ssrlBuyList;
    @BindView(R.id.emptyCouponTipTV)
    TextView emptyCouponTipTV;

    /**
     * Filter value read from the arguments and sent with every load request.
     */
    private String orderBuyList = null;
    /**
     * Page of the latest request; 1 means a fresh load that clears the accumulated rows.
     */
    private int pageIndex = 1;
    private List<OrderBuyListInfor> orders = new ArrayList<>();
    private BuyListAdapter adapter = null;

    /**
     * 初始化控件
     */
    private void initRecyclerView() {
        adapter = new BuyListAdapter(getActivity());
        rlBuyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlBuyList.setAdapter(adapter);
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void showError(String msg) {
        // Both callbacks end the pull-refresh animation and the loading indicator, however the
        // request finished.
        ssrlBuyList.refreshComplete();
        dismissLoading();
        showTip(msg);
    }

    @Override
    public void showOrderList(List<OrderBuyListInfor> list) {
        ssrlBuyList.refreshComplete();
        dismissLoading();
        // A null list leaves the rows unchanged. A page-1 result replaces them and later pages are
        // appended: 10 rows loaded plus a page 2 of 10 gives 20.
        if (list != null) {
            if (pageIndex == 1) {
                orders.clear();
            }
            orders.addAll(list);
            adapter.setOrders(orders);
        }
        if (orders.isEmpty()) {
            // loadMoreFinish receives whether the whole list is empty and whether more pages may
            // follow; an empty page after loaded rows stops further load-more and shows the
            // no-more-data tip.
            rlBuyList.loadMoreFinish(true, false);
            emptyCouponTipTV.setVisibility(View.VISIBLE);
        } else {
            if (list == null || list.isEmpty()) {
                rlBuyList.loadMoreFinish(false, false);
                showTip("没有数据了");
            } else {
                rlBuyList.loadMoreFinish(false, true);
            }
            emptyCouponTipTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading3();
        // Reloads from page 1 so the response replaces the rows instead of appending to them.
        pageIndex = 1;
        presenter.loadOrderList(orderBuyList, pageIndex);
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.fragment_buy_list;
    }

    @Override
    protected void initView() {
        orderBuyList = getArguments().getString("orderbuylist");
        emptyCouponTipTV.setVisibility(View.GONE);

        showLoading3();
        presenter.loadOrderList(orderBuyList, pageIndex);
        initRecyclerView();

        rlBuyList.setLoadMoreListener(() -> {
            // pageIndex is raised before the request, so showOrderList appends the result rather
            // than replacing rows.
            pageIndex++;
            presenter.loadOrderList(orderBuyList, pageIndex);
        });

        // 下拉刷新
        PullRefreshFooter footer = new PullRefreshFooter(getActivity());
        // The footer serves as the pull header and is also registered as a UI handler, so it
        // follows the pull states.
        ssrlBuyList.setHeaderView(footer);
        ssrlBuyList.addPtrUIHandler(footer);
        ssrlBuyList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                presenter.loadOrderList(orderBuyList, pageIndex);
            }
        });
    }
}
