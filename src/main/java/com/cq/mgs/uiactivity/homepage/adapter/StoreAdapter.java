/*
 * Shows up to three stores, each with an image, name and address. Tapping one opens
 * StoreInfoActivity and passes the store's id, phone, image url and products as intent extras,
 * plus a VR url when one is present. setItems copies at most the first three entries into the
 * adapter's own list. The context comes from setContext and must be set before binding or any tap,
 * because getContext throws otherwise.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.R;
import com.cq.mgs.databinding.ItemViewHomeStoreBinding;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;
import com.cq.mgs.uiactivity.renovationstore.StoreInfoActivity;
import com.cq.mgs.util.GlideUtil;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 *门店数据展示Adapter，最多显示3个
 */
public final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
    public Context mContext;
    /**
     * The adapter's own copy of the list, limited to three entries by setItems.
     */
    private ArrayList<RenovationStoreEntity> items = new ArrayList<>();

    // Adapter重写的三个方法
    @NonNull
    @Override
    public StoreAdapter.StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHomeStoreBinding binding = ItemViewHomeStoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreAdapter.StoreViewHolder holder, int position) {
        RenovationStoreEntity item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class StoreViewHolder extends RecyclerView.ViewHolder {
        private final ItemViewHomeStoreBinding binding;

        public StoreViewHolder(@NonNull ItemViewHomeStoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull final RenovationStoreEntity item) {
            ItemViewHomeStoreBinding mBinding = binding;
            GlideUtil.loadPlaceholderCrossFade(getContext(), item.getUrl(), mBinding.imageIV);
            TextView titleTV = mBinding.storeNameTV;
            titleTV.setText(item.getShopName());
            // The same local now refers to addressTV, so the next call sets the address text.
            titleTV = mBinding.addressTV;
            titleTV.setText(item.getAddress());

            //点击监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), StoreInfoActivity.class);
                    // Extras use string keys beginning with "re_store_", which the receiving
                    // screen has to read with the same names.
                    intent.putExtra("re_store_id", item.getShopID());
                    if(item.getPhone() != null){
                        intent.putExtra("re_store_phone", item.getPhone());
                    }else{
                        intent.putExtra("re_store_phone", R.string.text_phone_number);
                    }
                    // With a null VR url the extra is left out entirely, so the receiver sees it
                    // as absent rather than set to null.
                    if(item.getVRUrl() != null){
                        intent.putExtra("re_store_vr_url", item.getVRUrl());
                    }
                    intent.putExtra("re_store_url", item.getUrl());
                    intent.putExtra("re_store_product", item.getProducts());
                    ActivityUtils.startActivity(intent);

                }
            });
        }
    }

    /**
     * The list must not be null. The current items are cleared before the new entries are added.
     */
    public final void setItems(@NonNull List<? extends RenovationStoreEntity> list) {
        items.clear();
        // For example, 5 stores keep the first 3, exactly 3 keep all three, and 2 keep both
        // through the else branch.
        if (list.size() >= 3) {
            items.addAll(CollectionsKt.take(list, 3));
        } else {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final Context getContext() {
        // Throws Kotlin's UninitializedPropertyAccessException, so a missing setContext shows up
        // at the first image load or tap.
        if (mContext == null)
            throw new UninitializedPropertyAccessException("mContext");
        return mContext;
    }

    public final void setContext(Context context) {
        mContext = context;
    }
}
