/*
 * Full-width, 360dp popup that lists a product's promotional activities and its coupons in two
 * separate lists, or shows an empty-state tip when there are neither. The constructor inflates the
 * layout, binds the views and wires the close icon. Nothing appears in the lists until showData is
 * called. Each call creates fresh adapters: ProductActivityAdapter for activities, which also
 * receives productId, and CouponAdapter for coupons.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.productdetail.ActivityCoupon;
import com.cq.mgs.entity.productdetail.LSActivityEntity;
import com.cq.mgs.util.ScreenUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountActivityPopup extends PopupWindow {
    private ImageView closeButton;
    private TextView emptyTip;
    private RecyclerView activityRecyclerView;
    private RecyclerView couponRecyclerView;
    private final Context context;
    /**
     * Passed to every ProductActivityAdapter so that tapped type 1 activity rows can send it on as
     * an extra.
     */
    private final String productId;

    public DiscountActivityPopup(Context context, String productId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.context = context;
        this.productId = productId;
        View root = LayoutInflater.from(this.context).inflate(R.layout.popwindow_product_discount_activity, null);
        this.setContentView(root);
        this.setWidth(-1);
        // 360dp converted to pixels for the device density; width -1 is MATCH_PARENT.
        this.setHeight(ScreenUtils.INSTANCE.dpToPx(this.context, 360.0F));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.pop_up_window_anim);
        View contentView = this.getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        this.bindViews(contentView);
        this.setupListeners();
    }

    private final void setupListeners() {
        // Relies on bindViews having run first in the constructor; otherwise this throws
        // UninitializedPropertyAccessException.
        ImageView closeButton = this.closeButton;
        if (closeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeIV");
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DiscountActivityPopup.this.dismiss();
            }
        });
    }

    private final void bindViews(View contentView) {
        View view = contentView.findViewById(R.id.closeIV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.closeIV)");
        this.closeButton = (ImageView) view;
        view = contentView.findViewById(R.id.emptyTipTV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.emptyTipTV)");
        this.emptyTip = (TextView) view;
        view = contentView.findViewById(R.id.activityRecyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById\u2026.id.activityRecyclerView)");
        this.activityRecyclerView = (RecyclerView) view;
        view = contentView.findViewById(R.id.couponRecyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.couponRecyclerView)");
        this.couponRecyclerView = (RecyclerView) view;
    }

    /**
     * Leads to one of three outcomes. If both lists are empty, only the tip shows. Otherwise the
     * tip is hidden, and each non-empty list gets a new adapter and a vertical
     * LinearLayoutManager. Example: two activities and zero coupons fills the activity list and
     * leaves the coupon RecyclerView untouched, so any adapter from an earlier call stays on it.
     */
    public final void showData(ArrayList<LSActivityEntity> itemList, ArrayList<ActivityCoupon> couponList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(couponList, "couponList");
        if (itemList.isEmpty() && couponList.isEmpty()) {
            TextView tip = this.emptyTip;
            if (tip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
            }

            tip.setVisibility(View.VISIBLE);
        } else {
            TextView tip = this.emptyTip;
            if (tip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
            }

            tip.setVisibility(View.GONE);
            // A new adapter is built on each call and holds the passed list by reference.
            if (!itemList.isEmpty()) {
                RecyclerView activityList = this.activityRecyclerView;
                if (activityList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityRecyclerView");
                }

                activityList.setAdapter(new ProductActivityAdapter(this.context, this.productId, itemList));
                activityList = this.activityRecyclerView;
                if (activityList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityRecyclerView");
                }

                // The layout manager is set after the adapter; a RecyclerView lays out no rows
                // until both are present.
                activityList.setLayoutManager(new LinearLayoutManager(this.context));
            }

            if (!couponList.isEmpty()) {
                RecyclerView couponListView = this.couponRecyclerView;
                if (couponListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("couponRecyclerView");
                }

                couponListView.setAdapter(new CouponAdapter(this.context, couponList));
                couponListView = this.couponRecyclerView;
                if (couponListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("couponRecyclerView");
                }

                couponListView.setLayoutManager(new LinearLayoutManager(this.context));
            }
        }

    }

}
