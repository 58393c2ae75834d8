/*
 * Shows one category of the user's coupons, chosen by the "coupon_type" argument; "0", "1" and "2"
 * each select a matching empty-list hint. onViewCreated reads the argument, then initViews wires
 * up the list, the pull-to-refresh header and the back-to-top button, and onLoadData asks the
 * LotteryPresenter for the coupons. The presenter answers through showLotteryData, which refills
 * the shared coupons list and refreshes the CouponListAdapter, or through showError; both of them
 * stop the loading and refresh indicators. Tapping a coupon opens either the products for that
 * coupon or the general classified search, depending on the coupon's type.
 */
package com.cq.mgs.uiactivity.my.couponlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.base.mvp2.LotteryPresenter;
import com.cq.mgs.base.mvp2.LotteryView;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.lottery.LotteryData;
import com.cq.mgs.entity.my.CouponInfoEntity;
import com.cq.mgs.uiactivity.my.adapter.CouponListAdapter;
import com.cq.mgs.uiactivity.search.ProductsForCouponsActivity;
import com.cq.mgs.uiactivity.search.SearchResultClassifiedActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 优惠券列表
 */
public final class CouponListFragment extends BaseMvpFragment<LotteryPresenter> implements LotteryView {
    private HashMap viewCache;
    private FloatingActionButton backToTopButton;
    /**
     * A single list instance, handed to the adapter in initViews and refilled in place by
     * showLotteryData; openCoupon indexes it by adapter position.
     */
    private ArrayList<CouponInfoEntity> coupons = new ArrayList<>();
    private CouponListAdapter couponAdapter;
    private TextView emptyTipView;
    private RecyclerView couponRecyclerView;
    /**
     * Set from the arguments in onViewCreated before initViews runs; every load reads it
     * afterwards.
     */
    private String couponType = "";
    /**
     * These paging values go with every load and are never changed here, so a pull-to-refresh
     * requests page 1 with a size of 10 again.
     */
    private int page = 1;
    private int pageSize = 10;
    private PtrClassicFrameLayout refreshLayout;

