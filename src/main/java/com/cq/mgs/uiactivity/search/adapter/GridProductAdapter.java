/*
 * Binds product entries into grid cells of a RecyclerView and opens a product detail screen when a
 * cell is tapped. The adapter inflates one grid layout per cell, and bind fills it from a
 * ProductInfoEntity on each bind. The entity's detail-type flag picks one of two presentations,
 * which differ in price format, location icon, store-name source and whether the ID row shows. The
 * same flag picks which detail activity the click opens. The adapter and its holders share the
 * product list and the context passed to the constructor.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.customview.SquareView;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.PriceFormatter;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;

public final class GridProductAdapter extends RecyclerView.Adapter<GridProductAdapter.GridProductViewHolder> {

    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so after adding or removing items the
     * owner must notify this adapter before the next layout.
     */
    private ArrayList<ProductInfoEntity> products;

    public GridProductAdapter(Context context, ArrayList<ProductInfoEntity> productsList) {
        this.context = context;
        this.products = productsList;
    }

    @Override
    public GridProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 设置common商品展示页面创建view
        LayoutInflater micro = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the cell itself; parent is passed
        // only so the root's layout params in the XML are resolved.
        View view = micro.inflate(R.layout.listview_item_product_common_v2_grid, parent, false);
        return new GridProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridProductViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount(), so this get stays in range as
        // long as every list change is notified.
        ProductInfoEntity productItem = products.get(position);
        holder.bind(productItem);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The holder is an inner, non-static class so bind can use the adapter's context. It caches no
     * child views, so each findViewById in bind searches the cell's hierarchy again.
     */
    public final class GridProductViewHolder extends RecyclerView.ViewHolder {
        public GridProductViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Cells are recycled, so both branches below set every view they touch (visibility, size,
         * text, icon). A value left out of one branch would show data from the item this cell
         * displayed before.
         */
        public void bind(ProductInfoEntity item) {
            // 添加中划线
            ((TextView) itemView.findViewById(ViewIds.originalPriceTV)).setPaintFlags(((TextView) itemView.findViewById(ViewIds.originalPriceTV))
                    .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // 自营标签
            if (item.getSelfSupport()) {
                // Two characters are prepended so the span over indices 0 to 2 covers exactly
                // them. The span gets the "自营" label, the red_1 and white color resources and 4;
                // the real name follows from index 2.
                String productName = "aa" + item.getProductName();
                SpannableString spannableString = new SpannableString(productName);
                RoundBackgroundSpan span = new RoundBackgroundSpan(context, R.color.red_1, R.color.white, "自营", 4);
                spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((TextView) itemView.findViewById(ViewIds.productNameTV)).setText(spannableString);
            } else {
                ((TextView) itemView.findViewById(ViewIds.productNameTV)).setText(item.getProductName());
            }

            // 设置商品销售量
            Number d = item.getSaleCount() == null ? null : kotlin.text.StringsKt.toDoubleOrNull(item.getSaleCount());
            // When this yields null, the sold-count text is cleared for this bind.
            if (d != null) {
                // Counts are scaled into plain, 万 (10^4) or 亿 (10^8) form. For example, 9999 stays
                // whole, 25000 becomes 2.5万+, and 300000000 becomes 3.0亿+.
                double saleCount = d.doubleValue();
                String number;
                if (saleCount < 10000) {
                    number = NumberUtil.formatWithoutDecimals(saleCount);
                } else if (saleCount >= 10000 && saleCount < 100000000) {
                    // The count is divided by 10000, and the quotient is passed to
                    // NumberUtil.round with 1 before "万+" is appended. For 25000 that passes 2.5.
                    number = String.valueOf(NumberUtil.round(saleCount / 10000, 1))
                            + "万+";
                } else {
                    // Counts of 10^8 and above are divided by 100000000 and then rounded the same
                    // way. For 300000000 that passes 3.0 before "亿+" is appended.
                    number = String.valueOf(NumberUtil.round(saleCount / 100000000, 1))
                            + "亿+";
                }
                // 设置已售产品TextView
                ((TextView) itemView.findViewById(ViewIds.soldSandCountTV)).setText(String.format(context.getResources().getString(R.string.text_hint_sold_count_s_s), number, item.getUnit() == null ? "" : item.getUnit()));
            } else {
                ((TextView) itemView.findViewById(ViewIds.soldSandCountTV)).setText("");
            }
            // The flag's true branch hides the currency symbol and shows a 10sp scaled price with
            // formatPriceWithScale(…, 1.0F). It shows the SKU row, and it takes the location text
            // from getStoreName; the false branch uses getShopName instead. The original price is
            // hidden in both branches, so its strike-through has no visible effect.
            if (item.getProductDetailType()) {
                ((TextView) itemView.findViewById(ViewIds.moneySymbolTV)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(ViewIds.originalPriceTV)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(ViewIds.productPriceTV)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((TextView) itemView.findViewById(ViewIds.productPriceTV)).setText(
                        PriceFormatter.formatPriceWithScale(item.getSalePrice(), 1.0F));
                ((ImageView) itemView.findViewById(ViewIds.productLocationTypeIV)).setImageResource(R.drawable.icon_location_grey);
                ((LinearLayout) itemView.findViewById(ViewIds.productIDLL)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(ViewIds.productIDTV)).setText(
                        String.format(
                                context.getResources().getString(R.string.text_hint_product_id_s),
                                item.getSkuID()));

                // 设置店铺名称
                ((TextView) itemView.findViewById(ViewIds.productLocationTV)).setText(item.getStoreName());

                // 设置商品评分、评论数
                ((ScaleRatingBar) itemView.findViewById(ViewIds.commentRatingBar)).setRating(item.getStart());
                ((TextView) itemView.findViewById(ViewIds.commentCountTV)).setText(String.format(
                        context.getResources().getString(R.string.text_hint_some_comments_d),
                        item.getCommentNum()));
            } else {
                ((TextView) itemView.findViewById(ViewIds.moneySymbolTV)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(ViewIds.originalPriceTV)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(ViewIds.productPriceTV)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ((TextView) itemView.findViewById(ViewIds.productPriceTV)).setText(
                        PriceFormatter.formatPrice(item.getSalePrice()));
                ((ImageView) itemView.findViewById(ViewIds.productLocationTypeIV)).setImageResource(
                        R.drawable.icon_home_car_shop);
                ((LinearLayout) itemView.findViewById(ViewIds.productIDLL)).setVisibility(View.GONE);

                // 设置店铺名称
                ((TextView) itemView.findViewById(ViewIds.productLocationTV)).setText(item.getShopName());

                // 设置商品评分、评论数
                ((ScaleRatingBar) itemView.findViewById(ViewIds.commentRatingBar)).setRating(item.getStart());
                ((TextView) itemView.findViewById(ViewIds.commentCountTV)).setText(String.format(
                        context.getResources().getString(R.string.text_hint_some_comments_d), item.getCommentNum()));
            }

            // 设置商品图片
            GlideUtil.loadImageSimple(
                    context,
                    item.getImgUrl(),
                    (SquareView) itemView.findViewById(ViewIds.productImageIV)
            );

            // 设置商品点击事件监听
            itemView.setOnClickListener(new View.OnClickListener() {
                // A new listener is set on each bind and replaces the one from the cell's previous
                // item, so a click always opens the item bound last.
                @Override
                public void onClick(
                        View v) {
                    Intent i;
                    // Rechecks the flag at click time on the captured item, so the target activity
                    // matches the presentation chosen in bind.
                    if (item.getProductDetailType()) {
                        i = new Intent(context,
                                SandProductDetailActivity.class);
                        // The sand detail screen receives the product ID, the SKU, the store ID
                        // and a true detail-type flag. The other screen receives only the product
                        // ID.
                        i.putExtra("ID", item.getProductID());
                        i.putExtra("SKU", item.getSkuID());
                        i.putExtra("StoreID", item.getStoreID());
                        i.putExtra("product_detail_type", true);
                    } else {
                        i = new Intent(context,
                                ProductDetailActivity.class);
                        i.putExtra("ID", item.getProductID());
                    }
                    context.startActivity(i);
                }
            });
        }
    }
}
