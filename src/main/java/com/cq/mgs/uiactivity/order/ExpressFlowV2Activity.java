/*
 * Shows tracking for one order. It reads the "order_id" extra and asks ExpressPresenter for the
 * order's express flows. Each returned flow becomes one ExpressFragment in a ViewPager linked to a
 * TabLayout. initViews must run before the request, because showExpressFlows uses the adapter it
 * creates. The fragments list is shared with that adapter and refilled in place. View lookups go
 * through findCachedViewById, which remembers each view after its first lookup.
 */
package com.cq.mgs.uiactivity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.orderInfor.ExpressFlowWrapEntity;
import com.cq.mgs.mvp.MvpActivity;
import com.cq.mgs.mvp.order.ExpressPresenter;
import com.cq.mgs.mvp.order.ExpressView;
import com.cq.mgs.uiactivity.order.adapter.ExpressFragmentAdapter;
import com.cq.mgs.uiactivity.order.fragment.ExpressFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 查看物流详情
 */
public final class ExpressFlowV2Activity extends MvpActivity<ExpressPresenter> implements ExpressView {
    /**
     * Raw map from view id to View, created on first use.
     */
    private HashMap viewCache;

    private String orderId = "";

    /**
     * This same instance is handed to the pager adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private ArrayList<ExpressFragment> fragments = new ArrayList<>();
    private ExpressFragmentAdapter pagerAdapter;

    private void initViews() {
        ((LinearLayout) findCachedViewById(ViewIds.commonBackLL)).setOnClickListener(
            new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    ExpressFlowV2Activity.this.finish();
                }
            }
        );
        TextView titleTv = (TextView) findCachedViewById(ViewIds.commonTitleTV);
        titleTv.setText("订单跟踪");

        //设置tab的显示模式，fixed方式平分显示
        TabLayout tabLayout = (TabLayout) findCachedViewById(ViewIds.tbExpressTitle);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        //将TabLayout和ViewPager联系起来
        ((TabLayout) findCachedViewById(ViewIds.tbExpressTitle)).setupWithViewPager((ViewPager) findCachedViewById(ViewIds.vpExpressFrag));
        //设置适配器

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdapter = new ExpressFragmentAdapter(supportFragmentManager, fragments, 0, 4, null);

        ViewPager vpExpressFrag = (ViewPager) findCachedViewById(ViewIds.vpExpressFrag);
        // Keeps up to three pages on each side of the current one alive, so switching between a
        // few parcels does not rebuild fragments.
        vpExpressFrag.setOffscreenPageLimit(3);

        ViewPager vpExpressFrag2 = (ViewPager) findCachedViewById(ViewIds.vpExpressFrag);
        vpExpressFrag2.setAdapter(pagerAdapter);
    }

    @Override
    public void showMessage(String message) {
        // Ends the spinner started in onCreate before showing the message.
        hideProgress();
        showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_flow_v2);

        initViews();
        String expr = getIntent().getStringExtra("order_id");
        // A missing extra is treated as empty, which goes to showError without sending any
        // request.
        if (expr == null) {
            expr = "";
        }
        orderId = expr;
        if (expr.length() != 0) {
            showProgress();
            presenter.getExpressFlow(orderId);
        } else {
            showError("app error! mOrderID == null");
        }
    }

    public View findCachedViewById(int i) {
        if (viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // If findViewById also returns null, the null is stored, so the next call looks the view
        // up again.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    @Override
    protected ExpressPresenter createPresenter() {
        return new ExpressPresenter(this);
    }

    @Override
    public void showExpressFlows(List<ExpressFlowWrapEntity> data) {
        hideProgress();
        // Clearing first means a repeated response replaces the pages instead of adding to them.
        fragments.clear();

        ArrayList<ExpressFragment> fragments = this.fragments;
        // collectionSizeOrDefault uses the list size as initial capacity, since data is a
        // Collection.
        Collection<ExpressFragment> listFragment = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (ExpressFlowWrapEntity extractExpress : data) {
            listFragment.add(ExpressFragment.Companion.newInstance(extractExpress));
        }

        fragments.addAll(listFragment);
        PagerAdapter fra = pagerAdapter;
        fra.notifyDataSetChanged();
        // With no flows, the express area is set to GONE (8) and the empty tip to VISIBLE (0). The
        // branch after it does the reverse.
        if (fragments.size() == 0) {
            LinearLayout expressLL = (LinearLayout) findCachedViewById(ViewIds.expressLL);
            expressLL.setVisibility(8);

            TextView emptyCouponTipTV = (TextView) findCachedViewById(ViewIds.emptyCouponTipTV);
            emptyCouponTipTV.setVisibility(0);
            return;
        }

        LinearLayout expressLL2 = (LinearLayout) findCachedViewById(ViewIds.expressLL);
        expressLL2.setVisibility(0);

        TextView emptyCouponTipTV = (TextView) findCachedViewById(ViewIds.emptyCouponTipTV);
        emptyCouponTipTV.setVisibility(8);
    }
}
