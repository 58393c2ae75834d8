/*
 * Draws an order's purchasing history as a vertical timeline. Each row shows one log's text and
 * date beside a point icon, with connecting lines above and below. onBindViewHolder decides per
 * position which lines show and which point is highlighted, and StatusHolder performs the view
 * updates.
 */
package com.cq.mgs.uiactivity.purchasing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.purchasing.OrderBuyLogs;

import java.util.ArrayList;

public final class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.StatusHolder> {
    private Context context;
    private ArrayList<OrderBuyLogs> statusList;

    public OrderStatusAdapter(Context context, ArrayList<OrderBuyLogs> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    /**
     * Looks its views up by id on each call instead of caching them.
     */
    public static final class StatusHolder extends RecyclerView.ViewHolder {
        public StatusHolder(View itemView) {
            super(itemView);
        }

        /**
         * Resets the point to grey before writing the log's content and operation date, so a
         * recycled row keeps no earlier highlight; updatePointIcon runs afterwards and may turn it
         * red.
         */
        public final void bindLog(OrderBuyLogs item) {
            View itemView = this.itemView;
            ((ImageView) itemView.findViewById(ViewIds.statusPointIV))
                    .setBackgroundResource(R.drawable.ic_circle_point_grey_10dp);
            View itemView2 = this.itemView;
            TextView purchasingDescTV = (TextView) itemView2.findViewById(ViewIds.purchasingDescTV);
            purchasingDescTV.setText(item.getContent());
            View itemView3 = this.itemView;
            TextView dateTimeTV = (TextView) itemView3.findViewById(ViewIds.dateTimeTV);
            dateTimeTV.setText(item.getOperDate());
        }

        /**
         * INVISIBLE rather than GONE keeps the line's space, so points and text stay aligned with
         * rows that show it.
         */
        public final void setUpLineVisible(boolean isVisible) {
            if (isVisible) {
                View itemView = this.itemView;
                View upLineView = itemView.findViewById(ViewIds.upLineView);
                upLineView.setVisibility(View.VISIBLE);
            } else {
                View itemView2 = this.itemView;
                View upLineView2 = itemView2.findViewById(ViewIds.upLineView);
                upLineView2.setVisibility(View.INVISIBLE);
            }
        }

        public final void setDownLineVisible(boolean isVisible) {
            if (isVisible) {
                View itemView = this.itemView;
                View downLineView = itemView.findViewById(ViewIds.downLineView);
                downLineView.setVisibility(View.VISIBLE);
            } else {
                View itemView2 = this.itemView;
                View downLineView2 = itemView2.findViewById(ViewIds.downLineView);
                downLineView2.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Red marks the row whose position equals currentPosition, and grey marks every other row.
         */
        public final void updatePointIcon(int position, int currentPosition) {
            if (position == currentPosition) {
                View itemView = this.itemView;
                ((ImageView) itemView.findViewById(ViewIds.statusPointIV))
                        .setBackgroundResource(R.drawable.ic_circle_point_red1_10dp);
            } else {
                View itemView2 = this.itemView;
                ((ImageView) itemView2.findViewById(ViewIds.statusPointIV))
                        .setBackgroundResource(R.drawable.ic_circle_point_grey_10dp);
            }
        }
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {
        OrderBuyLogs logBO = statusList.get(position);
        // The first row has no line above and the last has none below. With three logs, row 0
        // shows only its lower line, row 1 shows both, and row 2 shows only its upper line; a
        // single log shows neither.
        holder.setUpLineVisible(position != 0);
        holder.setDownLineVisible(position != (getItemCount() - 1));
        holder.bindLog(logBO);

        // Passing 0 highlights only the first log in red.
        holder.updatePointIcon(position, 0);
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_purchasing_status, parent, false);
        return new StatusHolder(view);
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }
}
