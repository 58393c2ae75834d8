/*
 * Renders the steps of one tracking group as a vertical timeline, each row showing a message, an
 * operation date, a circle and a line below. The parent adapter passes whether this group is the
 * first or last among all groups. bind combines that flag with the step's position to choose the
 * decorations and text colour, so the stacked nested lists read as one continuous timeline.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.ListViewWmsInfoSecondaryItemBinding;
import com.cq.mgs.entity.orderInfor.WmsLogisEntity;

import java.util.ArrayList;

public final class WmsLogisStepAdapter extends RecyclerView.Adapter<WmsLogisStepAdapter.WmsLogisStepViewHolder> {
    /**
     * Held by reference as passed in, so getItemCount and the last-step check both follow the
     * caller's list.
     */
    private final ArrayList<WmsLogisEntity> items;
    private final boolean isFirst;
    private final boolean isLast;

    public WmsLogisStepAdapter(ArrayList<WmsLogisEntity> itemList,boolean isFirst,boolean isLast) {
        this.items = itemList;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    public final ArrayList<WmsLogisEntity> getItems() {
        return items;
    }

    public final boolean isLast() {
        return isLast;
    }

    public final boolean isFirst() {
        return isFirst;
    }

    @NonNull
    @Override
    public WmsLogisStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListViewWmsInfoSecondaryItemBinding binding = ListViewWmsInfoSecondaryItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new WmsLogisStepViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WmsLogisStepViewHolder holder, int position) {
        var item = items.get(position);
        holder.bind(item,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class WmsLogisStepViewHolder extends RecyclerView.ViewHolder {
        private final ListViewWmsInfoSecondaryItemBinding binding;
        public WmsLogisStepViewHolder(ListViewWmsInfoSecondaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(WmsLogisEntity item,int position){
            ListViewWmsInfoSecondaryItemBinding binding = this.binding;
            TextView messageTV = binding.messageTV;
            messageTV.setText(item.getMessage());

            TextView dateTV = binding.dateTV;
            dateTV.setText(item.getOperDate());

            //循环显示
            var downLineView = binding.itemDownLine;
            // Both decorations are reset to VISIBLE before the rules below, since a recycled
            // holder may keep GONE or INVISIBLE from another position.
            downLineView.setVisibility(View.VISIBLE);
            var circleView = binding.circleIV;
            circleView.setVisibility(View.VISIBLE);
            // The line is removed only on the final step of the final group. For example, in the
            // last group with 4 steps only position 3 hides it; in earlier groups the last step
            // keeps its line, which continues into the next group.
            if (position == getItems().size()-1 && isLast()){
                downLineView.setVisibility(View.GONE);
            }
            if (position == 0){
                // INVISIBLE keeps the circle's space so rows stay aligned. This applies to the
                // first step of every group.
                circleView.setVisibility(View.INVISIBLE);
            }
            // Only the first step of the first group is shown in black.
            if (position == 0 && isFirst()){
                binding.messageTV.setTextColor(Color.BLACK);
                binding.dateTV.setTextColor(Color.BLACK);
            }
        }
    }
}
