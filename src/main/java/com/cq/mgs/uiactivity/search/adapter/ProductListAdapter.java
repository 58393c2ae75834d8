/*
 * Binds search-result products into RecyclerView rows whose single inflated layout holds both a
 * one-column and a grid variant. Both variants are filled on every bind, and spanCount decides
 * which one is visible. onBindViewHolder looks up the entity by position and calls
 * ProductViewHolder.bind, which sets name, images, watermark, sales, price, comments, rating and
 * favorite icon, then wires the click listeners. A favorite tap goes through toggleFavorite, which
 * needs a login token and reports the entity, position and a flag to the owner's onAction
 * callback. A row tap goes through openDetail to one of two detail activities.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.customview.SquareView;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.PriceFormatter;
import com.willy.ratingbar.ScaleRatingBar;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;

public final class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
    private final Context context;
    /**
     * Held by reference rather than copied, so changes the owner makes to this list show up once
     * the adapter is notified; getItemCount reads its size on each call.
     */
    private ArrayList<ProductInfoEntity> products;
    /**
     * Receives (entity, position, flag) from toggleFavorite, where the flag is true when the
     * entity's flowID was null or empty at the moment of the tap.
     */
    private final kotlin.jvm.functions.Function3<ProductInfoEntity, Integer, Boolean, Unit> onAction;
    // 1 shows the single-row layout, any other value the grid layout
    private int spanCount;

    /**
     * The wildcard-typed callback is narrowed by an unchecked cast so it can be invoked with
     * concrete arguments; spanCount starts at 2, so rows use the grid layout until setSpanCount(1)
     * is called.
     */
    public ProductListAdapter(Context context, ArrayList<ProductInfoEntity> list, kotlin.jvm.functions.Function3<? super ProductInfoEntity, ? super Integer, ? super Boolean, Unit> qVar) {
        this.context = context;
        this.products = list;
        this.onAction = (kotlin.jvm.functions.Function3<ProductInfoEntity, Integer, Boolean, Unit>) qVar;
        this.spanCount = 2;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    /**
     * Only stores the value; rows read it in updateLayoutMode during bind, so rows already on
     * screen keep their old layout until the owner makes the adapter rebind them.
     */
    public final void setSpanCount(int i) {
        this.spanCount = i;
    }

    public final kotlin.jvm.functions.Function3<ProductInfoEntity, Integer, Boolean, Unit> getOnAction() {
        return this.onAction;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder, int i) {
        ProductInfoEntity productInfoEntity = this.products.get(i);
        productViewHolder.bind(productInfoEntity, i);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored: every row uses one layout that contains both the
        // single-row and the grid sub-layouts.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.listview_item_product_inventory_v2, viewGroup, false);
        return new ProductViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View view) {
            super(view);
        }

        /**
         * Switches between the two sub-layouts only by visibility (0 is VISIBLE, 8 is GONE); since
         * bind fills both, changing spanCount needs no reinflation.
         */
        private final void updateLayoutMode() {
            if (ProductListAdapter.this.getSpanCount() == 1) {
                ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.singleLayout);
                constraintLayout.setVisibility(0);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.itemView.findViewById(ViewIds.doubleLayout);
                constraintLayout2.setVisibility(8);
                return;
            }
            ConstraintLayout constraintLayout3 = (ConstraintLayout) this.itemView.findViewById(ViewIds.singleLayout);
            constraintLayout3.setVisibility(8);
            ConstraintLayout constraintLayout4 = (ConstraintLayout) this.itemView.findViewById(ViewIds.doubleLayout);
            constraintLayout4.setVisibility(0);
        }

        // Only logged-in users may toggle a favorite; others are sent to the login screen
        private final void toggleFavorite(ProductInfoEntity productInfoEntity, int i) {
            // An empty token means no login, so no callback runs and the icons stay as they were;
            // the user is sent to LoginActivity instead.
            if (AppSession.getInstance().getLoginToken().length() > 0) {
                // The flag is true when flowID is null or has length 0, and it both goes to
                // onAction and picks the new icon, red when true and grey when false. Nothing here
                // changes the entity's flowID, so unless the callback does, a second tap sends the
                // same flag again.
                boolean notFavorite = false;
                CharSequence flowID = productInfoEntity.getFlowID();
                if (flowID == null || flowID.length() == 0) {
                    notFavorite = true;
                }
                kotlin.jvm.functions.Function3<ProductInfoEntity, Integer, Boolean, Unit> onAction = ProductListAdapter.this.getOnAction();
                onAction.invoke(productInfoEntity, Integer.valueOf(i), Boolean.valueOf(notFavorite));
                int iconRes = notFavorite ? R.drawable.icon_evaluation_star_red : R.drawable.icon_evaluation_star_hui;
                ((ImageView) this.itemView.findViewById(ViewIds.favoriteIcon)).setImageResource(iconRes);
                ((ImageView) this.itemView.findViewById(ViewIds.favoriteGridIcon)).setImageResource(iconRes);
                return;
            }
            ActivityUtils.startActivity(new Intent(ProductListAdapter.this.context, LoginActivity.class));
        }

        /**
         * Entities with productDetailType true open SandProductDetailActivity with ID, SKU and
         * StoreID extras plus product_detail_type set to true, the same extras
         * SandProductListAdapter sends; all others open ProductDetailActivity with only ID.
         */
        private final void openDetail(ProductInfoEntity productInfoEntity) {
            Intent intent;
            if (productInfoEntity.getProductDetailType()) {
                intent = new Intent(ProductListAdapter.this.context, SandProductDetailActivity.class);
                intent.putExtra("ID", productInfoEntity.getProductID());
                intent.putExtra("SKU", productInfoEntity.getSkuID());
                intent.putExtra("StoreID", productInfoEntity.getStoreID());
                intent.putExtra("product_detail_type", true);
            } else {
                intent = new Intent(ProductListAdapter.this.context, ProductDetailActivity.class);
                intent.putExtra("ID", productInfoEntity.getProductID());
            }
            ProductListAdapter.this.context.startActivity(intent);
        }

        /**
         * Every visibility, text, image and listener is set on each call for both the list and the
         * grid views, because recycled holders still carry the previous row's state. The click
         * listeners capture this entity and position i, so they are reattached here on every bind
         * rather than once in the constructor.
         */
        public final void bind(ProductInfoEntity productInfoEntity, int i) {
            updateLayoutMode();
            ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.addressAreaCL);
            // Always hidden in this adapter; SandProductListAdapter makes the view with this same
            // id visible.
            constraintLayout.setVisibility(8);
            if (productInfoEntity.getSelfSupport()) {
                // The two leading placeholder characters are drawn over by the self-support tag
                SpannableString spannableString = new SpannableString("aa" + productInfoEntity.getProductName());
                // The span covers indexes 0 to 2, exactly the two placeholder characters, so the
                // product name after them keeps its normal style.
                spannableString.setSpan(new RoundBackgroundSpan(ProductListAdapter.this.context, R.color.red_1, R.color.white, "自营"), 0, 2, 33);
                TextView textView = (TextView) this.itemView.findViewById(ViewIds.productNameTV);
                textView.setText(spannableString);
                TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.productNameGridTV);
                textView2.setText(spannableString);
            } else {
                TextView textView3 = (TextView) this.itemView.findViewById(ViewIds.productNameTV);
                textView3.setText(productInfoEntity.getProductName());
                TextView textView4 = (TextView) this.itemView.findViewById(ViewIds.productNameGridTV);
                textView4.setText(productInfoEntity.getProductName());
            }
            // Both the list image and the grid image load the same URL, so either sub-layout shows
            // the picture when spanCount changes.
            GlideUtil.loadPlaceholderCrossFade(ProductListAdapter.this.context, productInfoEntity.getImgUrl(), (ImageView) this.itemView.findViewById(ViewIds.productImageIV));
            GlideUtil.loadPlaceholderCrossFade(ProductListAdapter.this.context, productInfoEntity.getImgUrl(), (SquareView) this.itemView.findViewById(ViewIds.productImageGridIV));
            // Both watermark views are hidden when there is no URL, so a recycled row cannot keep
            // showing the watermark of the product it held before.
            if (productInfoEntity.getWatermarkImg() == null || productInfoEntity.getWatermarkImg().length() == 0) {
                ImageView imageView = (ImageView) this.itemView.findViewById(ViewIds.waterMarkIV);
                imageView.setVisibility(8);
                ImageView imageView2 = (ImageView) this.itemView.findViewById(ViewIds.waterMarkGridIV);
                imageView2.setVisibility(8);
            } else {
                ImageView imageView3 = (ImageView) this.itemView.findViewById(ViewIds.waterMarkIV);
                imageView3.setVisibility(0);
                ImageView imageView4 = (ImageView) this.itemView.findViewById(ViewIds.waterMarkGridIV);
                imageView4.setVisibility(0);
                Context context = ProductListAdapter.this.context;
                String watermarkImg = productInfoEntity.getWatermarkImg();
                ImageView imageView5 = (ImageView) this.itemView.findViewById(ViewIds.waterMarkIV);
                GlideUtil.loadImageSimple(context, watermarkImg, imageView5);
                Context context2 = ProductListAdapter.this.context;
                String watermarkImg2 = productInfoEntity.getWatermarkImg();
                ImageView imageView6 = (ImageView) this.itemView.findViewById(ViewIds.waterMarkGridIV);
                GlideUtil.loadImageSimple(context2, watermarkImg2, imageView6);
            }
            TextView textView5 = (TextView) this.itemView.findViewById(ViewIds.saleNumTV);
            String string = ProductListAdapter.this.context.getResources().getString(R.string.text_hint_sold_count_s_s);
            Object[] objArr = new Object[2];
            // The sale count is formatted with zero decimals, and a null unit is replaced by an
            // empty string before formatting.
            objArr[0] = NumberUtil.formatDecimalString(productInfoEntity.getSaleCount(), 0);
            String unit = productInfoEntity.getUnit();
            objArr[1] = unit == null ? "" : unit;
            String format = String.format(string, Arrays.copyOf(objArr, 2));
            textView5.setText(format);
            ((ImageView) this.itemView.findViewById(ViewIds.productLocationTypeIV)).setImageResource(R.drawable.icon_home_car_shop);
            TextView textView6 = (TextView) this.itemView.findViewById(ViewIds.productLocationTV);
            textView6.setText(productInfoEntity.getShopName());
            TextView textView7 = (TextView) this.itemView.findViewById(ViewIds.productPriceTV);
            textView7.setText(PriceFormatter.formatPrice(productInfoEntity.getSalePrice()));
            TextView textView8 = (TextView) this.itemView.findViewById(ViewIds.productPriceGridTV);
            textView8.setText(PriceFormatter.formatPrice(productInfoEntity.getSalePrice()));
            TextView textView9 = (TextView) this.itemView.findViewById(ViewIds.commentCountTV);
            String string2 = ProductListAdapter.this.context.getResources().getString(R.string.text_hint_some_comments_d);
            // The comment count is boxed as the single format argument, and the same text is built
            // again separately for the grid view below.
            String format2 = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(productInfoEntity.getCommentNum())}, 1));
            textView9.setText(format2);
            TextView textView10 = (TextView) this.itemView.findViewById(ViewIds.commentCountGridTV);
            String string3 = ProductListAdapter.this.context.getResources().getString(R.string.text_hint_some_comments_d);
            String format3 = String.format(string3, Arrays.copyOf(new Object[]{Integer.valueOf(productInfoEntity.getCommentNum())}, 1));
            textView10.setText(format3);
            ScaleRatingBar scaleRatingBar = (ScaleRatingBar) this.itemView.findViewById(ViewIds.commentRatingBar);
            scaleRatingBar.setRating(productInfoEntity.getStart());
            ScaleRatingBar scaleRatingBar2 = (ScaleRatingBar) this.itemView.findViewById(ViewIds.commentRatingGridBar);
            scaleRatingBar2.setRating(productInfoEntity.getStart());
            // A null flowID keeps the grey star. A non-null one turns red only when StringsKt.isBlank returns
            // false for it.
            boolean blankFlowId = true;
            // Example: a flowID of "12" makes isBlank false, so the star turns red; a flowID made
            // only of spaces makes it true, so the star stays grey.
            int favoriteIconRes = R.drawable.icon_evaluation_star_hui;
            String flowID = productInfoEntity.getFlowID();
            if (flowID != null) {
                blankFlowId = StringsKt.isBlank(flowID);
            }
            if (!blankFlowId) {
                favoriteIconRes = R.drawable.icon_evaluation_star_red;
            }
            ((ImageView) this.itemView.findViewById(ViewIds.favoriteIcon)).setImageResource(favoriteIconRes);
            ((ImageView) this.itemView.findViewById(ViewIds.favoriteGridIcon)).setImageResource(favoriteIconRes);
            ((ImageView) this.itemView.findViewById(ViewIds.favoriteIcon)).setOnClickListener(view -> toggleFavorite(productInfoEntity, i));
            ((ImageView) this.itemView.findViewById(ViewIds.favoriteGridIcon)).setOnClickListener(view -> toggleFavorite(productInfoEntity, i));
            ((ConstraintLayout) this.itemView.findViewById(ViewIds.singleLayout)).setOnClickListener(view -> openDetail(productInfoEntity));
            ((ConstraintLayout) this.itemView.findViewById(ViewIds.doubleLayout)).setOnClickListener(view -> openDetail(productInfoEntity));
        }
    }
}
