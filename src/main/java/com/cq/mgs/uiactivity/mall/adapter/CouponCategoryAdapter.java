/*
 * Shows coupon shop categories in a RecyclerView and opens a shop search for the tapped category.
 * The caller supplies a Context through setMContext and the rows through setItems, which replaces
 * the contents and redraws the list. onCreateViewHolder inflates one row binding, and
 * onBindViewHolder passes the item at that position to the holder's bind. bind fills the row and
 * attaches a click listener that calls startCategorySearch with the category id.
 */
package com.cq.mgs.uiactivity.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.databinding.ListItemHomeClassBinding;
import com.cq.mgs.entity.mall.CouponCategoryEntity;
import com.cq.mgs.uiactivity.search.SearchResultShopV2Activity;
import com.cq.mgs.util.GlideUtil;

import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * 优惠券分类商家列表对应的商家分类的 Adapter
 */
public final class CouponCategoryAdapter extends RecyclerView.Adapter<CouponCategoryAdapter.CouponCategoryViewHolder> {
    /**
     * The adapter owns this list and never reassigns it; setItems copies the elements in, so the
     * caller's list is not kept.
     */
    private ArrayList<CouponCategoryEntity> items = new ArrayList<>();

    public final class CouponCategoryViewHolder extends RecyclerView.ViewHolder {
        private final ListItemHomeClassBinding binding;

        public CouponCategoryViewHolder(ListItemHomeClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(CouponCategoryEntity item) {
            ListItemHomeClassBinding itemBinding = binding;
            // The image loads only for a non-null, non-blank URL; otherwise imageView1 is left as
            // it was.
            if (!(item.getImgUrl() == null || StringsKt.isBlank(item.getImgUrl()))) {
                // This uses the adapter's Context, so setMContext must be called before any row is
                // bound.
                GlideUtil.loadCrossFade(getMContext(), item.getImgUrl(), itemBinding.imageView1);
            }

            ImageView classItemIVPrompt = itemBinding.classItemIVPrompt;
            // The prompt icon is hidden on every bind, whatever the item holds.
            classItemIVPrompt.setVisibility(View.GONE);

            TextView classItemTV = itemBinding.classItemTV;
            classItemTV.setText(item.getCategoryName());

            itemBinding.constraintLayout1.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    String categoryID = item.getCategoryID();
                    // A null category id is sent as an empty string, so the search screen always
                    // gets a String extra.
                    CouponCategoryAdapter.this.startCategorySearch(categoryID == null ? "" : categoryID);
                }
            });
        }
    }

    public final Context getMContext() {
        return this.mContext;
    }

    /**
     * The Intent is built with the adapter's Context and carries the id under "category_id";
     * ActivityUtils then starts it.
     */
    public final void startCategorySearch(String id) {
        Context mContext = getMContext();
        Intent intent = new Intent(mContext, SearchResultShopV2Activity.class);
        intent.putExtra("category_id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CouponCategoryViewHolder holder, int position) {
        CouponCategoryEntity item = this.items.get(position);
        holder.bind(item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CouponCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ListItemHomeClassBinding inflate = ListItemHomeClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CouponCategoryViewHolder(inflate);
    }

    public final void setItems(ArrayList<CouponCategoryEntity> list) {
        this.items.clear();
        this.items.addAll(list);
        // This is a full refresh: every visible row is rebound, even when only some items changed.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * 设置 Context
     */
    public final void setMContext(Context context) {
        this.mContext = context;
    }
    /**
     * This field is public and also reached through getMContext and setMContext; it stays null
     * until set.
     */
    public Context mContext;
}
