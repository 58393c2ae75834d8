/*
 * Shows product cards in a grid and opens the product's detail screen when a card is tapped. The
 * holder's bind method fills in the name, image, SKU, price, store, star rating, comment count,
 * and a sold count shortened by magnitude. For self-supporting items the name also gets a badge
 * drawn over a two-character prefix. The holder is an inner class so it can use the adapter's
 * context for resources, image loading and starting the activity.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.customview.SquareView;
import com.cq.mgs.entity.my.SandProductInfoV2Entity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;
import com.willy.ratingbar.ScaleRatingBar;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;

public final class SandProductAdapter extends RecyclerView.Adapter<SandProductAdapter.SandProductViewHolder> {
    private final Context context;
    /**
     * Never changed by the adapter, so the owner must notify the adapter after editing the list.
     */
    private final ArrayList<SandProductInfoV2Entity> sandProducts;

    public SandProductAdapter(Context context, @NotNull ArrayList<SandProductInfoV2Entity> sandProducts) {
        this.context = context;
        this.sandProducts = sandProducts;
    }

    @Override
    public void onBindViewHolder(@NotNull SandProductViewHolder holder, int position) {
        SandProductInfoV2Entity item = sandProducts.get(position);
        // All view filling happens in the holder, which looks its views up by id on every bind.
        holder.bind(item);
    }

    @NotNull
    @Override
    public SandProductViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_sand_products_grid, parent, false);
        return new SandProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sandProducts.size();
    }

    public final class SandProductViewHolder extends RecyclerView.ViewHolder {
        public SandProductViewHolder(View itemView) {
            super(itemView);
        }
        public final void bind(SandProductInfoV2Entity item) {
            View view;
            if (item.getSelfSupport()) {
                // the two placeholder characters are covered by the self-operated badge
                String itemName = "aa" + item.getProductName();
                SpannableString spannable = new SpannableString(itemName);
                RoundBackgroundSpan span = new RoundBackgroundSpan(
                        context,
                        R.color.red_1,
                        R.color.white,
                        "自营",
                        4
                );
                // The span covers indices 0 up to 2 exclusive, exactly the two prefix characters,
                // so the product name itself is left unstyled.
                spannable.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view = itemView;
                ((TextView) view.findViewById(ViewIds.productNameTV)).setText(spannable);
            }
            else {
                view = itemView;
                ((TextView) view.findViewById(ViewIds.productNameTV)).setText(item.getProductName());
            }
            Context context = SandProductAdapter.this.context;
            String imgUrl = item.getImgUrl();
            view = itemView;
            // The image target is cast to SquareView, so productImageIV in the layout must be one.
            GlideUtil.loadImageSimple(context, imgUrl, (SquareView) view.findViewById(ViewIds.productImageIV));
            ((TextView) view.findViewById(ViewIds.productIDTV)).setText(item.getSkuID());
            ((TextView) view.findViewById(ViewIds.productPriceTV)).setText(item.getSalePrice());
            ((ConstraintLayout) view.findViewById(ViewIds.addressAreaCL)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(ViewIds.productLocationTV)).setText(item.getStoreName());
            ((ScaleRatingBar) view.findViewById(ViewIds.commentRatingBar)).setRating(item.getStart());
            // The comment count is wrapped in an array and copied; the copy is passed as the
            // format call's varargs.
            Object[] args0 = new Object[]{item.getCommentNum()};
            String format = String.format(
                    context.getResources().getString(R.string.text_hint_some_comments_d),
                    Arrays.copyOf(args0, args0.length)
            );
            ((TextView) view.findViewById(ViewIds.commentCountTV)).setText(format);
            String saleCount = item.getSaleCount();
            // A null result skips the whole sold-count block, and soldSandCountTV is cleared.
            Double doubleInfo = saleCount == null ? null : kotlin.text.StringsKt.toDoubleOrNull(saleCount);
            if(doubleInfo != null) {
                double info = doubleInfo;
                String afterHandleVolume;
                // Below 10,000 the count is shown whole through formatWithoutDecimals, for example
                // 9876; negative values also land here.
                if (info < 10000.0) {
                    afterHandleVolume = NumberUtil.formatWithoutDecimals(info);
                } else if (info >= 10000.0 && info < 100000000.0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(String.valueOf(NumberUtil.round(info / 10000, 1)));
                    sb.append("万+");
                    afterHandleVolume = sb.toString();
                } else {
                    // At 100,000,000 and above, the divisor is 100,000,000, so 250000000 becomes
                    // 2.5 before its suffix.
                    StringBuilder sb = new StringBuilder();
                    sb.append(String.valueOf(NumberUtil.round(info / 100000000, 1)));
                    sb.append("c+");
                    afterHandleVolume = sb.toString();
                }
                TextView textView = view.findViewById(ViewIds.soldSandCountTV);
                // The shortened count and the item's unit fill the two slots of the sold-count
                // string.
                Object[] soldCountArgs = new Object[]{afterHandleVolume, item.getUnit()};
                String str = String.format(
                        context.getResources().getString(R.string.text_hint_sold_count_s_s),
                        Arrays.copyOf(soldCountArgs, soldCountArgs.length)
                );
                textView.setText(str);
            } else {
                ((TextView) view.findViewById(ViewIds.soldSandCountTV)).setText("");
            }
            // A new listener is set on each bind and captures this item, so a reused holder opens
            // the product it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = new Intent(context, SandProductDetailActivity.class);
                    intent.putExtra("ID", item.getProductID());
                    intent.putExtra("SKU", item.getSkuID());
                    intent.putExtra("StoreID", item.getStoreID());
                    // A fixed true flag sent together with the product, SKU and store IDs.
                    intent.putExtra("product_detail_type", true);
                    context.startActivity(intent);
                }
            });
        }
    }
}
