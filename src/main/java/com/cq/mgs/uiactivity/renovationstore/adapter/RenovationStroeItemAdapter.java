/*
 * Shows renovation stores in a RecyclerView, one row per entry in the list given to the
 * constructor. Each row inflates list_item_renovation_store, and ClassItemVH binds its views
 * through ButterKnife. onBindViewHolder fills in the shop name, an address line and up to three
 * product preview images. Tapping the row or its enter label hands the store that was bound to
 * that row to OnStoreClickListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

public class RenovationStroeItemAdapter extends RecyclerView.Adapter<RenovationStroeItemAdapter.ClassItemVH> {
    private Context context;
    /**
     * Kept as the caller's list reference; row count and bound data both read from it.
     */
    private List<RenovationStoreEntity> stores;
    private OnStoreClickListener clickListener;

    public RenovationStroeItemAdapter(Context context, List<RenovationStoreEntity> stores, OnStoreClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.stores = stores;
    }

    @Override
    public ClassItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.list_item_renovation_store, parent, false);
        return new ClassItemVH(view);
    }

    @Override
    public void onBindViewHolder(RenovationStroeItemAdapter.ClassItemVH holder, int position) {
        final RenovationStoreEntity store = stores.get(position);
        if (stores != null) {
            holder.tvShopName.setText(store.getShopName());
            // A null address falls back to a fixed sample address, so the address line is never
            // blank.
            if (store.getAddress() != null) {
                holder.tvStoreAddress.setText("地址：" + store.getAddress());
            } else {
                holder.tvStoreAddress.setText("地址：示例省示例市示例路100号");
            }

            //设置展示图片
            if (store.getProducts() != null && store.getProducts().size() > 0) {
                Log.d("productSize", "" + store.getProducts().size());
                // The product count picks how many image slots are filled. For example, 2 products
                // fill slots 1 and 2 and hide slot 3, while 5 products use only the first three.
                // Visibility is set in every branch because recycled holders still carry the
                // previous row's state.
                switch (store.getProducts().size()) {
                    case 1:
                        GlideUtil.loadImage(context, store.getProducts().get(0).getImgUrl(), holder.ivStoreExample1);
                        holder.ivStoreExample2.setVisibility(View.GONE);
                        holder.ivStoreExample3.setVisibility(View.GONE);
                        break;
                    case 2:
                        GlideUtil.loadImage(context, store.getProducts().get(0).getImgUrl(), holder.ivStoreExample1);
                        GlideUtil.loadImage(context, store.getProducts().get(1).getImgUrl(), holder.ivStoreExample2);
                        holder.ivStoreExample2.setVisibility(View.VISIBLE);
                        holder.ivStoreExample3.setVisibility(View.GONE);
                        break;
                    default:
                        GlideUtil.loadImage(context, store.getProducts().get(0).getImgUrl(), holder.ivStoreExample1);
                        GlideUtil.loadImage(context, store.getProducts().get(1).getImgUrl(), holder.ivStoreExample2);
                        GlideUtil.loadImage(context, store.getProducts().get(2).getImgUrl(), holder.ivStoreExample3);
                        holder.ivStoreExample2.setVisibility(View.VISIBLE);
                        holder.ivStoreExample3.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // With no products, the first image is cleared rather than hidden, so it keeps its
                // space while the other two collapse.
                holder.ivStoreExample1.setImageDrawable(null);
                holder.ivStoreExample2.setVisibility(View.GONE);
                holder.ivStoreExample3.setVisibility(View.GONE);
            }

            //item点击事件监听
            holder.tvEnter.setOnClickListener((view) -> {
                // getAdapterPosition returns -1 (NO_POSITION) while the holder is being removed or
                // has not been laid out, so such clicks are dropped. The callback gets the store
                // captured at bind time, not a fresh lookup by position.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0 && clickListener != null) {
                    clickListener.onStoreClick(store);
                }
            });
            // A click anywhere on the row goes to the same callback as the enter label.
            holder.itemView.setOnClickListener((view) -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0 && clickListener != null) {
                    clickListener.onStoreClick(store);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * Fields must stay non-private so ButterKnife.bind can fill them through
     * RenovationStroeItemAdapter$ClassItemVH_ViewBinding.
     */
    class ClassItemVH extends RecyclerView.ViewHolder{

        @BindView(R.id.tvStoreName)
        TextView tvShopName;
        @BindView(R.id.tvEnter)
        TextView tvEnter;
        @BindView(R.id.tvStoreAddress)
        TextView tvStoreAddress;
        @BindView(R.id.ivStoreExample1)
        ImageView ivStoreExample1;
        @BindView(R.id.ivStoreExample2)
        ImageView ivStoreExample2;
        @BindView(R.id.ivStoreExample3)
        ImageView ivStoreExample3;

        ClassItemVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener may be null, in which case both click handlers do nothing.
     */
    public interface OnStoreClickListener {
        void onStoreClick(RenovationStoreEntity store);
    }
}
