/*
 * Shows a list of point-flow records as scrolling rows, one row per list entry. onCreateViewHolder
 * inflates the row layout and wraps it in a holder whose constructor binds its three text views.
 * onBindViewHolder then copies one record's date, quantity and memo into those views. The list is
 * kept by reference, not copied, so the row count and contents follow whatever the caller's list
 * holds when the view asks.
 */
package com.cq.mgs.uiactivity.pointsmall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.pointflow.UPointFlowInfo;

import java.util.List;

public class PointsDetailAdapter extends RecyclerView.Adapter<PointsDetailAdapter.PointsDetailHplder> {
    private final List<UPointFlowInfo> items;
    private final LayoutInflater inflater;

    public PointsDetailAdapter(Context context, List<UPointFlowInfo> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(PointsDetailHplder holder, int position) {
        // The RecyclerView passes a position from 0 to getItemCount() - 1, so this lookup stays
        // within the list.
        UPointFlowInfo deatil = items.get(position);
        holder.pointsTimeTV.setText(deatil.getOperDate());
        holder.pointsTV.setText(deatil.getQty());
        holder.pointsTypeTV.setText(deatil.getMemo());
    }

    @Override
    public PointsDetailHplder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout parameters, and the
        // RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.listview_item_points_detail, parent, false);
        return new PointsDetailHplder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NonConstantResourceId")
    static class PointsDetailHplder extends RecyclerView.ViewHolder {
        @BindView(R.id.pointsTypeTV)
        TextView pointsTypeTV;
        @BindView(R.id.pointsTimeTV)
        TextView pointsTimeTV;
        @BindView(R.id.pointsTV)
        TextView pointsTV;

        public PointsDetailHplder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
