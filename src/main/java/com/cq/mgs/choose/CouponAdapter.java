/*
 * RecyclerView adapter that renders each ActivityCoupon as a row with its name and, when present,
 * its maximum discount, and opens ProductsForCouponsActivity for that coupon on tap.
 * onCreateViewHolder inflates a CouponItemBinding per row, and onBindViewHolder hands the coupon
 * at that position to CouponViewHolder.bind. The row count follows the size of the list passed in,
 * which the adapter keeps by reference.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.databinding.CouponItemBinding;
import com.cq.mgs.entity.productdetail.ActivityCoupon;
import com.cq.mgs.uiactivity.search.ProductsForCouponsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    private final Context context;
    /**
     * Same list object the caller passed in; the caller's later changes to it are what
     * getItemCount and onBindViewHolder read.
     */
    private final ArrayList<ActivityCoupon> coupons;

    public CouponAdapter(Context context, ArrayList<ActivityCoupon> itemList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.context = context;
        this.coupons = itemList;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ActivityCoupon activityCoupon = coupons.get(position);
        Intrinsics.checkNotNullExpressionValue(activityCoupon, "itemList[position]");
        holder.bind(activityCoupon);
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CouponItemBinding binding = CouponItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListViewProductCouponIte\u2026.context), parent, false)");
        return new CouponViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public final class CouponViewHolder extends RecyclerView.ViewHolder {

        private final CouponItemBinding binding;

        public CouponViewHolder(CouponItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final ActivityCoupon item) {
            Intrinsics.checkNotNullParameter(item, "item");
            CouponItemBinding binding = this.binding;
            binding.couponNameTV.setText(item.getCouponName());
            // Rows are recycled, so the discount view is reset to GONE first; without this, a row
            // reused from a coupon with a discount would keep showing that old value for one
            // without.
            binding.maxDiscountTV.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getMaxDiscount())) {
                binding.maxDiscountTV.setVisibility(View.VISIBLE);
                binding.maxDiscountTV.setText(item.getMaxDiscount());
            }
            // A new listener is set on every bind, so a tap always uses the coupon currently
            // bound; rebinding a row from coupon A to coupon B makes taps open B's products.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The coupon id travels under the "coupon_id" extra; the adapter's context
                    // only builds the Intent, and ActivityUtils.startActivity launches it.
                    Intent intent = new Intent(CouponAdapter.this.context, ProductsForCouponsActivity.class)
                            .putExtra("coupon_id", item.getCouponID());
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }
}
