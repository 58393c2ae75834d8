/*
 * Shows up to the first three flash-sale items of a RushInfoEntity. Each row has a struck-through
 * original price, a sale price, a watermark tag and the product image, and a tap opens
 * ProductDetailActivity. Prices arrive as strings and are parsed to double. When
 * DoubleUtil.isWholeNumber accepts the value, it is shown rounded to an int; otherwise the string
 * is shown as given. The context must be supplied through setContext before binding, since
 * getContext throws otherwise.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.R;
import com.cq.mgs.databinding.SaleHomeProductBinding;
import com.cq.mgs.entity.flashSale.RushInfoEntity;
import com.cq.mgs.entity.flashSale.RushItemEntity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.util.DoubleUtil;
import com.cq.mgs.util.GlideUtil;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 商城秒杀列表展示Adapter
 */
public final class RushAdapter extends RecyclerView.Adapter<RushAdapter.RushViewHolder> {

    public Context mContext;
    /**
     * Holds the last value passed to setRushInfo; the rows come from its detail list.
     */
    private RushInfoEntity mRushInfo = new RushInfoEntity();
    private ArrayList<RushItemEntity> items = new ArrayList<>();

    // Adapter重写的三个方法
    @NonNull
    @Override
    public RushAdapter.RushViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SaleHomeProductBinding binding = SaleHomeProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RushViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RushViewHolder holder, int position) {
        RushItemEntity item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class RushViewHolder extends RecyclerView.ViewHolder {
        private final SaleHomeProductBinding mBinding;

        public RushViewHolder(@NonNull SaleHomeProductBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public final void bind(@NotNull final RushItemEntity item) {
            SaleHomeProductBinding mBinding = this.mBinding;
            //价格为整数则显示整数元，否则显示原价格
            if (DoubleUtil.isWholeNumber(StringsKt.toDoubleOrNull(item.getPrice()) != null ? StringsKt.toDoubleOrNull(item.getPrice()) : 0)) {
                TextView priceTV = mBinding.priceTV;
                String format = getContext().getResources().getString(R.string.text_money_rmb_yuan_symbol2);
                Object[] args = new Object[]{MathKt.roundToInt(StringsKt.toDoubleOrNull(item.getPrice()) != null ? StringsKt.toDoubleOrNull(item.getPrice()) : 0)};
                // The arguments are copied into a fresh array before the varargs call; the format
                // resource supplies the currency text around the value.
                String priceText = String.format(format, Arrays.copyOf(args, args.length));
                priceTV.setText(priceText);
            } else {
                TextView priceTV = mBinding.priceTV;
                String format = getContext().getResources().getString(R.string.text_money_rmb_yuan_symbol2);
                Object[] args = new Object[]{item.getPrice()};
                String priceText = String.format(format, Arrays.copyOf(args, args.length));
                priceTV.setText(priceText);
            }
            //原价加删除线
            TextView priceTV = mBinding.priceTV;
            TextPaint paint = priceTV.getPaint();
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG. setFlags replaces the whole flag word with this
            // value, which draws the original price with a line through it.
            paint.setFlags(16);
            TextView salePriceTV = mBinding.salePriceTV;
            String salePrice;
            // Applies the same rule to the sale price without the format string. If the check
            // passes, "9.00" is shown as "9"; otherwise the string, such as "9.90", is used
            // unchanged.
            if (DoubleUtil.isWholeNumber(StringsKt.toDoubleOrNull(item.getSalePrice()) != null ? StringsKt.toDoubleOrNull(item.getSalePrice()) : 0)) {
                salePrice = String.valueOf(MathKt.roundToInt(StringsKt.toDoubleOrNull(item.getSalePrice()) != null ? StringsKt.toDoubleOrNull(item.getSalePrice()) : 0));
            } else {
                salePrice = item.getSalePrice();
            }

            salePriceTV.setText(salePrice);

            //水印图片，有则加载
            if (!(item.getWatermarkImg() == null || item.getWatermarkImg().length() == 0)) {
                GlideUtil.loadImageSimple(getContext(), item.getWatermarkImg(), mBinding.saleTagImage);
            }
            //商品大图，有则加载
            if (!(item.getImgUrl() == null || item.getImgUrl().length() == 0)) {
                GlideUtil.loadPlaceholderCrossFade(getContext(), item.getImgUrl(), mBinding.productImage);
            }

            //item外层布局的点击监听，跳转商品详情页
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    intent.putExtra(ProductDetailActivity.KEY_ID, item.getProductID());
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }

    public final void setRushInfo(@NonNull RushInfoEntity item) {
        // Clearing first makes the adapter show only the new info's items, never a mix with the
        // old ones.
        items.clear();
        mRushInfo = item;
        // take keeps at most three entries. For example, a detail list of 5 shows 3, a list of 2
        // shows 2, and an empty list shows none.
        items.addAll(CollectionsKt.take(item.getDetail(), 3));
        notifyDataSetChanged();
    }

    public final Context getContext() {
        if (mContext == null)
            throw new UninitializedPropertyAccessException("mContext");
        return mContext;
    }

    public final void setContext(Context context) {
        mContext = context;
    }
}
