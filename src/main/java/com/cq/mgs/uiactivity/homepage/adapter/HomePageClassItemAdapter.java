/*
 * RecyclerView adapter for the home page category shortcuts. It shows each HomeMenuItem's title
 * and icon and marks items whose label is "4" with a prompt image. On a tap it calls onAppClick or
 * onWebClick with the item's value, depending on its action. The item list and listener are fixed
 * at construction.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.geticon.HomeMenuItem;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

/**
 * 首页分类点击Adapter
 */
public class HomePageClassItemAdapter extends RecyclerView.Adapter<HomePageClassItemAdapter.ClassItemVH> {

    private Context context;
    private OnClassClickListener listener;
    private List<HomeMenuItem> items;

    public HomePageClassItemAdapter(Context context, List<HomeMenuItem> items, OnClassClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Kept by reference, so changes the caller makes to this list show up after the next
        // refresh. A null list fails in getItemCount.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassItemVH holder, @SuppressLint("RecyclerView") int position) {
        HomeMenuItem item = items.get(position);
        if (null != item) {
            holder.classItemTV.setText(item.getTitle());
            // The prompt is hidden before the label check because holders are recycled. Without
            // the reset, a row once bound to a label-"4" item would keep showing the prompt.
            holder.classItemIVPrompt.setVisibility(View.GONE);
            // A null or empty image source skips the load entirely.
            if (!TextUtils.isEmpty(item.getImgSrc())) {
                GlideUtil.loadImage(context, item.getImgSrc(), holder.classItemIV);
            }
            if ("4".equals(item.getLabel())) {
                holder.classItemIVPrompt.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(view -> {
                // getAdapterPosition returns -1 once the holder is no longer attached to a
                // position, and such taps are ignored.
                if (holder.getAdapterPosition() >= 0) {
                    if (null != listener) {
                        // The match is exact and case-sensitive. Any other action, null included,
                        // goes to onWebClick with the same value.
                        if ("App".equals(item.getAction())) {
                            listener.onAppClick(item.getValue());
                        } else
                            listener.onWebClick(item.getValue());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ClassItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_home_page_class_item, parent, false);
        return new ClassItemVH(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ClassItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.classItemIV)
        ImageView classItemIV;
        @BindView(R.id.classItemTV)
        TextView classItemTV;
        @BindView(R.id.classItemIVPrompt)
        ImageView classItemIVPrompt;

        ClassItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClassClickListener {
        void onAppClick(String appUrl);

        void onWebClick(String webUrl);
    }
}
