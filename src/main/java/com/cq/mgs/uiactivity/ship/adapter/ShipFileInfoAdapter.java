/*
 * Lists ship file thumbnails in a RecyclerView and opens a full view when a row is tapped. The
 * adapter's fixed type decides the target: type 2 starts ShipVideoPlayerActivity and any other
 * value starts ImageOnlyActivity, while type 1 also hides the play icon. Each row loads getTempSrc
 * as its thumbnail, and the tap passes getImgSrc as the "url" extra.
 */
package com.cq.mgs.uiactivity.ship.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.customview.SquareView;
import com.cq.mgs.entity.ship.ShipDateImg;
import com.cq.mgs.uiactivity.other.ImageOnlyActivity;
import com.cq.mgs.uiactivity.ship.ShipVideoPlayerActivity;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShipFileInfoAdapter extends RecyclerView.Adapter<ShipFileInfoAdapter.ImgHolder> {
    private Context context;
    private List<ShipDateImg> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Set once in the constructor, so every row of one adapter behaves the same way.
     */
    private int type;

    public ShipFileInfoAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ShipDateImg> data) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ImgHolder holder, int position) {
        if (dataList.size() > 0) {

            ShipDateImg info = dataList.get(position);
            if (type == 1) {
                // Because type never changes, a recycled holder never needs the icon made visible
                // again.
                holder.imPlay.setVisibility(View.GONE);
            }

            GlideUtil.loadImageSimple(context,info.getTempSrc(),holder.ivImageVideo);
            // The lambda captures this row's info, so rebinding a recycled view replaces the
            // listener with one for the new item.
            holder.itemView.setOnClickListener(v -> {
                Intent intent;
                if (type == 2){
                   intent = new Intent(context, ShipVideoPlayerActivity.class);
                }else{
                     intent = new Intent(context, ImageOnlyActivity.class);
                }
                intent.putExtra("url",info.getImgSrc());
                context.startActivity(intent);
            });
        }
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_ship_file_info, parent, false);
        return new ImgHolder(view);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImageVideo)
        SquareView ivImageVideo;
        @BindView(R.id.imShipFileInfo)
        ImageView imShipFileInfo;
        @BindView(R.id.imPlay)
        ImageView imPlay;

        public ImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
