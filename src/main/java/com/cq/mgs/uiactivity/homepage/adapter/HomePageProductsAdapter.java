/*
 * RecyclerView adapter for a product strip on the home page. It renders each ProductInfoEntity's
 * name, with a badge for self-run products, its sale price and its image. A row tap is reported to
 * a category listener as the pair of this strip's category position and the tapped product's
 * position. The list, category position and category listener all come from the constructor.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.PriceFormatter;

import java.util.ArrayList;

/**
 * 首页商品Adapter
 */
public class HomePageProductsAdapter extends RecyclerView.Adapter<HomePageProductsAdapter.ProductsItemVH> {

    private Context context;
    /**
     * Identifies which category strip this adapter serves. It is passed back unchanged in every
     * category click.
     */
    private int categoryPosition;
    /**
     * Held by reference, so the caller's later edits to this list are what the adapter displays
     * after a refresh.
     */
    private ArrayList<ProductInfoEntity> products;
    private OnCategoryClickListener categoryListener;
    private OnProductClickListener productClickListener;

    public HomePageProductsAdapter(Context context, ArrayList<ProductInfoEntity> products, int categoryPosition, OnCategoryClickListener categoryListener) {
        this.context = context;
        this.products = products;
        this.categoryPosition = categoryPosition;
        this.categoryListener = categoryListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsItemVH holder, int position) {
        ProductInfoEntity item = products.get(position);
        if (null != item) {
            if (item.getSelfSupport()) {
                // The two placeholder characters take indices 0 and 1, which the span below covers
                // with 0 to 2. For example, a name of "Milk" becomes "aaMilk", and the badge is
                // drawn over "aa". Changing the placeholder length means changing the span end
                // too.
                SpannableString spannableString = new SpannableString("aa" + item.getProductName()); //为了方便 写死两个字的长度
                // RoundBackgroundSpan draws the "自营" badge with red_1 and white colours in place
                // of the covered placeholder text.
                spannableString.setSpan(new RoundBackgroundSpan(context, R.color.red_1, R.color.white, "自营"), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.productTV.setText(spannableString);
            } else {
                holder.productTV.setText(item.getProductName());
            }
            // 可作为价格显示时带符号大字显示, 否则小字原样显示
            if (InputValidator.INSTANCE.isNumeric(item.getSalePrice())) {
                // Inserts the sale price into the price-with-symbol string resource, and
                // PriceFormatter then styles the result.
                String myPrice = String.format(context.getResources().getString(R.string.text_price_with_symbol_s), item.getSalePrice());
                // The text size is set on both branches because holders are recycled. Otherwise a
                // non-numeric row could inherit 16sp, or a numeric row 10sp.
                holder.productPriceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                holder.productPriceTV.setText(PriceFormatter.formatPrice(myPrice));
            } else {
                holder.productPriceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                holder.productPriceTV.setText(item.getSalePrice());
            }
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                // A null or empty URL falls through to the placeholder drawable, so a recycled row
                // never keeps the previous product's image.
                GlideUtil.loadImage(context, item.getImgUrl(), holder.productIV);
            } else {
                GlideUtil.loadResource(context, R.drawable.bg_place_holder, holder.productIV);
            }
            holder.itemView.setOnClickListener(v -> {
                if (null != categoryListener) {
                    // Both listeners fire on the same tap, category first. Positions are read when
                    // the tap happens, so they follow insertions or removals made since binding.
                    categoryListener.onCategoryClick(categoryPosition, holder.getAdapterPosition());
                }
                if (null != productClickListener) {
                    productClickListener.onProductClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public ProductsItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_home_page_product, parent, false);
        return new ProductsItemVH(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ProductsItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.productIV)
        ImageView productIV;
        @BindView(R.id.productTV)
        TextView productTV;
        @BindView(R.id.rmbSymbolTV)
        TextView rmbSymbolTV;
        @BindView(R.id.productPriceTV)
        TextView productPriceTV;

        ProductsItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCategoryClickListener {

        void onCategoryClick(int categoryPosition, int productPosition);
    }

    public interface OnProductClickListener {

        void onProductClick(int productPosition);
    }

}