    /**
     * Acts only once scrolling settles. The button appears when the first fully visible row is at
     * index 3 or later and the list has data: resting with row 5 at the top shows it, and
     * returning to row 1 hides it.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int pos = 0;
            // GridLayoutManager is a subclass of LinearLayoutManager, so it is tested first; both
            // branches make the same call.
            if (layoutManager instanceof GridLayoutManager) {
                pos = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                pos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // 瀑布流布局时 pos 保持为 0
            }

            if (pos >= 3 && !coupons.isEmpty()) {
                backToTopButton.show();
            } else {
                backToTopButton.hide();
            }
        }
    };

    /**
     * A coupon whose type is anything other than "0", including null, opens the products for its
     * coupon number, while type "0" opens the classified search with no extras. getContext is
     * null-checked because the fragment may no longer be attached when the tap arrives.
     */
    private void openCoupon(int position) {
        Object item = this.coupons.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "couponList[position]");
        CouponInfoEntity info = (CouponInfoEntity)item;
        String couponUseType = info.getCouponType();
        String isType = "0";
        if (couponUseType == null || !couponUseType.equals(isType)){
            Intent intent = new Intent(getContext(), ProductsForCouponsActivity.class);
            intent.putExtra("coupon_id", info.getCouponNo());
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
            }

        }else{
            Intent intent = new Intent(getContext(), SearchResultClassifiedActivity.class);
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Has to run after couponType is set, because it picks the empty hint and the adapter's use
     * type from it; any type other than "0", "1" or "2" keeps the hint text from the layout.
     */
    private   void initViews(View view){
        View coupon = view.findViewById(R.id.couponListRV);
        Intrinsics.checkNotNullExpressionValue(coupon, "view.findViewById(R.id.couponListRV)");
        couponRecyclerView = (RecyclerView) coupon;
        TextView emptyHint = view.findViewById(R.id.emptyCouponTipTV);
        Intrinsics.checkNotNullExpressionValue(emptyHint, "view.findViewById(R.id.emptyCouponTipTV)");
        emptyTipView = emptyHint;
        View refresh = view.findViewById(R.id.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refresh, "view.findViewById(R.id.refreshLayout)");
        refreshLayout = (PtrClassicFrameLayout) refresh;
        FloatingActionButton btn = (FloatingActionButton) view.findViewById(R.id.backToTopBtn);
        Intrinsics.checkNotNullExpressionValue(btn, "view.findViewById(R.id.backToTopBtn)");
        backToTopButton = (FloatingActionButton) btn;
        switch (couponType) {
            case "0":
                emptyTipView.setText(getResources().getString(R.string.text_hint_empty_coupons_available));
             break;
            case "1":
                emptyTipView.setText(getResources().getString(R.string.text_hint_empty_coupons_available_used));
                break;
            case "2":
                emptyTipView.setText(getResources().getString(R.string.text_hint_empty_coupons_available_invalid));
                break;
        }

        couponAdapter = new CouponListAdapter(coupons, new PositionClickAction(), new CouponItemClickAction());

        couponAdapter.setCouponUseType(couponType);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        couponRecyclerView.setAdapter(couponAdapter);
        couponRecyclerView.addOnScrollListener(scrollListener);

        // The same PullRefreshFooter object serves as the header view and as a UI handler, so it
        // follows the pull progress; starting a refresh reloads the data through onLoadData.
        PullRefreshFooter footer = new PullRefreshFooter(this.requireContext());
        refreshLayout.setHeaderView(footer);
        PtrClassicFrameLayout frameLayout = refreshLayout;
        frameLayout.addPtrUIHandler(footer);
        frameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Intrinsics.checkNotNullParameter(frame, "frame");
                onLoadData();
            }
        });
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Jumps straight to the first row without a smooth scroll.
                couponRecyclerView.scrollToPosition(0);
            }
        });

    }
    /**
     * 打开被点击的优惠券
     */
    final class CouponItemClickAction extends Lambda implements Function1 {
        /**
         * Passes arity 1 to Lambda to match Function1.
         */
        CouponItemClickAction() {
            super(1);
        }

        public final void a(int position) {
            openCoupon(position);
        }

        @Override
        public Object invoke(Object p1) {
            // The adapter hands the position over boxed, so it is unboxed through Number first,
            // and Unit is returned to meet Function1's contract.
            a(((Number)p1).intValue());
            return (Object)Unit.INSTANCE;
        }
    }


    private  void logPosition (int position) {
        // Prints without a newline, so consecutive positions run together in standard output.
        System.out.print(position);
    }

    /**
     * 打印被点击的位置
     */
    final class PositionClickAction extends Lambda implements Function1 {
        PositionClickAction() {
            super(1);
        }

        public final void a(int position) {
            logPosition(position);
        }

        @Override
        public Object invoke(Object p1) {
            // Unboxes the position in the same way as CouponItemClickAction.invoke and returns
            // Unit.
            a(((Number)p1).intValue());
            return (Object)Unit.INSTANCE;
        }
    }

    @Override
    protected LotteryPresenter createPresenter() {
        // The presenter reports results back through this fragment's LotteryView methods.
        return new LotteryPresenter((LotteryView)this);
    }

    /**
     * Acts as a factory even though it is an instance method: it builds a new fragment whose
     * "coupon_type" argument onViewCreated later reads.
     */
    public final CouponListFragment newInstance(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putString("coupon_type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showLotteryData(LotteryData data) {

       // The indicators are stopped before the null checks, so a null response still ends the
       // loading and refresh state.
       dismissLoading();
        refreshLayout.refreshComplete();
        if (data == null) {
            return;
        }
        ArrayList<CouponInfoEntity> list = (ArrayList)data.getCouponInfos();
        if (list == null) {
            return;
        }

        // The list is refilled in place instead of reassigned, so the instance given to the
        // adapter is the one that holds the new data.
        this.coupons.clear();
        this.coupons.addAll(list);
        CouponListAdapter couponAdapter = this.couponAdapter;
        if (couponAdapter != null) {
            couponAdapter.setCouponUseType(couponType);
            couponAdapter.notifyDataSetChanged();
        }

        // The hint is shown only when the response carried an empty list; a null response returns
        // early and leaves the hint as it was.
        if (this.coupons.isEmpty()) {
            this.emptyTipView.setVisibility(View.VISIBLE);
        } else {
            this.emptyTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errMsg) {
        dismissLoading();
        this.refreshLayout.refreshComplete();
        showTip(errMsg);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
       return inflater.inflate(R.layout.fragment_coupon_list, container, false);
    }


    @Override
    public void onDestroyView () {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        // Falls back to "0" when there are no arguments or the key is missing.
        couponType = args != null ? args.getString("coupon_type", "0") : "0";
        initViews(view);
        onLoadData();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Shows the loading indicator that showLotteryData or showError dismisses later.
        showLoading3();
        presenter.loadLotteryData(couponType,false,page,pageSize);
    }

    /**
     * Does nothing if the cache was never created.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }

    }
}
