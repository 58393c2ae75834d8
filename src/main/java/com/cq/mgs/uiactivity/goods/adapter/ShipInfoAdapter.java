/*
 * Lists BoatInfo entries in a RecyclerView using a ticket-list row layout. The ship name goes into
 * the company-name view and the contact plus phone into the taxpayer-number view, and the default
 * marker is hidden. Tapping a row reports its BoatInfo to the listener given to
 * setOnItemClickListener, if there is one. Tapping the settings area opens EditShipInfoActivity
 * with the boat's FlowNO. setBoatInfos replaces the whole list and redraws it.
 */
package com.cq.mgs.uiactivity.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.goods.BoatInfo;
import com.cq.mgs.uiactivity.goods.addshipmessage.EditShipInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class ShipInfoAdapter extends RecyclerView.Adapter<ShipInfoAdapter.ShipInfoHolder> {


   private List<BoatInfo> boatInfos = new ArrayList<>();
   private  Context mContext;
   private LayoutInflater inflater;

    public ShipInfoAdapter(Context context ) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setBoatInfos(List<BoatInfo> boatInfos) {
        this.boatInfos = boatInfos;
        notifyDataSetChanged();
    }

    @Override
    public ShipInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_item_ticket_list, parent, false);
        return new ShipInfoHolder(view);
    }
    /**
     * Null until setOnItemClickListener runs, and row taps are ignored while it is null. It is
     * read at tap time, so a listener set after binding still applies to rows already shown.
     */
    private OnItemClickListener2 listener = null;
    @Override
    public void onBindViewHolder(ShipInfoHolder holder, int position) {

        BoatInfo boatInfo = boatInfos.get(position);

        holder.tv_company_name.setText(boatInfo.getShipName());
        // The contact name and phone are joined by one space.
        holder.tv_taxpayer_number.setText(boatInfo.getLinkMan() + " " + boatInfo.getLinkPhone() );
        holder.tv_default.setVisibility(View.GONE);

        // Rebound on each bind so a reused holder reports the BoatInfo it currently shows.
        holder.itemView.setOnClickListener(view -> {
            if(listener != null) listener.onItemClick(boatInfo);
        });
        holder.ll_ticketlist_setting.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, EditShipInfoActivity.class);
            // This key must match the one EditShipInfoActivity reads in init to load the boat.
            intent.putExtra("FlowNO", boatInfo.getFlowNO());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return boatInfos.size();
    }

    class ShipInfoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_taxpayer_number)
        TextView tv_taxpayer_number;
        @BindView(R.id.tv_default)
        TextView tv_default;

        @BindView(R.id.ll_ticketlist_setting)
        LinearLayout ll_ticketlist_setting;


        ShipInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(BoatInfo boatInfo);
    }
}
