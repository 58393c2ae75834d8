/*
 * Lets the user choose one package of an order that was split into several shipments. onCreate
 * binds the layout and reads "order_id"; a missing id ends the activity with a toast. Otherwise
 * loadPackages starts the presenter request, and showTrackingInfo stores the result. A result of
 * zero or one package goes straight to WmsPackageInfoActivity. A result with more than one builds
 * the package list via setupViews.
 */
package com.cq.mgs.uiactivity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order.OrderLogisticsPresenter;
import com.cq.mgs.h.order.OrderLogisticsView;
import com.cq.mgs.databinding.ListFooterBinding;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.uiactivity.order.adapter.PackageListAdapter;
import com.cq.mgs.util.ToastUtils;

import java.util.ArrayList;

public final class WmsSelectPackageActivity extends BaseMvpActivity<OrderLogisticsPresenter> implements OrderLogisticsView {
    private ListFooterBinding binding;
    /**
     * Replaced as a whole by each presenter result; setupViews reads its size and passes it to the
     * adapter.
     */
    private ArrayList<LogisticsTrackingInfo> packages = new ArrayList<>();
    private PackageListAdapter adapter;
    private String orderId = "";

    /**
     * Shows the loading indicator first, so that showTrackingInfo or showError can dismiss it when
     * the request ends.
     */
    private final void loadPackages() {
        this.showLoading();
        this.presenter.loadTracking(this.orderId);
    }

    @SuppressLint("SetTextI18n")
    private final void setupViews() {
        ListFooterBinding binding = this.binding;

        View header = binding.dividerView;
        TextView titleView = (TextView) header.findViewById(ViewIds.commonTitleTV);
        titleView.setText("我的包裹");
        header = binding.dividerView;
        ((ImageView) header.findViewById(ViewIds.commonBackIV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WmsSelectPackageActivity.this.finish();
            }
        });
        int count = this.packages.size();
        TextView countView = binding.titleText;
        countView.setText("当前订单已拆分成" + count + "个包裹，" + count + "个已发出");
        this.adapter = new PackageListAdapter();
        this.adapter.setContext(this);
        this.adapter.setOrderId(this.orderId);
        RecyclerView listView = binding.listView;
        listView.setAdapter(this.adapter);
        listView = binding.listView;
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached to the list before it receives the packages together with the
        // order id set above.
        this.adapter.setItems(this.packages);
    }

    @Override
    protected OrderLogisticsPresenter createPresenter() {
        return new OrderLogisticsPresenter(this);
    }

    @Override
    public void showError(String error) {
        this.dismissLoading();
        // A null error only closes the loading indicator; nothing is logged or shown.
        if (error != null) {
            this.logError(error);
            ToastUtils.INSTANCE.showShortToast(error);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_wms_select_package);
        this.binding = (ListFooterBinding) viewBinding;
        String extraOrderId = this.getIntent().getStringExtra("order_id");
        if (extraOrderId == null) {
            extraOrderId = "";
        }

        this.orderId = extraOrderId;
        // An empty id ends the activity, and the return keeps loadPackages from running.
        if (this.orderId.equals("")) {
            ToastUtils.INSTANCE.showShortToast("获取订单号错误，请重试");
            this.finish();
            return;
        }

        this.loadPackages();
    }

    @Override
    public void showTrackingInfo(ArrayList<LogisticsTrackingInfo> entity) {
        this.dismissLoading();
        this.packages = entity;
        // With zero or one package there is nothing to choose. The detail screen gets only
        // order_id, so its position defaults to 0. Finishing removes this screen from the back
        // stack.
        if (entity.size() <= 1) {
            Intent intent = new Intent(this, WmsPackageInfoActivity.class);
            intent.putExtra("order_id", this.orderId);
            this.startActivity(intent);
            this.finish();
        } else {
            this.setupViews();
        }

    }
}
