/*
 * Lists a store's products, one row per StoreProduct showing the name, a price prefixed with ¥ and
 * an image loaded with a placeholder. Rows are inflated with the StoreDetailItemBinding view
 * binding, and the view holder's bind method fills them.
 */
package com.cq.mgs.uiactivity.renovationstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.StoreDetailItemBinding;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.util.GlideUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 门店下商品列表适配器
 */
public final class StoreProductAdapter extends RecyclerView.Adapter<StoreProductAdapter.StoreProductViewHolder> {

    private final Context context;

    /**
     * The caller's list, cast from the wildcard type and not copied.
     */
    private final List<StoreProduct> products;

    public StoreProductAdapter(Context context, List<? extends StoreProduct> infoList) {
        this.context = context;
        this.products = (List<StoreProduct>) infoList;
    }

    @Override
    public StoreProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only for image loading.
        StoreDetailItemBinding binding = StoreDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StoreProductViewHolder holder, int position) {
        holder.bind(this.products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public final class StoreProductViewHolder extends RecyclerView.ViewHolder {

        private final StoreDetailItemBinding binding;

        public StoreProductViewHolder(StoreDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public final void bind(final StoreProduct info) {
            StoreDetailItemBinding itemBinding = binding;
            TextView tvProductName = itemBinding.productNameView;
            tvProductName.setText(info.getName());
            TextView tvProductPrice = itemBinding.priceView;
            // The price is appended to ¥ and the result used as the format string with no
            // arguments; e.g. a price of 12.5 shows as ¥12.5.
            String format = String.format("¥" + info.getPrice(), Arrays.copyOf(new Object[0], 0));
            tvProductPrice.setText(format);
            // Uses loadPlaceholder rather than the cross-fade variant that the store rows use.
            GlideUtil.loadPlaceholder(context, info.getImgUrl(), itemBinding.imageView);
        }
    }

}
