/*
 * Binds a flat list of recommended products into rows, each showing name, price, image, an
 * optional watermark and a store or shop line. setData replaces the whole list and redraws it.
 * Each bind attaches a click handler that hands the row's product to the listener set through
 * setListener, if there is one. The context is protected so that a subclass can supply it after
 * construction, and binding loads images with it.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.databinding.ItemRecommendHomeProductBinding;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.PriceFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 *推荐商品（猜你喜欢）两列商品Adapter，点击交给listener
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
    /**
     * Used by bind for image loading and the self-support span, so it must be non-null before any
     * row is bound.
     */
    protected Context context;
    private final ArrayList<ProductInfoEntity> products = new ArrayList<>();
    /**
     * May be null. Clicks are then ignored.
     */
    private Function1<? super ProductInfoEntity, Unit> listener;

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecommendHomeProductBinding binding = ItemRecommendHomeProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemRecommendHomeProductBinding binding;

        public ProductViewHolder(ItemRecommendHomeProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every view state is set on both branches, because a recycled holder would otherwise keep
         * the tag, watermark or icon of its previous product.
         */
        public final void bind(final ProductInfoEntity item) {
            //自营逻辑，有则显示“自营”标签
            if (item.getSelfSupport()) {
                // The two leading placeholder characters exist only to carry the span set over
                // indices 0 to 2, so the product name starts at index 2 untouched.
                SpannableString sp = new SpannableString("aa" + item.getProductName());
                sp.setSpan(new RoundBackgroundSpan(context, R.color.red_1, R.color.white, "自营", 4), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.productNameText.setText(sp);
            } else {
                binding.productNameText.setText(item.getProductName());
            }
            binding.productPriceText.setText(PriceFormatter.formatPrice(item.getSalePrice()));
            GlideUtil.loadPlaceholder(context, item.getImgUrl(), binding.productImage);

            //水印图，有则显示,无则隐藏
            if (item.getWatermarkImg() != null && item.getWatermarkImg().length() > 0) {
                binding.waterMarkImage.setVisibility(View.VISIBLE);
                GlideUtil.loadImageSimple(context, item.getWatermarkImg(), binding.waterMarkImage);
            } else {
                binding.waterMarkImage.setVisibility(View.GONE);
            }

            // 砂石等大宗商品显示门店，其余显示店铺
            if (item.getProductDetailType()) {
                binding.imageArea.setImageResource(R.drawable.icon_location_grey);
                binding.productAreaText.setText(item.getStoreName());
            } else {
                binding.imageArea.setImageResource(R.drawable.icon_home_car_shop);
                binding.productAreaText.setText(item.getShopName());
            }

            // A new listener is set on each bind so that it captures the item of the current bind
            // and not a stale product from a recycled holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.invoke(item);
                    }
                }
            });
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. A null list empties the adapter.
     */
    public final void setData(List<ProductInfoEntity> list) {
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void setListener(Function1<? super ProductInfoEntity, Unit> listener) {
        this.listener = listener;
    }
}
