/*
 * Lists star housekeepers: each row shows the name and introduction from a DesignInfo beside the
 * icon_house_keeper drawable, which is the same picture for every item. A tap on a row passes that
 * item's ID to the OnStarClickListener given at construction. onCreateViewHolder inflates
 * ListItemStarHouseKeeperBinding rows, and onBindViewHolder hands the item at the position to the
 * holder's bind.
 */
package com.cq.mgs.uiactivity.easyLive.design;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.databinding.ListItemStarHouseKeeperBinding;
import com.cq.mgs.entity.easyLive.DesignInfo;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

/**
 * 明星管家的 adapter
 *
 * @see ListItemStarHouseKeeperBinding
 */
public final class StarHouseKeeperAdapter
        extends RecyclerView.Adapter<StarHouseKeeperAdapter.StarHouseKeeperViewHolder> {

    /**
     * Used only by bind, to load the row image through GlideUtil.
     */
    private final Context context;

    private final List<DesignInfo> items;

    private final OnStarClickListener listener;

    public StarHouseKeeperAdapter(
            Context context, List<? extends DesignInfo> infoList, OnStarClickListener listener) {
        super();

        this.context = context;
        // The caller's list is kept by reference, not copied, so later changes to it change
        // getItemCount and the rows read in onBindViewHolder.
        this.items = (List<DesignInfo>) infoList;
        this.listener = listener;
    }

    /** item 的点击事件 */
    public interface OnStarClickListener {

        /** item 点击事件 */
        void onIdClick(String id);
    }

    public final class StarHouseKeeperViewHolder extends RecyclerView.ViewHolder {

        private final ListItemStarHouseKeeperBinding binding;

        public StarHouseKeeperViewHolder(ListItemStarHouseKeeperBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /** 绑定数据 */
        public final void bind(DesignInfo info) {
            ListItemStarHouseKeeperBinding viewBinding = binding;

            TextView designerName = viewBinding.tvDesignerName;
            designerName.setText(info.getName());

            TextView designerIntro = viewBinding.tvDesignerIntroduce;
            designerIntro.setText(info.getIntroduce());

            // The image comes from a fixed resource rather than from info, so nothing about it
            // changes when a row is recycled.
            GlideUtil.loadResource(
                    context, R.drawable.icon_house_keeper, viewBinding.mainExampleImage);

            // Each bind installs a new listener that captures this info, so a recycled row reports
            // the ID of the item it currently shows.
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // 位置无效时不处理点击
                            if (getAdapterPosition() >= 0) {
                                // getAdapterPosition is NO_POSITION (-1) when the holder has no
                                // adapter item, for example mid-removal, and such taps never reach
                                // here.
                                listener.onIdClick(info.getID());
                            }
                        }
                    });
        }
    }

    @Override
    public StarHouseKeeperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // passed so layout params fit it.
        ListItemStarHouseKeeperBinding viewBinding =
                ListItemStarHouseKeeperBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

        return new StarHouseKeeperViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(StarHouseKeeperViewHolder holder, int position) {
        // position comes from RecyclerView and lies between 0 and getItemCount() - 1 when bind is
        // requested.
        DesignInfo info = this.items.get(position);
        holder.bind(info);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
