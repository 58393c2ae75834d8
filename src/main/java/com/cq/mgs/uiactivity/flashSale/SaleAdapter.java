/*
 * Binds a list of RushItemInfo to ItemProductBinding rows for the flash-sale screen. replaceItems
 * swaps the whole list and redraws it, and onBindViewHolder hands each item to
 * SaleViewHolder.bind. bind loads the images, formats the prices, computes a sold percentage and
 * opens ProductDetailActivity on tap. All holders share the context set through setContext, which
 * must be set before any row is bound.
 */
package com.cq.mgs.uiactivity.flashSale;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.R;
import com.cq.mgs.databinding.ItemProductBinding;
import com.cq.mgs.entity.flashSale.RushItemInfo;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.util.DoubleUtil;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public final class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.SaleViewHolder> {
    /**
     * Set by the owning activity and read in bind for Glide calls and string resources, so it must
     * be non-null before the first bind.
     */
    public Context context;
    private final ArrayList<RushItemInfo> itemList = new ArrayList<>();

    @Override
    public SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProductBinding itemBinding = ItemProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SaleViewHolder(itemBinding);
    }

    /**
     * The items are copied rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter; the caller must not pass null, since addAll would throw.
     */
    public final void replaceItems(List<RushItemInfo> list) {
        this.itemList.clear();
        this.itemList.addAll(list);
        this.notifyDataSetChanged();
    }

    public final Context getContext() {
        Context context = this.context;
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SaleViewHolder holder, int position) {
        Object o = this.itemList.get(position);
        holder.bind((RushItemInfo) o);
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    public final class SaleViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductBinding binding;

        public SaleViewHolder(ItemProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(RushItemInfo item) {
            ItemProductBinding productBinding = this.binding;

            // The watermark overlay is loaded only for a non-null, non-empty URL; otherwise no
            // load is issued for saleImage.
            CharSequence imageText = item.getWatermarkImg();
            boolean img = true;
            if (imageText != null) {
                CharSequence watermark = imageText;
                if (watermark.length() != 0) {
                    img = false;
                }
            }
            if (!img){
                Context context = getContext();
                String watermarkImg = item.getWatermarkImg();
                GlideUtil.loadImageSimple(context, watermarkImg, productBinding.saleImage);
            }

            // The main product image gets the same non-empty check, but loads with a placeholder
            // and a cross-fade.
            imageText = item.getImgUrl();
            img = true;
            if (imageText != null){
                CharSequence imageUrl = imageText;
                if (imageUrl.length() != 0) {
                    img = false;
                }
            }
            if (!img){
                Context context2 = getContext();
                String imgUrl = item.getImgUrl();
                GlideUtil.loadPlaceholderCrossFade(context2, imgUrl, productBinding.iconImage);
            }
            TextView nameTV = productBinding.nameTV;
            nameTV.setText(item.getName());

            // A price that DoubleUtil.isWholeNumber accepts is shown without decimals, so 12.0
            // shows as "12", while 12.5 keeps its fraction as "12.5".
            if (DoubleUtil.isWholeNumber(item.getSalePrice())){
                TextView productTV = productBinding.priceTV;
                productTV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getSalePrice())));
            }else {
                TextView productTV = productBinding.priceTV;
                productTV.setText(String.valueOf(item.getSalePrice()));
            }

            int progress;
            // The original price follows the same whole-number rule and is inserted into the
            // text_money_rmb_yuan_symbol2 format string.
            if (DoubleUtil.isWholeNumber(item.getPrice())){
                TextView productTV = productBinding.oldPriceTV;
                String format = getContext().getResources().getString(R.string.text_money_rmb_yuan_symbol2);
                Object[] arr = new Object[]{kotlin.math.MathKt.roundToInt(item.getPrice())};
                productTV.setText(java.lang.String.format(format, arr));
            }else {
                TextView productTV = productBinding.oldPriceTV;
                String format = getContext().getResources().getString(R.string.text_money_rmb_yuan_symbol2);
                Object[] arr = new Object[]{item.getPrice()};
                productTV.setText(java.lang.String.format(format, arr));
            }

            // Strike through the old price
            TextView productTV = productBinding.oldPriceTV;
            TextPaint productV = productTV.getPaint();
            productV.setFlags(16);

            // The integer percentage of stock sold is truncated: 3 sold of 8 gives 300 / 8 = 37.
            // Zero stock counts as 100, which avoids dividing by zero.
            if (item.getStock()==0){
                progress = 100;
            } else{
                progress = item.getSaleCount() * 100 / item.getStock();
            }
            ProgressBar progressBar = productBinding.progressbar;
            progressBar.setProgress(progress);

            TextView rateTV = productBinding.rateTV;
            String progValue = "已抢" + progress + "%";
            // Any value of 100 or more, including sales above stock, shows the fixed label instead
            // of a percentage, while the bar still receives the raw value.
            if (progress >= 100){
                progValue = "已抢完";
            }
            rateTV.setText(progValue);

            // A new listener is set on every bind, so a recycled row always opens the product it
            // currently shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The product ID is passed under the "ID" extra.
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    intent.putExtra("ID",item.getProductID());
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }
}
