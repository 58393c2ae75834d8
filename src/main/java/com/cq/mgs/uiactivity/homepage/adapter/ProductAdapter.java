/*
 * Shows product cards with the name, sale price, main image and an optional watermark image.
 * Self-supported items get a rounded "自营" tag in front of the name. There are two click paths: the
 * icon view passes the item to onAction, and the rest of the card opens ProductDetailActivity with
 * the product id. The context used for spans, image loading and the intent comes from setContext.
 * It must be called before any bind, or getContext throws UninitializedPropertyAccessException.
 * setItems copies the new list into the adapter's own list and ignores null.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.databinding.HomeClassesSecondaryBinding;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.util.GlideUtil;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 *首页-商品列表展示Adapter
 */
public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private final Function1<ProductInfoEntity, Unit> onAction;
    private ArrayList<ProductInfoEntity> items = new ArrayList<>();
    /**
     * A public field, but this class reads it only through getContext, which throws if it was
     * never set.
     */
    public Context mContext;

    public ProductAdapter(@NotNull Function1<? super ProductInfoEntity, Unit> onAction) {
        // The unchecked cast narrows the wildcard so invoke accepts a ProductInfoEntity; nothing
        // is checked at runtime.
        this.onAction = (Function1<ProductInfoEntity, Unit>) onAction;
    }

    // Adapter重写的三个方法
    @NonNull
    @Override
    public ProductAdapter.ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeClassesSecondaryBinding binding = HomeClassesSecondaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        ProductInfoEntity item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //构建每个Item的View组件，点击跳转商品详情页
    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        private final HomeClassesSecondaryBinding binding;

        public ProductViewHolder(HomeClassesSecondaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull final ProductInfoEntity item) {
            HomeClassesSecondaryBinding mBinding = binding;

            //自营逻辑，有则显示“自营”标签
            if(item.getSelfSupport()) {
                // The span draws the tag text with the red_1 color resource as background and
                // white as text color over the characters it covers.
                RoundBackgroundSpan roundSpan = new RoundBackgroundSpan(getContext(), R.color.red_1, R.color.white, "自营", 4);
                // The two placeholder characters fill the range 0 to 2 that the span covers, so
                // the product name starts at index 2. For example, "Tile" is stored as "aaTile".
                SpannableString sp = new SpannableString("aa" + item.getProductName());
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at
                // either edge.
                sp.setSpan(roundSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.nameTV.setText(sp);
            } else {
                mBinding.nameTV.setText(item.getProductName());
            }

            mBinding.priceTV.setText(item.getSalePrice());
            // A null or empty URL skips the load, and the ImageView keeps whatever it showed
            // before.
            if (!(item.getImgUrl() == null || item.getImgUrl().length() == 0)) {
                GlideUtil.loadPlaceholder(getContext(), item.getImgUrl(), mBinding.arrow);
            }

            //水印图，有则显示,无则隐藏
            if(!(item.getWatermarkImg() == null || item.getWatermarkImg().length() == 0)){
                // Visibility is set in both branches, so a recycled card never shows a watermark
                // left from a previous product.
                mBinding.waterMarkIV.setVisibility(View.VISIBLE);
                GlideUtil.loadImageSimple(getContext(), item.getWatermarkImg(), mBinding.waterMarkIV);
            }else{
                mBinding.waterMarkIV.setVisibility(View.GONE);
            }

            //点击后回调onAction
            mBinding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAction.invoke(item);
                }
            });


            //设置整体点击监听
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the product id under
                    // ProductDetailActivity.KEY_ID.
                    Intent intent =  new Intent(getContext(), ProductDetailActivity.class)
                            .putExtra(ProductDetailActivity.KEY_ID, item.getProductID());
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }

    public final void setItems(List<ProductInfoEntity> list) {
        // A null list is ignored and the current items stay shown; an empty list clears them.
        if (list == null)
            return;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void setContext(Context context) {
        mContext = context;
    }

    public final Context getContext(){
        // Binding before setContext fails at the first use of the context, such as the tag span or
        // an image load, rather than passing null on.
        if(mContext == null) throw new UninitializedPropertyAccessException("mContext");
        return mContext;
    }

    public final Function1<ProductInfoEntity, Unit> getOnAction(){
        return onAction;
    }
}
