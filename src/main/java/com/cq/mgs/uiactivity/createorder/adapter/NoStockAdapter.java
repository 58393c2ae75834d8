/*
 * Shows a read-only list of products, each row with an image loaded through GlideUtil, the product
 * name and a quantity. onCreateViewHolder inflates the no-stock row layout and the holder caches
 * the three views once; onBindViewHolder only fills them from the entity at that position and adds
 * no click handling.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.util.GlideUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class NoStockAdapter extends RecyclerView.Adapter<NoStockAdapter.NoStockViewHolder>{
    private Context context;
    /**
     * Held by reference, not copied; its size drives getItemCount.
     */
    private ArrayList<StoreProductItemEntity> items;
    public NoStockAdapter(Context context, ArrayList<StoreProductItemEntity> itemList){
        this.context = context;
        this.items = itemList;
    }

    @Override
    public void onBindViewHolder(NoStockViewHolder vh, int position) {
        StoreProductItemEntity item = items.get(position);
        // The quantity text gets an x prefix, so a qty text of 3 shows as x3.
        vh.getCountView().setText(String.format("x%s", item.getQtyText()));
        vh.getNameView().setText(item.getProductName());
        // Image loading goes through GlideUtil with the adapter's context rather than the row's.
        GlideUtil.loadImageSimple(context, item.getProductImg(), vh.getProductImage());
    }

    @Override
    public NoStockViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.listview_item_no_stock_product, p0,
                        false);
        NoStockViewHolder vh = new NoStockViewHolder(view);
        return vh;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class NoStockViewHolder extends RecyclerView.ViewHolder{
        private final ImageView productImage;
        private final TextView nameView;
        private final TextView countView;

        public final TextView getCountView() {
            return countView;
        }

        public final ImageView getProductImage() {
            return productImage;
        }

        public final TextView getNameView() {
            return nameView;
        }

        /**
         * Looks up the three child views once per inflated row so rebinding does not search the
         * view tree again.
         */
        public NoStockViewHolder(@NotNull View itemView) {
            super(itemView);
            this.productImage =  itemView.findViewById(ViewIds.productImgIV);
            this.nameView =  itemView.findViewById(ViewIds.productNameTV);
            this.countView = itemView.findViewById(ViewIds.productCountTV);

        }

    }


}
