/*
 * Shows boat owner entries in a RecyclerView and reports which row was tapped. onCreateViewHolder
 * inflates the row layout. onBindViewHolder fills the row through BoatViewHolder.bind and attaches
 * a click listener that passes the row's adapter position to the callback. The list passed in is
 * held by reference, so its current size sets the row count.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.goods.BoatInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * 船主列表适配器
 *
 * @property context        上下文
 * @property mBoatList      船主信息列表
 * @property onClick        点击回调
 */
public final class BoatAdapter extends RecyclerView.Adapter<BoatAdapter.BoatViewHolder> {
    private Context context;
    private ArrayList<BoatInfo> boats;
    private Function1<? super Integer, Unit> onClick;

    public BoatAdapter(Context context, ArrayList<BoatInfo> mBoatList, Function1<? super Integer, Unit> onClick) {
        super();
        this.context = context;
        this.boats = mBoatList;
        this.onClick = onClick;
    }

    /**
     * Narrows the stored wildcard function type to Function1<Integer, Unit> so it can be invoked
     * with a boxed position; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public final Function1<Integer, Unit> getOnClick() {
        return (Function1<Integer, Unit>) onClick;
    }

    @Override
    public void onBindViewHolder(BoatViewHolder holder, int position) {
        holder.bind(this.context, this.boats.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads the holder's position when the tap happens, not the position given at bind
                // time, so a row that has moved since binding reports where it is now.
                getOnClick().invoke(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public BoatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_create_order_boat, parent, false);
        return new BoatViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.boats.size();
    }

    public static final class BoatViewHolder extends RecyclerView.ViewHolder {
        public BoatViewHolder(View view) {
            super(view);
        }

        public final void bind(Context context, BoatInfo boatInfo) {
            TextView ownerNameView = (TextView) itemView.findViewById(ViewIds.tvBoatOwnerName);
            ownerNameView.setText(boatInfo.getLinkMan());
            TextView ownerPhoneView = (TextView) itemView.findViewById(ViewIds.tvBoatOwnerPhone);
            ownerPhoneView.setText(boatInfo.getLinkPhone());
            TextView boatNameView = (TextView) itemView.findViewById(ViewIds.tvBoatName);
            // The ship name fills the placeholder of a format string resource, while the contact
            // name and phone are set as they are.
            String format = context.getString(R.string.text_hint_boat_name_s);
            String boatName = String.format(format, boatInfo.getShipName());
            boatNameView.setText(boatName);
        }
    }
}
