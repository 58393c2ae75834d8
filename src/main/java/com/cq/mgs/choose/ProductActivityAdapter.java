/*
 * RecyclerView adapter that shows each LSActivityEntity as a row with its title, date range,
 * optional usage description and the rightIcon view. Tapping a type 1 row opens
 * BuyMainGiveGiftsActivity for the adapter's product, tapping a type 2 row opens BuyLessActivity
 * for that row's activity, and any other type does nothing. onCreateViewHolder inflates a
 * ProductActivityInfoItemBinding, onBindViewHolder passes the entity at that position to
 * ActivityViewHolder.bind, and the count follows the caller's list.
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
import com.cq.mgs.databinding.ProductActivityInfoItemBinding;
import com.cq.mgs.entity.productdetail.LSActivityEntity;
import com.cq.mgs.uiactivity.productInfo.BuyLessActivity;
import com.cq.mgs.uiactivity.productInfo.BuyMainGiveGiftsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ProductActivityAdapter extends RecyclerView.Adapter<ProductActivityAdapter.ActivityViewHolder> {

    private final Context context;
    /**
     * The same for every row; only type 1 taps use it, as the "product_id" extra.
     */
    private final String productId;
    private final ArrayList<LSActivityEntity> activities;

    public ProductActivityAdapter(Context context, String productId, ArrayList<LSActivityEntity> itemList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.context = context;
        this.productId = productId;
        this.activities = itemList;
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LSActivityEntity activityEntity = activities.get(position);
        Intrinsics.checkNotNullExpressionValue(activityEntity, "itemList[position]");
        holder.bind(activityEntity);
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProductActivityInfoItemBinding binding = ProductActivityInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListViewProductActivityI\u2026.context), parent, false)");
        return new ActivityViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {

        private final ProductActivityInfoItemBinding binding;

        public ActivityViewHolder(ProductActivityInfoItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final LSActivityEntity item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ProductActivityInfoItemBinding binding = this.binding;
            // Both branches set visibility because rows are recycled; otherwise a row reused from
            // an item with a description would keep showing it.
            if (TextUtils.isEmpty(item.getUseDesc())) {
                binding.productUseDesc.setVisibility(View.GONE);
            } else {
                binding.productUseDesc.setVisibility(View.VISIBLE);
                binding.productUseDesc.setText(item.getUseDesc());
            }
            binding.productTitle.setText(item.getTitle());
            // Joins the two dates with " - ", so begin "A" and end "B" give "A - B"; a null date
            // is concatenated as the text "null".
            binding.productDate.setText(item.getBeginDate() + " - " + item.getEndDate());
            Integer activityType = item.getActivityType();
            binding.rightIcon.setVisibility(activityType != null && activityType == 1 ? View.VISIBLE : View.GONE);
            Integer type = item.getActivityType();
            // Final icon state: visible only for types 1 and 2, and gone for any other value or
            // null, matching the types the click handler acts on.
            if ((type != null && type == 1) || (type != null && type == 2)) {
                binding.rightIcon.setVisibility(View.VISIBLE);
            } else {
                binding.rightIcon.setVisibility(View.GONE);
            }
            View itemView = this.itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = null;
                    // The type is read at click time from the bound item.
                    Integer type = item.getActivityType();
                    if (type != null) {
                        // Unboxing in the switch is reached only after the null check above, so a
                        // null type cannot throw here.
                        switch (type) {
                            case 1:
                                intent = new Intent(context, BuyMainGiveGiftsActivity.class)
                                        .putExtra("product_id", productId);
                                break;
                            case 2:
                                intent = new Intent(context, BuyLessActivity.class)
                                        .putExtra("activity_id", item.getActivityID());
                                break;
                        }
                    }
                    // Types other than 1 and 2 leave intent null, so the tap is ignored.
                    if (intent != null) {
                        ActivityUtils.startActivity(intent);
                    }
                }

            });
        }
    }
}
