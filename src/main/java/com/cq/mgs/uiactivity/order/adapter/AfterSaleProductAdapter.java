/*
 * Shows after-sale products as a RecyclerView list, one image per product loaded through GlideUtil
 * into a 76dp item layout. setProducts replaces the whole backing list and redraws every row, and
 * each bound row reads the adapter's stored Context, so setContext should be called before any
 * data is shown.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.aftersale.AfterSaleProductEntity;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public final class AfterSaleProductAdapter extends RecyclerView.Adapter<AfterSaleProductAdapter.ProductViewHolder> {
    public Context context;

    /**
     * Private copy of the rows: setProducts refills it rather than keeping the caller's list, so
     * later changes to that list don't reach the adapter.
     */
    private ArrayList<AfterSaleProductEntity> products = new ArrayList<AfterSaleProductEntity>();

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_image_76dp_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        AfterSaleProductEntity afterSaleProductEntity = products.get(position);
        holder.bind(afterSaleProductEntity);
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ProductViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
        }

        public final void bind(AfterSaleProductEntity item) {
            // Uses the adapter's stored Context, not the view's own, so it depends on setContext
            // having been called first.
            GlideUtil.loadPlaceholder(AfterSaleProductAdapter.this.getContext(), item.getImg(), imageView);
        }
    }

    public final void setProducts(List<AfterSaleProductEntity> list) {
        products.clear();
        products.addAll(list);
        // Whole-list refresh; no per-item change notifications are computed.
        this.notifyDataSetChanged();
    }

    public final Context getContext() {
        Context context = this.context;
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
