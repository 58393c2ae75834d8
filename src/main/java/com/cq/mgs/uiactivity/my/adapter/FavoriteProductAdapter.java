/*
 * Shows favorited products in a RecyclerView, with one data-bound row per ProductInfoEntity from a
 * list the caller supplies. onBindViewHolder hands each entity and its position to
 * FavoriteViewHolder.bind. bind fills the image, shop, sold count, name, price, comments and
 * rating, then installs a row click handler. The showCheckBox flag picks the mode: in selection
 * mode a row click toggles the entity's selected flag and reports it through FavoriteListener, and
 * otherwise the click is reported as an item click. The flag is read only during bind, so a row
 * changes mode only when it is bound again.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.databinding.ListviewItemFavoritesBinding;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.util.GlideHelper;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class FavoriteProductAdapter extends RecyclerView.Adapter<FavoriteProductAdapter.FavoriteViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show here once the adapter is
     * notified.
     */
    private final List<ProductInfoEntity> products;
    private FavoriteListener listener;
    private boolean showCheckBox;

    public FavoriteProductAdapter(@NotNull Context context, @NotNull List<ProductInfoEntity> list) {
        this.context = context;
        this.products = list;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public void onBindViewHolder(@NotNull FavoriteViewHolder vh, int position) {
        vh.bind(products.get(position),position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ListviewItemFavoritesBinding binding = ListviewItemFavoritesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new FavoriteViewHolder(binding);
    }

    public void setListener(FavoriteListener listener) {
        this.listener = listener;
    }

    /**
     * onSelectionChanged carries the new selected state and the entity's flow ID, while
     * onItemClick carries the position the row had at bind time.
     */
    public interface FavoriteListener {
        void onSelectionChanged(boolean selected, String itemID);
        void onItemClick(int position);
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {

        private final ListviewItemFavoritesBinding binding;

        public FavoriteViewHolder(@NonNull ListviewItemFavoritesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void bind(final ProductInfoEntity entity,int position) {
            final ListviewItemFavoritesBinding itemBinding = binding;
            // A null or empty URL clears any request the helper's manager holds for this view and
            // empties the image, so a recycled row does not keep the previous product's picture.
            if (!TextUtils.isEmpty(entity.getImgUrl())) {
                GlideUtil.loadImageSimple(context, entity.getImgUrl(), itemBinding.productImage);
            } else {
                GlideHelper.getRequestManager(context).clear(itemBinding.productImage);
                itemBinding.productImage.setImageDrawable(null);
            }
            //商城名称
            if(entity.getProductDetailType()){
                // When the product-detail type is true the row shows the store name, and when it
                // is false it shows the shop name.
                itemBinding.productLocationTV.setText(entity.getStoreName());
            } else{
                itemBinding.productLocationTV.setText(entity.getShopName());
            }
            //销量
            setSoldCountText(entity ,itemBinding.soldSandCountTV);
            if(entity.getSelfSupport()){
                // Two placeholder characters are prepended so the span over indexes 0 to 2 covers
                // only them and the product name stays plain text; the span is given the label
                // text and the two color resources.
                SpannableString spanStr = new SpannableString("aa" + entity.getProductName());
                spanStr.setSpan(new RoundBackgroundSpan(context,R.color.red_1,R.color.white,"自营"),
                        0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemBinding.productNameTV.setText(spanStr);
            }else {
                itemBinding.productNameTV.setText(entity.getProductName());
            }
            itemBinding.productIDTV.setText(String.format("商品编号：%s", entity.getSkuID()));
            itemBinding.productPriceTV.setText(entity.getSalePrice());
            itemBinding.commentCountTV.setText(String.format(context.getResources().
                    getString(R.string.text_hint_some_comments_d), entity.getCommentNum()));
            itemBinding.commentRatingBar.setRating(entity.getStart());
            // Visibility and checked state are both set on every bind, so a recycled row never
            // shows another entity's selection.
            itemBinding.productSelectCB.setVisibility(isShowCheckBox() ? View.VISIBLE : View.GONE);
            itemBinding.productSelectCB.setChecked(entity.getSelected());
            if (isShowCheckBox()) {
                // In selection mode the whole row acts as the toggle: it flips the entity's flag,
                // mirrors it on the checkbox and reports a null flow ID as an empty string.
                itemView.setOnClickListener(v -> {
                    entity.setSelected(!entity.getSelected());
                    itemBinding.productSelectCB.setChecked(entity.getSelected());
                    if (listener != null)
                        listener.onSelectionChanged(entity.getSelected(),entity.getFlowID() == null ? "" : entity.getFlowID());
                });
            } else {
                // The position is captured at bind time, so the click reports the index the row
                // had when it was last bound.
                itemView.setOnClickListener(v -> {
                    if (listener != null){
                        listener.onItemClick(position);
                    }
                });
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setSoldCountText(ProductInfoEntity entity,TextView textView) {
        // Double.parseDouble throws on a null or non-numeric sale count, so this method expects a
        // number string.
        double num = Double.parseDouble(entity.getSaleCount());
        String detail = "";
        // Counts below 10000 are shown without decimals. From 10000 up to 100000000 the count is
        // divided by 10000 (for example 25000 gives 2.5), passed to NumberUtil.round with scale 1
        // and suffixed with 万+. Larger counts are divided by 100000000 and suffixed with 亿+.
        if (num < 10000.0) {
            detail = NumberUtil.formatWithoutDecimals(num);
        } else if (num >= 10000.0 && num < 100000000.0) {
            detail = String.valueOf(NumberUtil.round((num / 10000.0), 1)) + "万+";
        } else {
            detail = String.valueOf(NumberUtil.round((num / 100000000.0), 1)) + "亿+";
        }
        //单位
        String unit = "";
        // A null unit becomes an empty string, because String.format would otherwise print the
        // word null.
        if (entity.getUnit() == null) {
            unit = "";
        } else {
            unit = entity.getUnit();
        }
        //格式化
        String format = context.getResources().getString(R.string.text_hint_sold_count_s_s);
        String soldCount = String.format(format, detail,unit);
        textView.setText(soldCount);
   }
}
