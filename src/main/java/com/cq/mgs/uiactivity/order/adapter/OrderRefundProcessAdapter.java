/*
 * Renders refund progress as a timeline list bound through AfterSaleProgressItemBinding. When each
 * holder is created it captures the item layout's original text colours, upper-line visibility,
 * circle background and circle size, because RecyclerView reuses holders across positions. bind
 * then styles position 0 as the latest step (red text, hidden upper line, red circle) and restores
 * the captured values on every other position, so a recycled first-row holder doesn't carry its
 * red styling elsewhere. setProcesses replaces the list and refreshes all rows.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.databinding.AfterSaleProgressItemBinding;
import com.cq.mgs.entity.aftersale.OrderRefundProcess;

import java.util.ArrayList;
import java.util.List;

public final class OrderRefundProcessAdapter extends RecyclerView.Adapter<OrderRefundProcessAdapter.RefundProcessViewHolder> {
    private ArrayList<OrderRefundProcess> refundProcesses = new ArrayList<OrderRefundProcess>();

    @Override
    public RefundProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AfterSaleProgressItemBinding itemBinding = AfterSaleProgressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
        return new RefundProcessViewHolder(itemBinding);
    }
    @Override
    public int getItemCount() {
        return refundProcesses.size();
    }

    @Override
    public void onBindViewHolder(RefundProcessViewHolder holder, int position) {
        OrderRefundProcess refundProcess = refundProcesses.get(position);
        holder.bind(refundProcess, position);
    }

    public final class RefundProcessViewHolder extends RecyclerView.ViewHolder {
        private final AfterSaleProgressItemBinding binding;
        /**
         * These defaults are read once from the freshly inflated layout and stand for the unstyled
         * look that bind restores for rows after the first.
         */
        private final ColorStateList defaultMessageColors;
        private final ColorStateList defaultDateColors;
        private final int defaultUpLineVisibility;
        private final Drawable defaultCircleBackground;
        private final int defaultCircleWidth;
        private final int defaultCircleHeight;
        public RefundProcessViewHolder(AfterSaleProgressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            defaultMessageColors = binding.messageTV.getTextColors();
            defaultDateColors = binding.dateTV.getTextColors();
            defaultUpLineVisibility = binding.itemUpLine.getVisibility();
            defaultCircleBackground = binding.circleIV.getBackground();
            ViewGroup.LayoutParams circleParams = binding.circleIV.getLayoutParams();
            defaultCircleWidth = circleParams.width;
            defaultCircleHeight = circleParams.height;
        }

        /**
         * position is the adapter position passed from onBindViewHolder, not a field of the item,
         * so the highlighted row is whichever process comes first in the list.
         */
        public final void bind(OrderRefundProcess item, int position) {
            binding.messageTV.setText(item.getMessage());
            binding.dateTV.setText(item.getTime());
            // 第一条特殊处理
            if (position == 0) {
                binding.messageTV.setTextColor(Color.RED);
                binding.dateTV.setTextColor(Color.RED);
                // With the upper line gone, the timeline starts at the first circle.
                binding.itemUpLine.setVisibility(View.GONE);
                binding.circleIV.setBackgroundResource(R.drawable.ic_circle_point_red1_10dp);
                // 设置大小
                ViewGroup.LayoutParams layoutParams = binding.circleIV.getLayoutParams();
                // Values are raw pixels, written into the existing params object in place.
                layoutParams.height = 24;
                layoutParams.width = 24;
            } else {
                binding.messageTV.setTextColor(defaultMessageColors);
                binding.dateTV.setTextColor(defaultDateColors);
                binding.itemUpLine.setVisibility(defaultUpLineVisibility);
                binding.circleIV.setBackground(defaultCircleBackground);
                ViewGroup.LayoutParams layoutParams = binding.circleIV.getLayoutParams();
                layoutParams.height = defaultCircleHeight;
                layoutParams.width = defaultCircleWidth;
                // Reassigning the params requests a new layout with the restored default size.
                binding.circleIV.setLayoutParams(layoutParams);
            }
        }
    }
    public final void setProcesses(List<OrderRefundProcess> list) {
        refundProcesses.clear();
        // Copies the entries, so the adapter doesn't follow later edits to the caller's list.
        refundProcesses.addAll(list);
        this.notifyDataSetChanged();
    }
}
