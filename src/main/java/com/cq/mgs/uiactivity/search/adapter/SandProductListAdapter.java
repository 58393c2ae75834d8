/*
 * Binds sand products into rows of a single layout and opens SandProductDetailActivity when a row
 * is tapped. The adapter keeps only the context and the list it was given. onBindViewHolder passes
 * the entity at each position to SandProductViewHolder.bind. bind sets the name, image, SKU,
 * price, store, rating, comment count and a shortened sale count, then attaches the click
 * listener.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.entity.my.SandProductInfoV2Entity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;
import com.willy.ratingbar.ScaleRatingBar;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;

public final class SandProductListAdapter extends RecyclerView.Adapter<SandProductListAdapter.SandProductViewHolder> {
    private final Context context;
    /**
     * Kept by reference; getItemCount reads its current size, so the owner must notify the adapter
     * after changing it.
     */
    private final ArrayList<SandProductInfoV2Entity> items;

    public SandProductListAdapter(Context context2, ArrayList<SandProductInfoV2Entity> arrayList) {
        this.context = context2;
        this.items = arrayList;
    }

    @Override
    public void onBindViewHolder(SandProductViewHolder sandProductViewHolder, int i) {
        SandProductInfoV2Entity sandProductInfoV2Entity = this.items.get(i);
        sandProductViewHolder.bind(sandProductInfoV2Entity);
    }

    @Override
    public SandProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.listview_item_sand_products, viewGroup, false);
        return new SandProductViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class SandProductViewHolder extends RecyclerView.ViewHolder {
        public SandProductViewHolder(View view) {
            super(view);
        }

        /**
         * Every field is set on each call, including clearing the sale count, because recycled
         * holders keep the previous row's text and listener.
         */
        public final void bind(SandProductInfoV2Entity sandProductInfoV2Entity) {
            if (sandProductInfoV2Entity.getSelfSupport()) {
                // The two leading placeholder characters are drawn over by the self-support tag
                SpannableString spannableString = new SpannableString("aa" + sandProductInfoV2Entity.getProductName());
                // The span covers indexes 0 to 2, only the two placeholder characters; this
                // RoundBackgroundSpan call passes a fifth argument, 4, that ProductListAdapter's
                // tag does not.
                spannableString.setSpan(new RoundBackgroundSpan(SandProductListAdapter.this.context, R.color.red_1, R.color.white, "自营", 4), 0, 2, 33);
                TextView textView = (TextView) this.itemView.findViewById(ViewIds.productNameTV);
                textView.setText(spannableString);
            } else {
                TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.productNameTV);
                textView2.setText(sandProductInfoV2Entity.getProductName());
            }
            GlideUtil.loadImageSimple(SandProductListAdapter.this.context, sandProductInfoV2Entity.getImgUrl(), (ImageView) this.itemView.findViewById(ViewIds.productImageIV));
            TextView textView3 = (TextView) this.itemView.findViewById(ViewIds.productIDTV);
            textView3.setText(sandProductInfoV2Entity.getSkuID());
            TextView textView4 = (TextView) this.itemView.findViewById(ViewIds.productPriceTV);
            // The sale price is shown as the entity's value directly, without the PriceFormatter
            // step ProductListAdapter uses.
            textView4.setText(sandProductInfoV2Entity.getSalePrice());
            ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.addressAreaCL);
            // Unlike ProductListAdapter, the address area is made visible so the store name set
            // below is shown.
            constraintLayout.setVisibility(0);
            TextView textView5 = (TextView) this.itemView.findViewById(ViewIds.productLocationTV);
            textView5.setText(sandProductInfoV2Entity.getStoreName());
            ScaleRatingBar scaleRatingBar = (ScaleRatingBar) this.itemView.findViewById(ViewIds.commentRatingBar);
            scaleRatingBar.setRating(sandProductInfoV2Entity.getStart());
            TextView textView6 = (TextView) this.itemView.findViewById(ViewIds.commentCountTV);
            String string = SandProductListAdapter.this.context.getResources().getString(R.string.text_hint_some_comments_d);
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(sandProductInfoV2Entity.getCommentNum())}, 1));
            textView6.setText(format);
            // When the sale count is missing or not a number, soldSandCountTV is cleared.
            Number number = sandProductInfoV2Entity.getSaleCount() == null ? null : StringsKt.toDoubleOrNull(sandProductInfoV2Entity.getSaleCount());
            if (number != null) {
                double doubleValue = number.doubleValue();
                // Counts of ten thousand and more are abbreviated
                String formatWithoutDecimals = doubleValue < 10000.0d ? NumberUtil.formatWithoutDecimals(doubleValue) : (doubleValue >= 10000.0d && doubleValue < 1.0E8d) ? String.valueOf(NumberUtil.round(doubleValue / 10000.0d, 1)) + "万+" : String.valueOf(NumberUtil.round(doubleValue / 1.0E8d, 1)) + "c+";
                TextView textView7 = (TextView) this.itemView.findViewById(ViewIds.soldSandCountTV);
                String string2 = SandProductListAdapter.this.context.getResources().getString(R.string.text_hint_sold_count_s_s);
                String format2 = String.format(string2, Arrays.copyOf(new Object[]{formatWithoutDecimals, sandProductInfoV2Entity.getUnit()}, 2));
                textView7.setText(format2);
            } else {
                ((TextView) this.itemView.findViewById(ViewIds.soldSandCountTV)).setText("");
            }
            // Opens the detail screen with the same four extras that ProductListAdapter's
            // openDetail sends for entities whose productDetailType is true.
            this.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(SandProductListAdapter.this.context, SandProductDetailActivity.class);
                intent.putExtra("ID", sandProductInfoV2Entity.getProductID());
                intent.putExtra("SKU", sandProductInfoV2Entity.getSkuID());
                intent.putExtra("StoreID", sandProductInfoV2Entity.getStoreID());
                intent.putExtra("product_detail_type", true);
                SandProductListAdapter.this.context.startActivity(intent);
            });
        }
    }
}
