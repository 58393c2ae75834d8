/*
 * Shows purchase orders as a scrolling list whose rows give status name, operation date and
 * product details, and opens PurchasingInfoActivity for a tapped order. setOrders replaces the
 * data and redraws, and getItemCount sizes the list from that data. onCreateViewHolder inflates
 * one row per holder and onBindViewHolder fills it.
 */
package com.cq.mgs.uiactivity.purchasing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.purchasing.OrderBuyListInfor;
import com.cq.mgs.uiactivity.purchasing.PurchasingInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class BuyListAdapter extends RecyclerView.Adapter<BuyListAdapter.BuyListHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setOrders is called.
     */
    private List<OrderBuyListInfor> orders = new ArrayList<>();
    private Context context = null;
    private LayoutInflater inflater = null;

    public BuyListAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself, so BuyListFragment hands over its own accumulating list;
     * notifyDataSetChanged redraws every row because no per-item change is tracked.
     */
    public void setOrders(List<OrderBuyListInfor> orders){
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BuyListHolder holder, int position) {
        if(orders.size()!=0){
            OrderBuyListInfor infor = orders.get(position);
            holder.tvReview.setText(infor.getOrderStatusName());
            holder.tvBuyListTime.setText(infor.getOperDate());
            holder.tvProductDetails.setText(infor.getProductDetails());
            // The listener is replaced on every bind, so a recycled row opens the order it
            // currently shows; the order id goes under PurchasingInfo and the buy state under
            // PayState.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, PurchasingInfoActivity.class);
                intent.putExtra("PurchasingInfo",infor.getOrderID());
                intent.putExtra("PayState",infor.getBuyState());
                context.startActivity(intent);
            });
        }
    }

    @Override
    public BuyListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_buy_list, parent, false);
        return new BuyListHolder(view);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class BuyListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBuyListTime)
        TextView tvBuyListTime;
        @BindView(R.id.tvReview)
        TextView tvReview;
        @BindView(R.id.tvProductDetails)
        TextView tvProductDetails;

        public BuyListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
