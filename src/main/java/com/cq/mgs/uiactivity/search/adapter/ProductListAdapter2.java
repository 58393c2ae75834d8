/*
 * Binds product entries into list rows of a RecyclerView and starts a product detail activity when
 * a row is tapped. onCreateViewHolder inflates the list row layout, and ProductViewHolder looks up
 * its child views once in its constructor. onBindViewHolder then writes the product's name, sold
 * count, price, store, rating, comment count and image through the holder's getters. The product's
 * detail-type flag picks between two row presentations and between two detail activities. The
 * adapter holds the context and product list given to its constructor and reads both on every
 * bind.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.PriceFormatter;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;

public final class ProductListAdapter2 extends RecyclerView.Adapter<ProductListAdapter2.ProductViewHolder> {

    private Context context;

    private ArrayList<ProductInfoEntity> products;

    public ProductListAdapter2(Context context,
                               ArrayList<ProductInfoEntity> productsList) {
        super();
        this.context = context;
        // The list is kept by reference, so the owner's later changes are seen here. Those changes
        // must be followed by a notify call on this adapter.
        this.products = productsList;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder,
                                 int position) {

        // The holder may have shown another product before, so every field set below is set on
        // both paths to overwrite what it showed.
        ProductInfoEntity product = products.get(position);

        // 添加中划线
        productViewHolder.getOriginalPrice().setPaintFlags(productViewHolder.getOriginalPrice()
                .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // 自营标签
        if (product.getSelfSupport()) {
            // The two leading characters give the span at 0..2 exactly two characters to draw
            // over. RoundBackgroundSpan is built with the "自营" text, red_1 and white resources and
            // 4. The product name starts at index 2.
            String productName = "aa" + product.getProductName();
            SpannableString spannableString = new SpannableString(productName);
            RoundBackgroundSpan span = new RoundBackgroundSpan(context,
                    R.color.red_1,
                    R.color.white,
                    "自营",
                    4);
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            productViewHolder.getProductName().setText(spannableString);
        } else {
            productViewHolder.getProductName().setText(product.getProductName());
        }

        // 设置商品销售量
        Number d = product.getSaleCount() == null ? null : kotlin.text.StringsKt.toDoubleOrNull(product.getSaleCount());
        // When this yields null, the sold-count text is cleared for this bind.
        if (d != null) {
            double saleCount = d.doubleValue();
            String number;
            // Below 10000 the count is formatted whole by NumberUtil.formatWithoutDecimals. A
            // negative count also lands here.
            if (saleCount < 10000) {
                number = NumberUtil.formatWithoutDecimals(saleCount);
            } else if (saleCount >= 10000 && saleCount < 100000000) {
                // For 10^4 up to just under 10^8, the count is divided by 10000 and rounded with
                // 1. For example, 56000 gives 5.6, shown as 5.6万+.
                number = String.valueOf(NumberUtil.round(saleCount / 10000, 1))
                        + "万+";
            } else {
                // From 10^8 upward the count is divided by 100000000. For example, 120000000 gives
                // 1.2, shown as 1.2亿+.
                number = String.valueOf(NumberUtil.round(saleCount / 100000000, 1))
                        + "亿+";
            }
            // 设置已售产品TextView
            productViewHolder.getSoldCount().setText(String.format(context.getResources().getString(R.string.text_hint_sold_count_s_s), number, product.getUnit() == null ? "" : product.getUnit()));
        } else {
            // The text is cleared rather than left alone, so a recycled row never keeps the
            // previous product's sold count.
            productViewHolder.getSoldCount().setText("");
        }
        // In this branch the ID row shows the SKU through the product-ID format string, the icon
        // is the grey location drawable, and the price is drawn at 10sp without the currency
        // symbol.
        if (product.getProductDetailType()) {
            productViewHolder.getMoneySymbol().setVisibility(View.GONE);
            productViewHolder.getOriginalPrice().setVisibility(View.GONE);
            productViewHolder.getProductPrice().setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            productViewHolder.getProductPrice().setText(
                    PriceFormatter.formatPriceWithScale(product.getSalePrice(), 1.0F));
            productViewHolder.getLocationTypeIcon().setImageResource(R.drawable.icon_location_grey);
            productViewHolder.getProductIdLayout().setVisibility(View.VISIBLE);
            productViewHolder.getProductIdText().setText(
                    String.format(
                            context.getResources().getString(R.string.text_hint_product_id_s),
                            product.getSkuID()));

            // 设置店铺名称
            productViewHolder.getStoreNameView().setText(product.getStoreName());

            // 设置商品评分、评论数
            productViewHolder.getRatingBar().setRating(product.getStart());
            // The comment-count format string receives getCommentNum(); the rating bar just above
            // gets getStart().
            productViewHolder.getCommentCount().setText(String.format(
                    context.getResources().getString(R.string.text_hint_some_comments_d),
                    product.getCommentNum()));
        } else {
            // The mirror branch shows the currency symbol, uses formatPrice at 16sp and the
            // car-shop icon, and hides the ID row. The location text comes from getShopName.
            productViewHolder.getMoneySymbol().setVisibility(View.VISIBLE);
            productViewHolder.getOriginalPrice().setVisibility(View.GONE);
            productViewHolder.getProductPrice().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            productViewHolder.getProductPrice().setText(
                    PriceFormatter.formatPrice(product.getSalePrice()));
            productViewHolder.getLocationTypeIcon().setImageResource(
                    R.drawable.icon_home_car_shop);
            productViewHolder.getProductIdLayout().setVisibility(View.GONE);

            // 设置店铺名称
            productViewHolder.getStoreNameView().setText(product.getShopName());

            // 设置商品评分、评论数
            productViewHolder.getRatingBar().setRating(product.getStart());
            // The rating and comment count are set the same way in both branches.
            productViewHolder.getCommentCount().setText(String.format(
                    context.getResources().getString(R.string.text_hint_some_comments_d), product.getCommentNum()));
        }

        // 设置商品图片
        GlideUtil.loadImageSimple(
                context,
                product.getImgUrl(),
                productViewHolder.getProductImage()
        );

        // 设置商品点击事件监听
        productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on every bind, so it always refers to the product most
            // recently bound to this row.
            @Override
            public void onClick(
                    View v) {
                Intent i;
                // This must match the branch chosen in bind: the flag sends the sand detail
                // activity the ID, SKU, StoreID and product_detail_type=true, and otherwise only
                // ID is sent.
                if (product.getProductDetailType()) {
                    i = new Intent(context,
                            SandProductDetailActivity.class);
                    i.putExtra("ID", product.getProductID());
                    i.putExtra("SKU", product.getSkuID());
                    i.putExtra("StoreID", product.getStoreID());
                    i.putExtra("product_detail_type", true);
                } else {
                    i = new Intent(context,
                            ProductDetailActivity.class);
                    i.putExtra("ID", product.getProductID());
                }
                context.startActivity(i);
            }
        });
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 设置common商品展示页面创建view
        LayoutInflater micro = LayoutInflater.from(context);
        // attachToRoot is false; RecyclerView adds the row itself, and parent only supplies layout
        // params for the inflated root.
        View view = micro.inflate(R.layout.listview_item_product_common_v2, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // This is the size of the shared list at call time, which bounds the positions passed to
        // onBindViewHolder.
        return products.size();
    }

    // product展示页面viewholder
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;

        private ImageView locationTypeIcon;

        private TextView productName;

        private TextView moneySymbol;

        private TextView productPrice;

        private TextView originalPrice;

        private LinearLayout productIdLayout;

        private TextView productIdText;

        private LinearLayout commentLayout;

        private TextView commentCount;

        private ScaleRatingBar ratingBar;

        private ConstraintLayout addressArea;

        private TextView storeNameView;

        private TextView floatCraneName;

        private TextView soldCount;

        /**
         * The view lookups run once per inflated row, and each bind reuses these references. If an
         * ID is absent from the layout, its field is null.
         */
        public ProductViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.productImageIV);
            locationTypeIcon = view.findViewById(R.id.productLocationTypeIV);
            productName = view.findViewById(R.id.productNameTV);
            moneySymbol = view.findViewById(R.id.moneySymbolTV);
            productPrice = view.findViewById(R.id.productPriceTV);
            originalPrice = view.findViewById(R.id.originalPriceTV);
            productIdLayout = view.findViewById(R.id.productIDLL);
            productIdText = view.findViewById(R.id.productIDTV);
            commentLayout = view.findViewById(R.id.productCommentLL);
            commentCount = view.findViewById(R.id.commentCountTV);
            ratingBar = view.findViewById(R.id.commentRatingBar);
            addressArea = view.findViewById(R.id.addressAreaCL);
            storeNameView = view.findViewById(R.id.productLocationTV);
            floatCraneName = view.findViewById(R.id.floatCraneNameTV);
            soldCount = view.findViewById(R.id.soldSandCountTV);
        }

        public TextView getCommentCount() {
            return commentCount;
        }

        public ScaleRatingBar getRatingBar() {
            return ratingBar;
        }

        public TextView getMoneySymbol() {
            return moneySymbol;
        }

        public TextView getOriginalPrice() {
            return originalPrice;
        }

        public LinearLayout getProductIdLayout() {
            return productIdLayout;
        }

        public TextView getProductIdText() {
            return productIdText;
        }

        public ImageView getProductImage() {
            return productImage;
        }

        public TextView getStoreNameView() {
            return storeNameView;
        }

        public ImageView getLocationTypeIcon() {
            return locationTypeIcon;
        }

        public TextView getProductName() {
            return productName;
        }

        public TextView getProductPrice() {
            return productPrice;
        }

        public TextView getSoldCount() {
            return soldCount;
        }
    }
}
