/*
 * Shows the tracking timeline of a single package of an order in a refreshable list. onCreate sets
 * the layout and runs setupViews, which creates the adapter and wires the refresh gesture. It then
 * reads "order_id" and "position" and asks the presenter for tracking data. The presenter reports
 * back through showTrackingInfo or showError. Both callbacks close the loading indicator, and
 * showTrackingInfo also stops the refresh spinner. findCachedView lets the callbacks reuse the
 * views found during setup.
 */
package com.cq.mgs.uiactivity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order.LogisticsTrackingPresenter;
import com.cq.mgs.h.order.LogisticsTrackingView;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.uiactivity.order.adapter.LogisticsTrackingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class WmsPackageInfoActivity extends BaseMvpActivity<LogisticsTrackingPresenter> implements LogisticsTrackingView {
    private LogisticsTrackingAdapter adapter;
    private String orderId = "";
    private HashMap viewCache;
    /**
     * Index of the package to show in the presenter's list, from the "position" extra; it defaults
     * to 0 when the extra is absent.
     */
    private int packageNum;

    /**
     * Must run after setContentView and before any presenter callback, because showTrackingInfo
     * uses the adapter created here.
     */
    private final void setupViews() {
        ((LinearLayout) this.findCachedView(ViewIds.commonBackLL)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WmsPackageInfoActivity.this.finish();
            }
        });
        TextView titleView = (TextView) this.findCachedView(ViewIds.commonTitleTV);
        titleView.setText("订单跟踪");
        ((SwipeRefreshLayout) this.findCachedView(ViewIds.refreshWmsLayout)).setColorSchemeResources(R.color.blue_1, R.color.red_1);
        ((SwipeRefreshLayout) this.findCachedView(ViewIds.refreshWmsLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) WmsPackageInfoActivity.this.findCachedView(ViewIds.refreshWmsLayout);
                refreshLayout.setRefreshing(true);
                WmsPackageInfoActivity.this.presenter.loadTracking(WmsPackageInfoActivity.this.orderId);
            }
        });
        this.adapter = new LogisticsTrackingAdapter();
        this.adapter.setContext(this);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.wmsInfoRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The second lookup is served from the view cache.
        recyclerView = (RecyclerView) this.findCachedView(ViewIds.wmsInfoRV);
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Of all the packages returned, only the one at packageNum is shown. For example, position 2
     * with three packages shows the third. When the list is empty, the empty tip is shown (0 is
     * VISIBLE); otherwise it is hidden (8 is GONE).
     */
    @Override
    public void showTrackingInfo(ArrayList<LogisticsTrackingInfo> data) {
        this.dismissLoading();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedView(ViewIds.refreshWmsLayout);
        refreshLayout.setRefreshing(false);

        if (!data.isEmpty()) {
            LogisticsTrackingInfo info = data.get(this.packageNum);
            this.adapter.setData(info);
            TextView emptyTip = (TextView) this.findCachedView(ViewIds.emptyCouponTipTV);
            emptyTip.setVisibility(8);
        } else {
            TextView emptyTip = (TextView) this.findCachedView(ViewIds.emptyCouponTipTV);
            emptyTip.setVisibility(0);
        }
    }

    @Override
    public void showError(String error) {
        this.dismissLoading();
        this.logError(error);
    }

    /**
     * Memoised findViewById keyed by view id; the map is created on the first call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_express_flow_v2);
        this.setupViews();
        String extraOrderId = this.getIntent().getStringExtra("order_id");
        if (extraOrderId == null) {
            extraOrderId = "";
        }

        this.orderId = extraOrderId;
        this.packageNum = this.getIntent().getIntExtra("position", 0);

        // With no order id, only a toast appears and nothing is loaded; the activity stays open
        // with an empty list.
        if (this.orderId.length() == 0) {
            this.showToast("app error! mOrderID == null");
        } else {
            this.showLoading();
            this.presenter.loadTracking(this.orderId);
        }

    }

    @Override
    protected LogisticsTrackingPresenter createPresenter() {
        return new LogisticsTrackingPresenter(this);
    }
}
