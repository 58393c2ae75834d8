/*
 * A fragment that lists the coupons available for an order, lets the user toggle them, and asks a
 * presenter to compute the combined discount. newInstance packs the coupons, SKU stores, coupon
 * type and order id into arguments. onViewCreated reads them back into fields, builds the list and
 * tip views in setupCouponList, and then runs a first computation with index -1. Each row click
 * flips a coupon's checked flag and requests a new computation with that row's index. The
 * presenter answers through showComputeResult, which shows the discount and refreshes which
 * unchecked coupons can still be combined, or through showError, which unchecks the coupon that
 * triggered the request. Computation happens only when the coupon type is "0".
 */
package com.cq.mgs.uiactivity.createorder.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.base.mvp2.CouponComputePresenter;
import com.cq.mgs.base.mvp2.CouponComputeView;
import com.cq.mgs.entity.my.CouponComputeEntity;
import com.cq.mgs.entity.my.CouponInfoEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.uiactivity.createorder.adapter.CouponAdapter;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ChooseCouponFragment extends BaseMvpFragment<CouponComputePresenter>
        implements CouponComputeView {

    /**
     * After onViewCreated this is the list from the arguments, and the adapter is given the same
     * list, so toggles through the adapter and through the fragment affect the same entries.
     */
    private ArrayList<CouponInfoEntity> coupons;
    /**
     * Can become null after onViewCreated when the arguments lack the SKU store list; it is passed
     * unchanged to the presenter.
     */
    private ArrayList<SkuStoresBean> skuStores;
    private String couponType;
    private String supplyOrderId;
    private CouponAdapter couponAdapter;
    private HashMap _$_findViewCache;

    /**
     * Finds a view under the fragment's root and memoizes it by id; it returns null when the
     * fragment has no view. A failed lookup stores null, so the next call tries findViewById
     * again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View cachedView = (View) _$_findViewCache.get(id);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(id);
            _$_findViewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    protected CouponComputePresenter createPresenter() {
        return new CouponComputePresenter(this);
    }

    /**
     * Non-null defaults keep the fields usable before onViewCreated replaces them from the
     * arguments.
     */
    public ChooseCouponFragment() {
        coupons = new ArrayList();
        skuStores = new ArrayList();
        couponType = "";
        supplyOrderId = "";
    }

    /**
     * Returns the numbers of the checked coupons in list order, or an empty list when none are
     * checked.
     */
    public final List<String> getCheckedCouponNos() {
        ArrayList<CouponInfoEntity> checkedCoupons = new ArrayList<>();

        for (CouponInfoEntity coupon : coupons) {
            if (coupon.getChecked()) {
                checkedCoupons.add(coupon);
            }
        }

        // The initial capacity is the number of checked coupons, so the list never needs to grow.
        ArrayList<String> couponNos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkedCoupons, 10));
        Iterator<CouponInfoEntity> iterator = checkedCoupons.iterator();

        while (iterator.hasNext()) {
            CouponInfoEntity coupon = iterator.next();
            couponNos.add(coupon.getCouponNo());
        }

        return couponNos;
    }

    /**
     * Builds and returns a fresh fragment rather than configuring this one; the argument keys must
     * match the ones read in onViewCreated.
     */
    public final ChooseCouponFragment newInstance(ArrayList<CouponInfoEntity>
                                                          coupons,
                                                  String couponType,
                                                  String supplyOrderId,
                                                  ArrayList<SkuStoresBean> skuStoreList,
                                                  String mIntroduction) {
        Intrinsics.checkNotNullParameter(coupons, "coupons");
        Intrinsics.checkNotNullParameter(couponType, "couponType");
        Intrinsics.checkNotNullParameter(supplyOrderId, "supplyOrderId");
        Intrinsics.checkNotNullParameter(mIntroduction, "mIntroduction");
        ChooseCouponFragment fragment = new ChooseCouponFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("bundleCoupons", coupons);
        args.putParcelableArrayList("sku_store_bean", skuStoreList);
        args.putString("coupon_type", couponType);
        args.putString("SupplyOrderId", supplyOrderId);
        args.putString("mCouponIntroduction", mIntroduction);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_choose_coupon_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing the cache makes a recreated
        // view be looked up anew.
        clearCachedViews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        ArrayList<CouponInfoEntity> bundleCoupons;
        // A missing arguments bundle or a missing key both fall back to an empty coupon list.
        if (arguments == null || (bundleCoupons = arguments.getParcelableArrayList("bundleCoupons")) == null) {
            bundleCoupons = new ArrayList<>();
        }

        this.coupons = bundleCoupons;

        Bundle skuArguments = getArguments();
        this.skuStores = skuArguments != null ? skuArguments.getParcelableArrayList("sku_store_bean") : null;

        Bundle typeArguments = getArguments();
        String type;
        if (typeArguments == null || (type = typeArguments.getString("coupon_type")) == null) {
            // An absent coupon type defaults to "0", which enables the discount computation and
            // the chosen-coupon tip.
            type = "0";
        }

        this.couponType = type;

        Bundle orderArguments = getArguments();
        String orderId;
        if (orderArguments == null || (orderId = orderArguments.getString("SupplyOrderId")) == null) {
            orderId = "";
        }

        this.supplyOrderId = orderId;
        // The list must be set up first, because the computation below updates the adapter and the
        // discount views.
        setupCouponList();
        // Index -1 means that no coupon was just toggled, so an error from this first request
        // unchecks nothing.
        requestCouponCompute(-1);
    }

    @Override
    public void showComputeResult(CouponComputeEntity result, int currentComputeIndex) {
        dismissLoading();
        if (result == null) {
            return;
        }

        // A discount string that does not parse as a number is shown as 0.0.
        Double discount = StringsKt.toDoubleOrNull(result.getDiscount());
        double discountValue = discount != null ? discount : 0.0D;
        showDiscount(discountValue, currentComputeIndex);

        // Checked coupons keep their flag; each unchecked coupon becomes combinable only if its
        // number is in the result's list. For example, with result coupons A and B, unchecked A
        // becomes true and unchecked C becomes false.
        for (CouponInfoEntity item : this.coupons) {
            if (!item.getChecked()) {
                List<String> superposableCoupons = result.getCoupons();
                item.setCanSuperposed(superposableCoupons != null && superposableCoupons.contains(item.getCouponNo()));
            }
        }

        RecyclerView.Adapter adapter = this.couponAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error, int currentComputeIndex) {
        dismissLoading();
        showTip(error);
        // Reverts the toggle that triggered the failed request. For example, clicking row 2 checks
        // it, and an error unchecks it and redraws only row 2; -1 or an index past the list end
        // changes nothing.
        if (currentComputeIndex >= 0 && this.coupons.size() > currentComputeIndex) {
            this.coupons.get(currentComputeIndex).setChecked(false);
            RecyclerView.Adapter adapter = this.couponAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(currentComputeIndex);
            }
        }

    }

    /**
     * When bit 16 of mask is set, the introduction is replaced by an empty string before
     * delegating to the instance newInstance on the given fragment; the last parameter is not
     * read.
     */
    public static ChooseCouponFragment
    newInstance(ChooseCouponFragment fragment, ArrayList coupons, String couponType, String supplyOrderId, ArrayList skuStores,
                String introduction, int mask, Object ignored) {
        if ((mask & 16) != 0) {
            introduction = "";
        }
        return fragment.newInstance(coupons, couponType, supplyOrderId, skuStores, introduction);
    }


    private final CouponAdapter.OnItemClickListener2 itemClickListener =
            new CouponAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int position) {
                    // -1 is RecyclerView's no-position value, for a row that is no longer laid
                    // out, so it is ignored.
                    if (position != -1) {
                        CouponInfoEntity couponInfo = coupons.get(position);
                        // XOR with true flips the flag: a false flag becomes true, and a true flag
                        // becomes false.
                        couponInfo.setChecked(couponInfo.getChecked() ^ true);
                        requestCouponCompute(position);
                    }
                }
            };


    private final void setupCouponList() {
        // Both callbacks forward to itemClickListener, so either one toggles the coupon at the
        // given position.
        this.couponAdapter = new CouponAdapter(this.coupons, new ChooseCouponFragment.ItemClickCallback(), new ChooseCouponFragment.GoUserClickCallback());
        CouponAdapter adapter = this.couponAdapter;
        Intrinsics.checkNotNull(adapter);
        adapter.setCouponUseType(this.couponType);

        RecyclerView listView = (RecyclerView) this._$_findCachedViewById(ViewIds.couponListRV);
        Intrinsics.checkNotNullExpressionValue(listView, "couponListRV");
        listView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        listView = (RecyclerView) this._$_findCachedViewById(ViewIds.couponListRV);
        Intrinsics.checkNotNullExpressionValue(listView, "couponListRV");
        listView.setAdapter(this.couponAdapter);
        RecyclerView splitView = (RecyclerView) this._$_findCachedViewById(ViewIds.couponListRV);
        Intrinsics.checkNotNullExpressionValue(splitView, "couponListRV");
        // Disabling splitting sends a multi-touch gesture to one row only, so two coupons cannot
        // be toggled by one gesture.
        splitView.setMotionEventSplittingEnabled(false);
        TextView emptyTipView;
        // 0 and 8 are View.VISIBLE and View.GONE; the empty tip shows only when there are no
        // coupons.
        if (this.coupons.isEmpty()) {
            emptyTipView = (TextView) this._$_findCachedViewById(ViewIds.emptyCouponTipTV);
            Intrinsics.checkNotNullExpressionValue(emptyTipView, "emptyCouponTipTV");
            emptyTipView.setVisibility(0);
        } else {
            emptyTipView = (TextView) this._$_findCachedViewById(ViewIds.emptyCouponTipTV);
            Intrinsics.checkNotNullExpressionValue(emptyTipView, "emptyCouponTipTV");
            emptyTipView.setVisibility(8);
        }

        LinearLayout chosenTipLayout;
        // The chosen-coupon tip and discount line are shown only for coupon type "0", the same
        // type that enables computation.
        if (Intrinsics.areEqual("0", this.couponType)) {
            chosenTipLayout = (LinearLayout) this._$_findCachedViewById(ViewIds.llChosenCouponTip);
            Intrinsics.checkNotNullExpressionValue(chosenTipLayout, "llChosenCouponTip");
            chosenTipLayout.setVisibility(0);
        } else {
            chosenTipLayout = (LinearLayout) this._$_findCachedViewById(ViewIds.llChosenCouponTip);
            Intrinsics.checkNotNullExpressionValue(chosenTipLayout, "llChosenCouponTip");
            chosenTipLayout.setVisibility(8);
        }

        // Starts the discount display at zero before any computation answers.
        showDiscount(0.0, 0);
    }

    // Joins the numbers of the checked coupons and asks the presenter for their combined discount.
    private final void requestCouponCompute(int currentComputeIndex) {
        // For any type other than "0" this does nothing, and no request is sent.
        if (Intrinsics.areEqual("0", this.couponType)) {
            StringBuilder builder = new StringBuilder();
            Iterator<CouponInfoEntity> couponIterator = this.coupons.iterator();
            int checkedCount = 0;
            while (couponIterator.hasNext()) {
                CouponInfoEntity coupon = couponIterator.next();
                if (coupon.getChecked()) {
                    checkedCount++;
                    builder.append(coupon.getCouponNo());
                    builder.append(",");
                }
            }

            // Removes the comma appended after the last number: "A,B," becomes "A,B".
            if (StringsKt.endsWith(builder, ",", false)) {
                builder.deleteCharAt(StringsKt.getLastIndex(builder));
            }

            boolean isEmpty = false;
            if (builder.length() == 0) {
                isEmpty = true;
            }

            // With nothing checked, no request is made: every coupon is marked combinable again,
            // the discount resets to zero and all rows are redrawn.
            if (isEmpty) {
                Iterator<CouponInfoEntity> resetIterator = this.coupons.iterator();

                while (resetIterator.hasNext()) {
                    resetIterator.next().setCanSuperposed(true);
                }

                this.showDiscount(0.0, 0);
                RecyclerView.Adapter adapter = this.couponAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {

                // The loading indicator stays up until showComputeResult or showError calls
                // dismissLoading.
                this.showLoading3();

                // The checked count and index travel with the request so the answer can be shown
                // and, on failure, reverted for the right coupon.
                presenter.computeCoupon(builder.toString(), this.skuStores, checkedCount, currentComputeIndex, this.supplyOrderId);
            }
        }

    }

    /**
     * Fills the discount text from the price format string and fills the chosen-coupon tip by
     * formatting the second argument into its string resource.
     */
    private final void showDiscount(double discount, int currentComputeIndex) {
        TextView discountView = (TextView) this._$_findCachedViewById(ViewIds.tvCouponDiscount);
        Intrinsics.checkNotNullExpressionValue(discountView, "tvCouponDiscount");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String priceFormat = this.getString(R.string.text_price_with_symbol_f);
        Intrinsics.checkNotNullExpressionValue(priceFormat, "getString(R.string.text_price_with_symbol_f)");
        String priceText = String.format(priceFormat, Arrays.copyOf(new Object[]{discount}, 1));
        Intrinsics.checkNotNullExpressionValue(priceText, "java.lang.String.format(format, *args)");
        discountView.setText((CharSequence) priceText);
        TextView tipView = (TextView) this._$_findCachedViewById(ViewIds.tvChosenCouponTip);
        Intrinsics.checkNotNullExpressionValue(tipView, "tvChosenCouponTip");
        stringCompanion = StringCompanionObject.INSTANCE;
        priceText = this.getString(R.string.text_chosen_coupon_tip);
        Intrinsics.checkNotNullExpressionValue(priceText, "getString(R.string.text_chosen_coupon_tip)");
        String tipText = String.format(priceText, Arrays.copyOf(new Object[]{currentComputeIndex}, 1));
        Intrinsics.checkNotNullExpressionValue(tipText, "java.lang.String.format(format, *args)");
        tipView.setText((CharSequence) tipText);
    }

    /**
     * Called from onDestroyView so that views of a destroyed hierarchy are not returned later.
     */
    public void clearCachedViews() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Adapts the click listener to a one-argument Kotlin function: the Object overload unboxes the
     * Number and forwards the int.
     */
    private final class ItemClickCallback extends Lambda implements kotlin.jvm.functions.Function1 {
        ItemClickCallback() {
            super(1);
        }

        public final void invoke(int it) {
            itemClickListener.onItemClick(it);
        }

        @Override
        public Object invoke(Object value) {
            invoke(((Number) value).intValue());
            return Unit.INSTANCE;
        }

    }

    /**
     * Forwards to the same click listener as ItemClickCallback, so this callback also toggles the
     * coupon at the given position.
     */
    private final class GoUserClickCallback extends Lambda implements kotlin.jvm.functions.Function1 {
        GoUserClickCallback() {
            super(1);
        }

        public final void invoke(int it) {
            itemClickListener.onItemClick(it);
        }

        @Override
        public Object invoke(Object value) {
            invoke(((Number) value).intValue());
            return Unit.INSTANCE;
        }

    }
}
