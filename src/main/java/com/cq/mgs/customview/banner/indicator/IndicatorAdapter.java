/*
 * Supplies the row of page-indicator dots for a banner, inflating one dot view per item. The dot
 * at the current position gets the focused image and every other dot gets the unfocused one.
 * Callers set the count and the current position, and the dots change only when the adapter
 * rebinds them.
 */
package com.cq.mgs.customview.banner.indicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;

public final class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorHolder> {
    private int itemCount;
    private int currentPosition;

    public IndicatorAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(IndicatorHolder holder, int position) {
        // Each bound position is compared with the stored index, so exactly one dot looks focused
        // when currentPosition is within 0..itemCount-1, and none does otherwise.
        if (currentPosition == position){
            ((ImageView) holder.itemView.findViewById(ViewIds.ivIndicator)).setImageResource(R.drawable.ic_page_indicator_focused_red_10dp);
        }else{
            ((ImageView) holder.itemView.findViewById(ViewIds.ivIndicator)).setImageResource(R.drawable.ic_page_indicator_unforcused_white_10dp);
        }
    }

    @Override
    public IndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_indicator, parent, false);
        return new IndicatorHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * 设置总的条目数
     */
    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Stores the index only; dots already on screen keep their images until the adapter rebinds
     * them.
     */
    public final void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public static final class IndicatorHolder extends RecyclerView.ViewHolder {
        public IndicatorHolder(View itemView) {
            super(itemView);
        }
    }
}
