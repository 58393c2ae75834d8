/*
 * Shows gift products as cards with name, price and image, and setItems replaces the whole
 * contents. Tapping the add-to-cart view passes the item to onAction. Tapping the card opens
 * ProductDetailActivity with the item's product ID under "ID". context must be set through
 * setContext before binding, because both image loading and the detail intent use it.
 */
package com.cq.mgs.uiactivity.productInfo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.GiveGiftsItemBinding;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.util.GlideUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftViewHolder> {

    /**
     * The constructor does not set this; bind reads it for image loading and for building the
     * detail intent.
     */
    public Context context;

    /**
     * Owned by the adapter: setItems copies entries into it rather than keeping the caller's list.
     */
    private ArrayList<ProductInfoEntity> items;

    /**
     * Receives the item whose add-to-cart view was tapped; the adapter itself does nothing else on
     * that tap.
     */
    private final Function1<ProductInfoEntity, Unit> onAction;

    public GiftListAdapter(Function1<? super ProductInfoEntity, Unit> onAction) {
        // The cast narrows the wildcard parameter so the field can be invoked with a
        // ProductInfoEntity.
        this.onAction = (Function1<ProductInfoEntity, Unit>) onAction;

        this.items = new ArrayList<>();
    }

    public final Context getContext() {
        return context;
    }

    public final Function1<ProductInfoEntity, Unit> getOnAction() {
        return onAction;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    //region * override func

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent and attachToRoot false, so the item root gets no
        // RecyclerView layout parameters at inflate time.
        GiveGiftsItemBinding binding = GiveGiftsItemBinding.inflate(LayoutInflater.from(parent.getContext()), null, false);

        return new GiftViewHolder(binding);
    }
    //endregion


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears, copies and redraws the whole list; an empty list leaves the adapter showing nothing.
     */
    public final void setItems(@NotNull ArrayList<ProductInfoEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final class GiftViewHolder extends RecyclerView.ViewHolder {

        private final GiveGiftsItemBinding binding;

        public GiftViewHolder(@NotNull GiveGiftsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ProductInfoEntity item) {
            GiveGiftsItemBinding binding = this.binding;

            binding.productNameTV.setText(item.getProductName());
            binding.priceTV.setText(item.getSalePrice());

            // Glide is asked to load only when the image URL is non-empty.
            if (item.getImgUrl().length() > 0) {
                GlideUtil.loadPlaceholder(context, item.getImgUrl(), binding.imageView);
            }

            // Listeners are set again on each bind so they capture the item now bound at this
            // position.
            binding.addShopCarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onAction.invoke(item);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("ID", item.getProductID()));
                }
            });
        }
    }
}
