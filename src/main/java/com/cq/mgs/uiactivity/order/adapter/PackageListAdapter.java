/*
 * Lists the packages of one order, one row per LogisticsTrackingInfo. Each row shows the carrier
 * name, the first step's message, an optional status and a 1-based package label. Tapping a row
 * opens WmsPackageInfoActivity with the order id and the row's zero-based index. The caller sets
 * context and orderId through the setters; the click handler reads both when building the Intent.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.databinding.ListViewWsmSelectItemBinding;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.entity.orderInfor.WmsLogisEntity;
import com.cq.mgs.uiactivity.order.WmsPackageInfoActivity;

import java.util.ArrayList;

public final class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.PackageViewHolder> {
    /**
     * One entry per package, in the order it was given to setItems; a row's index here is the
     * index sent on click.
     */
    private ArrayList<LogisticsTrackingInfo> items;
    public Context context;
    public String orderId;

    public PackageListAdapter() {
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListViewWsmSelectItemBinding binding = ListViewWsmSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PackageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
        var item = items.get(position);
        holder.bind(item, position);
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final String getOrderId() {
        return orderId;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(ArrayList<LogisticsTrackingInfo> list) {
        items.clear();
        // Only element references are copied into the adapter's own list, so later structural
        // changes to the caller's list do not reach the adapter.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final class PackageViewHolder extends RecyclerView.ViewHolder {
        private final ListViewWsmSelectItemBinding binding;

        public PackageViewHolder(ListViewWsmSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(LogisticsTrackingInfo item, int position) {
            ListViewWsmSelectItemBinding binding = this.binding;
            var carrierTV = binding.carrierTV;
            carrierTV.setText(item.getCarrierName());
            var newProgressTV = binding.newProgressTV;
            // The progress text comes from the first step of the first tracking group. Each
            // package therefore needs at least one group with at least one step, or get(0) throws
            // IndexOutOfBoundsException.
            var builder = (LogisticsTrackingEntity) item.getItems().get(0);
            WmsLogisEntity wmsLogisEntity = (WmsLogisEntity) builder.getItems().get(0);
            newProgressTV.setText(wmsLogisEntity.getMessage());
            var statusTV = binding.statusTV;
            // The status must not be null. An empty status hides the view with GONE so it takes no
            // space.
            CharSequence status = item.getStatus();
            boolean statusIsNotEmpty = status.length() > 0;
            if (statusIsNotEmpty) {
                // VISIBLE is set explicitly because a recycled holder may still carry GONE from an
                // earlier row.
                statusTV.setVisibility(View.VISIBLE);
                statusTV.setText(status);
            } else {
                statusTV.setVisibility(View.GONE);
            }
            var packageNumTV = binding.packageNumTV;
            // The label is 1-based: position 0 shows 包裹1 and position 2 shows 包裹3.
            packageNumTV.setText(String.format("包裹%d", position + 1));

            // The listener is replaced on each bind so it captures this row's position. The
            // "position" extra is zero-based, so the row labelled 包裹3 sends 2. The Intent is built
            // from the adapter's context, so setContext must have been called.
            itemView.setOnClickListener(v -> {
                var intent = new Intent(getContext(), WmsPackageInfoActivity.class);
                intent.putExtra("order_id", getOrderId());
                intent.putExtra("position", position);
                ActivityUtils.startActivity(intent);
            });
        }
    }


}
