/*
 * Lists a store's products in a RecyclerView, one row per StoreProduct in the list given to the
 * constructor. Each row inflates list_item_store_detail and ClassItemVH binds its three views.
 * onBindViewHolder then writes the name and the price after a yuan sign, and loads the image
 * through GlideUtil.
 */
package com.cq.mgs.uiactivity.renovationstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

public class StoreProductItemAdapter extends RecyclerView.Adapter<StoreProductItemAdapter.ClassItemVH> {
    private Context context;
    private List<StoreProduct> products;

    public StoreProductItemAdapter(Context context, List<StoreProduct> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ClassItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_store_detail, parent, false);
        return new ClassItemVH(view);
    }

    @Override
    public void onBindViewHolder(StoreProductItemAdapter.ClassItemVH holder, int position) {
        StoreProduct product = products.get(position);
        if (products != null) {
            holder.tvProductName.setText(product.getName());
            // The price is appended by string concatenation, with no rounding or number
            // formatting.
            holder.tvProductPrice.setText("¥" + product.getPrice());
            GlideUtil.loadImage(context, product.getImgUrl(), holder.ivMainExample);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * ButterKnife.bind fills these package-visible fields through
     * StoreProductItemAdapter$ClassItemVH_ViewBinding.
     */
    class ClassItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvProductPrice)
        TextView tvProductPrice;
        @BindView(R.id.ivMainExample)
        ImageView ivMainExample;

        ClassItemVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
