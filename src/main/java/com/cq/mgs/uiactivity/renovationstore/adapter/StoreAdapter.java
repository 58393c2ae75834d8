/*
 * Lists stores, each row showing the shop name, an address line and up to three product thumbnails
 * taken from that store's product list. Rows are inflated with the StoreItemBinding2 view binding
 * and filled by the view holder's bind method. Because holders are recycled between stores, bind
 * also sets image visibility each time. Taps on the name text or anywhere on the row hand the
 * whole RenovationStoreEntity to the listener given at construction.
 */
package com.cq.mgs.uiactivity.renovationstore.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.StoreItemBinding2;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.util.GlideUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 门店列表适配器
 */
public final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

    private final Context context;

    /**
     * The caller's list, cast from the wildcard type so rows read as RenovationStoreEntity; it is
     * not copied.
     */
    private final List<RenovationStoreEntity> infos;

    private final OnStoreClickListener listener;

    public StoreAdapter(Context context, List<? extends RenovationStoreEntity> infoList, OnStoreClickListener listener) {
        this.context = context;
        this.infos = (List<RenovationStoreEntity>) infoList;
        this.listener = listener;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only for image loading.
        StoreItemBinding2 binding = StoreItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bind(this.infos.get(position));
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public final class StoreViewHolder extends RecyclerView.ViewHolder {

        private final StoreItemBinding2 binding;

        public StoreViewHolder(StoreItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Views that a branch below does not set keep what they showed for the previous store
         * bound to this holder.
         */
        public final void bind(final RenovationStoreEntity info) {
            StoreItemBinding2 itemBinding = binding;
            // The shop name is written into the view named storeDistanceText.
            itemBinding.storeDistanceText.setText(info.getShopName());
            if (info.getAddress() != null) {
                TextView tvStoreAddress = itemBinding.storeAddressText;
                // Arrays.copyOf builds the one-element varargs array, so %s takes the address.
                String format = String.format("地址：%s", Arrays.copyOf(new Object[]{info.getAddress()}, 1));
                tvStoreAddress.setText(format);
            } else {
                TextView tvStoreAddress2 = itemBinding.storeAddressText;
                // With an empty argument array the format string is shown as it stands.
                String format2 = String.format("地址：示例省示例市示例路1号", Arrays.copyOf(new Object[0], 0));
                tvStoreAddress2.setText(format2);
            }
            // The product count picks how many thumbnails show. With 1, storeImage is filled and
            // the other two are hidden. With 2, storeImage and storeLogo are filled. With 3 or
            // more, all three are filled from the first three products and the rest are ignored.
            if (info.getProducts() != null && info.getProducts().size() > 0) {
                // Logs the product count under the tag productSize.
                Log.d("productSize", "" + info.getProducts().size());
                int i = 0;
                switch (info.getProducts().size()) {
                    case 1:
                        GlideUtil.loadPlaceholderCrossFade(context, (info.getProducts().get(i)).getImgUrl(), itemBinding.storeImage);
                        ImageView ivStoreExample2 = itemBinding.storeLogo;
                        // 8 is View.GONE.
                        ivStoreExample2.setVisibility(8);
                        ImageView ivStoreExample3 = itemBinding.storeBadge;
                        ivStoreExample3.setVisibility(8);
                        break;
                    case 2:
                        GlideUtil.loadPlaceholderCrossFade(context, (info.getProducts().get(i)).getImgUrl(), itemBinding.storeImage);
                        GlideUtil.loadPlaceholderCrossFade(context, (info.getProducts().get(i + 1)).getImgUrl(), itemBinding.storeLogo);
                        // recycled holders may have hidden this image before
                        itemBinding.storeLogo.setVisibility(View.VISIBLE);
                        ImageView ivStoreExample32 = itemBinding.storeBadge;
                        ivStoreExample32.setVisibility(8);
                        break;
                    default:
                        GlideUtil.loadPlaceholderCrossFade(context, (info.getProducts().get(i)).getImgUrl(), itemBinding.storeImage);
                        GlideUtil.loadPlaceholderCrossFade(context, (info.getProducts().get(i + 1)).getImgUrl(), itemBinding.storeLogo);
                        // Moves to the third product for the badge image.
                        i = 2;
                        GlideUtil.loadPlaceholderCrossFade(context, (info.getProducts().get(i)).getImgUrl(), itemBinding.storeBadge);
                        // recycled holders may have hidden these images before
                        itemBinding.storeLogo.setVisibility(View.VISIBLE);
                        itemBinding.storeBadge.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // recycled holders may still show images of another store
                itemBinding.storeImage.setImageDrawable(null);
                itemBinding.storeLogo.setVisibility(View.GONE);
                itemBinding.storeBadge.setVisibility(View.GONE);
            }
            itemBinding.storeNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // A negative adapter position means the row is no longer bound to a slot, so
                    // the tap is dropped; otherwise the store captured by this bind is passed on.
                    if (StoreAdapter.StoreViewHolder.this.getAdapterPosition() < 0 || listener == null) {
                        return;
                    }
                    listener.onStoreClick(info);
                }
            });
            // The whole row reports the same store as the name text.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (StoreAdapter.StoreViewHolder.this.getAdapterPosition() < 0 || listener == null) {
                        return;
                    }
                    listener.onStoreClick(info);
                }
            });
        }
    }

    /**
     * Receives the store entity itself rather than a position.
     */
    public interface OnStoreClickListener {
        void onStoreClick(RenovationStoreEntity info);
    }

}
