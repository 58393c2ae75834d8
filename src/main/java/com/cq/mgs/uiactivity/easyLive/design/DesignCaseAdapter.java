/*
 * Lists design cases in a RecyclerView, where each row shows the community and house type names
 * joined together, the getFabulousNum value and an image loaded through GlideUtil. A tap on a row
 * passes that row's DesignDetailInfo to the OnCaseClickListener given at construction.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder takes the item at the position
 * from the held list and hands it to the holder's bind.
 */
package com.cq.mgs.uiactivity.easyLive.design;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.ListItemDesignCaseBinding;
import com.cq.mgs.entity.easyLive.DesignDetailInfo;
import com.cq.mgs.util.GlideUtil;

import java.util.Arrays;
import java.util.List;

public final class DesignCaseAdapter
        extends RecyclerView.Adapter<DesignCaseAdapter.DesignCaseViewHolder> {

    private final Context context;

    private final List<DesignDetailInfo> items;

    private final OnCaseClickListener listener;

    public DesignCaseAdapter(
            Context context, List<? extends DesignDetailInfo> infoList, OnCaseClickListener listener) {
        super();

        this.context = context;
        // The caller's list is kept by reference, not copied, so later changes to it alter
        // getItemCount and what onBindViewHolder reads; the adapter must be notified after such
        // changes.
        this.items = (List<DesignDetailInfo>) infoList;
        this.listener = listener;
    }

    /** item 的点击事件 */
    public interface OnCaseClickListener {

        /** item 点击事件 */
        void onItemClick(DesignDetailInfo info);
    }

    public final class DesignCaseViewHolder extends RecyclerView.ViewHolder {

        private final ListItemDesignCaseBinding binding;

        public DesignCaseViewHolder(ListItemDesignCaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /** 绑定数据 */
        public final void bind(DesignDetailInfo info) {
            ListItemDesignCaseBinding viewBinding = binding;

            TextView tvTitle = viewBinding.tvTitle;
            // The names are joined with no separator, and Java string concatenation turns a null
            // part into the text null.
            String format = info.getCommunityName() + info.getHouseTypeName();
            tvTitle.setText(format);

            TextView tvFabulousNum = viewBinding.tvFabulousNum;
            tvFabulousNum.setText(String.valueOf(info.getFabulousNum()));

            GlideUtil.loadCrossFade(context, info.getImgSrc(), viewBinding.ivDesignCase);

            // Each bind replaces the row's listener with one that captures this info, so a
            // recycled row reports the item it currently shows.
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // 位置无效时不处理点击
                            if (getAdapterPosition() >= 0) {
                                // getAdapterPosition returns NO_POSITION (-1) while the holder has
                                // no adapter item, for example just after removal, and the tap is
                                // then dropped.
                                listener.onItemClick(info);
                            }
                        }
                    });
        }
    }

    @Override
    public DesignCaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are built for it.
        ListItemDesignCaseBinding viewBinding =
                ListItemDesignCaseBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

        return new DesignCaseViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(DesignCaseViewHolder holder, int position) {
        DesignDetailInfo info = this.items.get(position);
        holder.bind(info);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
