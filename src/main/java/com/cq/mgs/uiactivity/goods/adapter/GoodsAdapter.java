/*
 * Fills a RecyclerView with shipping-goods rows. setShips swaps in a new list and redraws every
 * row, and onCreateViewHolder inflates one row layout per holder. onBindViewHolder writes the
 * route, ship number, goods, date, tonnage and contact of the ShipData at that position into the
 * holder's views. Tapping a row's tvWangLoad view opens MessageActivity with that row's ShipData
 * under the "shipgoods" extra. The one context passed to the constructor serves the inflater, the
 * string resources and the activity start.
 */
package com.cq.mgs.uiactivity.goods.adapter;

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
import com.cq.mgs.entity.goods.ShipData;
import com.cq.mgs.uiactivity.goods.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 until setShips is called.
     */
    private List<ShipData> ships = new ArrayList<>();

    public GoodsAdapter(Context mContext) {
        this.context = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setShips(List<ShipData> ships) {
        // The caller's list is kept by reference, so later changes to it are not announced to the
        // RecyclerView until another notify call.
        this.ships = ships;
        notifyDataSetChanged();
    }



    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.listview_item_goods, viewGroup, false);
        return new GoodsHolder(view);
    }

    @Override
    public int getItemCount() {
        return ships.size();
    }

    @Override
    public void onBindViewHolder(GoodsHolder goodsHolder, int position) {
        if (ships == null) return;
        ShipData shipData = ships.get(position);
        StringBuilder shipArea = new StringBuilder();
        // Joins origin and destination with a hyphen; for example, origin A and destination B give
        // "A-B".
        shipArea.append(shipData.getOrigin()).append("-").append(shipData.getDestination());
        goodsHolder.tvShipArea.setText(shipArea.toString());
        // Each formatted line takes its pattern from string resources, with the row value as the
        // single argument.
        goodsHolder.tvShipNum.setText(String.format(context.getResources().getString(R.string.text_ship_num), shipData.getShipNO()));
        goodsHolder.tvGoods.setText(String.format(context.getResources().getString(R.string.text_goods), shipData.getGoods()));
        String date;
        // Only the exact string "1" selects the fixed label; any other value shows getShipDate
        // instead.
        if (shipData.getIsAnytime().equals("1")) {
            date = "随时";
        } else {
            date = shipData.getShipDate();
        }
        goodsHolder.tvData.setText(String.format(context.getResources().getString(R.string.text_data), date));
        goodsHolder.tvTonnage.setText(String.format(context.getResources().getString(R.string.text_tonnage), shipData.getTonnage()));
        StringBuilder numMobile = new StringBuilder();
        // The contact name and phone are separated by two spaces.
        numMobile.append(shipData.getLinkMan()).append("  ").append(shipData.getLinkPhone());
        goodsHolder.tvNumeMobile.setText(numMobile.toString());
        // tvUpImg is hidden on every row of this list.
        goodsHolder.tvUpImg.setVisibility(View.GONE);
        // The listener is set again on every bind, so a reused holder's click carries the ShipData
        // it now shows, not a row it displayed before.
        goodsHolder.tvWangLoad.setOnClickListener(v -> {
            if(this.ships == null) return;
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra("shipgoods", shipData);
            context.startActivity(intent);
        });
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvShipArea)
        TextView tvShipArea;
        @BindView(R.id.tvShipNum)
        TextView tvShipNum;
        @BindView(R.id.tvGoods)
        TextView tvGoods;
        @BindView(R.id.tvData)
        TextView tvData;
        @BindView(R.id.tvTonnage)
        TextView tvTonnage;
        @BindView(R.id.tvNumeMobile)
        TextView tvNumeMobile;
        @BindView(R.id.tvWangLoad)
        TextView tvWangLoad;
        @BindView(R.id.tvUpImg)
        TextView tvUpImg;
        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
