/*
 * Shows a logistics tracking timeline as a list of status groups. Each row loads a logo image,
 * shows the group's status name and nests a WmsLogisStepAdapter for that group's steps. The row
 * passes whether it is the first or last group, so the nested list can decide where the connecting
 * lines start and stop. setData replaces the whole list from a LogisticsTrackingInfo. setContext
 * must be called before rows are bound, because bind uses that context for image loading and the
 * nested layout manager.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.ListViewWmsInfoItemBinding;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;

public final class LogisticsTrackingAdapter extends RecyclerView.Adapter<LogisticsTrackingAdapter.LogisticsViewHolder> {
    /**
     * The same list instance is kept for the adapter's lifetime; setData clears and refills it
     * instead of reassigning it.
     */
    private ArrayList<LogisticsTrackingEntity> items = new ArrayList<>();
    public Context context;

    public LogisticsTrackingAdapter() {
        new LogisticsTrackingInfo();
    }

    @NonNull
    @Override
    public LogisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListViewWmsInfoItemBinding binding = ListViewWmsInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LogisticsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsViewHolder holder, int position) {
        LogisticsTrackingEntity item = items.get(position);
        holder.bind(item, position);
    }

    public final class LogisticsViewHolder extends RecyclerView.ViewHolder{
        private final ListViewWmsInfoItemBinding binding;

        public LogisticsViewHolder(ListViewWmsInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(LogisticsTrackingEntity item,int position){
            GlideUtil.loadImage(getContext(),item.getImgUrl(),binding.logoImage);
            View upLine = binding.upLine;
            //第一个items不显示顶部灰线
            if(position == 0) {
                //改变状态文字的颜色
                upLine.setVisibility(View.GONE);
                binding.statusTV.setTextColor(Color.BLACK);
            }
            TextView statusTV = binding.statusTV;
            statusTV.setText(item.getStatusName());
            // Example with 3 groups: position 0 gives isFirstItem true, and position 2 gives
            // isLastItem true because getItemCount() - 1 is 2.
            boolean isFirstItem = position == 0;
            boolean isLastItem = position == getItemCount() - 1;
            // A new step adapter is built on every bind, so a recycled holder never keeps the
            // previous group's steps or first/last flags.
            WmsLogisStepAdapter stepAdapter = new WmsLogisStepAdapter(item.getItems(), isFirstItem, isLastItem);
            binding.itemListRV.setAdapter(stepAdapter);
            // A one-column grid stacks the steps vertically.
            binding.itemListRV.setLayoutManager(new GridLayoutManager(getContext(), 1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setData(LogisticsTrackingInfo data) {
        // The whole list is redrawn rather than single rows, because a row's last-item flag
        // depends on the total count and can change for rows that were already shown.
        items.clear();
        items.addAll(data.getItems());
        notifyDataSetChanged();
    }
}
