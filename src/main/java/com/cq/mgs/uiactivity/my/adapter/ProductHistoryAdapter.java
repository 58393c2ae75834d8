/*
 * Shows the product browsing history list, with one row per ProductInfoEntity from a caller-owned
 * list and an optional selection checkbox. Each holder looks up its views once with findViewById.
 * bind fills the name, sold count, price, location, rating, comments and image, and picks one of
 * two price layouts based on the entity's product-detail type. A checkbox click writes the new
 * state into the entity and then calls ProductClickListener.onSelectionChanged, while a row click
 * reports the adapter position through onItemClick. Because every position is its own view type,
 * holders are never shared between positions.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.PriceFormatter;
import com.willy.ratingbar.ScaleRatingBar;

import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * 商品浏览历史adapter
 */

public final class ProductHistoryAdapter extends RecyclerView.Adapter<ProductHistoryAdapter.ProductHistoryViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied, so the caller's list and its selection flags are the ones
     * shown and changed here.
     */
    private ArrayList<ProductInfoEntity> products;
    private ProductClickListener listener;
    private boolean showCheckBox;

    public ProductHistoryAdapter(Context context, ArrayList<ProductInfoEntity> productsList, ProductClickListener listener) {
        this.context = context;
        this.products = productsList;
        this.listener = listener;
    }

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their checkbox visibility
     * until they are rebound.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position and creates a new one for each new position it shows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ProductHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with the adapter's context rather than the parent's, and uses the parent only
        // for layout parameters without attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.listview_product_histories_v2, viewGroup, false);
        return new ProductHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHistoryViewHolder holder, int i) {
        ProductInfoEntity product = products.get(i);
        holder.bind(product, context,listener,showCheckBox);
        // This listener is set after bind and tied to this entity rather than a position; the
        // checkbox's state after the click is copied into the entity before the listener is told.
        holder.checkBox.setOnClickListener(v -> {
            product.setSelected(holder.checkBox.isChecked());
            if(listener!=null)
                listener.onSelectionChanged();
        });
    }


    static public class ProductHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, priceText, moneySymbolText, originalPriceText,  productIdText
                , commentCountText, locationText, soldCountText, craneNameText;
        LinearLayout productIdLayout, commentLayout;
        ConstraintLayout addressLayout;
        ScaleRatingBar ratingBar;
        ImageView productImage;
        CheckBox checkBox;



        /**
         * Each view is looked up once here, so bind only has to set values.
         */
        public ProductHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.productSelectCB);
            productImage = itemView.findViewById(R.id.productImageIV);
            nameText = itemView.findViewById(R.id.productNameTV);
            moneySymbolText = itemView.findViewById(R.id.moneySymbolTV);
            priceText = itemView.findViewById(R.id.productPriceTV);
            originalPriceText = itemView.findViewById(R.id.originalPriceTV);
            productIdLayout = itemView.findViewById(R.id.productIDLL);
            productIdText = itemView.findViewById(R.id.productIDTV);
            commentLayout = itemView.findViewById(R.id.productCommentLL);
            commentCountText = itemView.findViewById(R.id.commentCountTV);
            ratingBar = itemView.findViewById(R.id.commentRatingBar);
            addressLayout = itemView.findViewById(R.id.addressAreaCL);
            locationText = itemView.findViewById(R.id.productLocationTV);
            craneNameText = itemView.findViewById(R.id.floatCraneNameTV);
            soldCountText = itemView.findViewById(R.id.soldSandCountTV);

        }

        @SuppressLint("SetTextI18n")
        public void bind(ProductInfoEntity item, Context context, ProductClickListener listener,boolean showCheckBox) {
            checkBox.setChecked(item.getSelected());
            if(showCheckBox){
                checkBox.setVisibility(View.VISIBLE);
            }else{
                checkBox.setVisibility(View.GONE);
            }
            // OR-ing the strike-through flag leaves it set the same way no matter how often a
            // holder is rebound.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if(item.getSelfSupport()){
                // Two placeholder characters are prepended so the span over indexes 0 to 2 covers
                // only them and the product name stays plain text.
                SpannableString spanStr = new SpannableString("aa" + item.getProductName());
                spanStr.setSpan(new RoundBackgroundSpan(context,R.color.red_1,R.color.white,"自营"),
                        0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameText.setText(spanStr);
            }else {
                nameText.setText(item.getProductName());
            }

            //销量
            Number value = item.getSaleCount() == null ? null : StringsKt.toDoubleOrNull(item.getSaleCount());
            // Only a non-null result sets the sold-count text; otherwise it is cleared.
            if (value != null) {
                double num = value.doubleValue();
                String detail = "";
                //10000以下/10000-1亿/1亿以上
                if (num < 10000.0) {
                    detail = NumberUtil.formatWithoutDecimals(num);
                } else if (num >= 10000.0 && num < 100000000.0) {
                    // Counts below 10000 are shown without decimals. From 10000 up to 100000000
                    // the count is divided by 10000 (for example 150000 gives 15.0) before
                    // NumberUtil.round with scale 1 and the 万+ suffix are applied. Larger counts
                    // are divided by 100000000 and take the 亿+ suffix.
                    detail = String.valueOf(NumberUtil.round((num / 10000.0), 1) +"万+");
                } else {
                    detail = String.valueOf(NumberUtil.round((num / 100000000.0), 1) +"亿+");
                }

                //单位
                String unit = "";
                // A null unit and an empty unit both become an empty string, so the format
                // argument is never null.
                if (item.getUnit() == null || item.getUnit().length() == 0) {
                    unit = "";
                } else {
                    unit = item.getUnit();
                }
                //格式化
                String format = context.getResources().getString(R.string.text_hint_sold_count_s_s);
                String soldCount = String.format(format, detail,unit);
                soldCountText.setText(soldCount);
            } else {
                soldCountText.setText("");
            }

            // When the product-detail type is true, the row gets a 10sp price from
            // formatPriceWithScale, no currency symbol, a visible product-ID row and the store
            // name. When it is false, the row gets a 16sp price from formatPrice with the symbol,
            // no ID row and the shop name. The original price is hidden in both branches.
            if (item.getProductDetailType()) {
                moneySymbolText.setVisibility(View.GONE);
                originalPriceText.setVisibility(View.GONE);
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                priceText.setText( PriceFormatter.formatPriceWithScale(item.getSalePrice(),1.0f));
                productIdLayout.setVisibility(View.VISIBLE);
                String productIDFormat = context.getResources().getString(R.string.text_hint_product_id_s);
                String productID = String.format(productIDFormat, item.getProductID());
                productIdText.setText(productID);
                locationText.setText(item.getStoreName());
                ratingBar.setRating(item.getStart());
                String commentsHint = context.getResources().getString(R.string.text_hint_some_comments_d);
                String commentsCount = String.format(commentsHint, item.getCommentNum());
                commentCountText.setText(commentsCount);
            } else {
                moneySymbolText.setVisibility(View.VISIBLE);
                originalPriceText.setVisibility(View.GONE);
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                priceText.setText(PriceFormatter.formatPrice(item.getSalePrice()));
                productIdLayout.setVisibility(View.GONE);
                locationText.setText(item.getShopName());
                ratingBar.setRating(item.getStart());
                String commentsHint = context.getResources().getString(R.string.text_hint_some_comments_d);
                String commentsCount = String.format(commentsHint, item.getCommentNum());
                commentCountText.setText(commentsCount);
            }
            // This call runs on every bind with the current row's URL, so a recycled holder is
            // given this row's image source.
            GlideUtil.loadImageSimple(context, item.getImgUrl(), productImage);
            // getAdapterPosition is read at click time, so it reflects moves since bind;
            // RecyclerView returns NO_POSITION for a row that is being removed.
            itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(getAdapterPosition());
            });
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }

    /**
     * onItemClick receives the clicked row's adapter position, while onSelectionChanged carries no
     * data, so the selected entities have to be found from the list's selected flags.
     */
    public interface ProductClickListener {
        void onItemClick(int position);
        void onSelectionChanged();
    }
}
