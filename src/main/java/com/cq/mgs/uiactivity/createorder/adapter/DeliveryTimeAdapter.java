/*
 * Lists delivery time slots, marks the tentatively chosen one with an icon and passes taps to a
 * listener supplied by the caller. Each TakeTimeItemEntity carries a confirmed selected flag and a
 * temporary tmpSelected flag, and binding shows the icon from tmpSelected alone. resetSelection
 * copies the confirmed flag over the temporary one and redraws every row. A tap changes neither
 * flag here, so the listener must update the entities and refresh the list for the icon to move.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.order.TakeTimeItemEntity;

import java.util.ArrayList;

public final class DeliveryTimeAdapter extends RecyclerView.Adapter<DeliveryTimeAdapter.DeliveryTimeViewHolder> {

    public static final class DeliveryTimeViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView iconView;


        /**
         * Both child views are looked up once and cached, so binding does not search the row
         * again.
         */
        public DeliveryTimeViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.itemDeliveryTimeTV);
            textView = (TextView) found;
            found = view.findViewById(R.id.selectedIV);
            iconView = (ImageView) found;
        }

        public final TextView getTextView() {
            return textView;
        }

        public final ImageView getIconView() {
            return iconView;
        }
    }

    private Context context;
    private ArrayList<TakeTimeItemEntity> timePeriods;
    /**
     * Fixed at construction and passed unchanged with every tap, alongside the row position.
     */
    private int selectedIndex;
    private TakeTimePagerAdapter.TimeSelectListener listener;

    public DeliveryTimeAdapter(Context context, ArrayList<TakeTimeItemEntity> timePeriods, int selectedIndex, TakeTimePagerAdapter.TimeSelectListener listener) {
        super();
        this.context = context;
        this.timePeriods = timePeriods;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    public final TakeTimePagerAdapter.TimeSelectListener getListener() {
        return listener;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(DeliveryTimeViewHolder holder, int position) {
        TakeTimeItemEntity takeTimeItemEntity = this.timePeriods.get(position);
        holder.getTextView().setText(takeTimeItemEntity.getName());
        int visibility;
        ImageView iconView;
        // 0 and 8 are View.VISIBLE and View.GONE, so rows that are not marked take no space for
        // the icon.
        if (takeTimeItemEntity.getTmpSelected()) {
            iconView = holder.getIconView();
            visibility = 0;
        } else {
            iconView = holder.getIconView();
            visibility = 8;
        }

        iconView.setVisibility(visibility);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Uses the position captured when the row was bound, not the holder's current
                // adapter position.
                getListener().onTimeSelected(getSelectedIndex(), position);
            }
        });
    }

    @Override
    public DeliveryTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_choose_delivery_time, parent, false);
        return new DeliveryTimeViewHolder(view);
    }

    /**
     * 将临时选中状态恢复为已确认的选中状态
     */
    public final void resetSelection() {
        for (TakeTimeItemEntity takeTimeItemEntity : timePeriods) {
            takeTimeItemEntity.setTmpSelected(takeTimeItemEntity.getSelected());
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.timePeriods.size();
    }

}
