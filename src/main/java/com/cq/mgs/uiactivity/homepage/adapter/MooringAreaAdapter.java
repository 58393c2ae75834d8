/*
 * RecyclerView adapter for choosing one mooring area (store) from a list. Each row shows the
 * store's name, address and image, plus a checkbox tied to the entity's selected flag. Tapping a
 * row or its checkbox rewrites the selected flags across the whole list, tells the
 * OnAreaSelectedListener which position was tapped, and redraws every row. The selection state
 * lives in the entities themselves.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.homepage.MooringAreaEntity;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;

/**
 * 停泊区域
 */
public class MooringAreaAdapter extends RecyclerView.Adapter<MooringAreaAdapter.MooringVH> {

    private Context context;
    private OnAreaSelectedListener listener;
    /**
     * Held by reference. The adapter writes selected flags straight into these entities, and the
     * caller sees those changes.
     */
    private ArrayList<MooringAreaEntity> areas;

    public MooringAreaAdapter(Context context, OnAreaSelectedListener listener, ArrayList<MooringAreaEntity> areas) {
        this.context = context;
        this.listener = listener;
        this.areas = areas;
    }

    @Override
    public void onBindViewHolder(@NonNull MooringVH holder, int position) {
        MooringAreaEntity area = areas.get(position);
        if (null != area) {
            holder.storeNameTV.setText(area.getStoreName());
            holder.storeAddressTV.setText(area.getAddress());
            GlideUtil.loadImage(context, area.getImg(), holder.storeImgIV);
            // The checkbox is set from the entity on every bind, so its state always follows the
            // data after a redraw.
            holder.areaSelectCB.setChecked(area.getSelected());
            holder.itemView.setOnClickListener(view -> {
                // 重新设置状态
                for (int i = 0; i < areas.size(); i++) {
                    MooringAreaEntity _area = areas.get(i);
                    if (holder.getAdapterPosition() == i) {
                        _area.setSelected(!_area.getSelected());
                    } else {
                        _area.setSelected(false);
                    }
                }
                // The listener is called without a null check, so it must be provided. It receives
                // the tapped position even when that tap just deselected the area.
                listener.onAreaSelected(holder.getAdapterPosition());
                // A full refresh rebinds every row, so all checkboxes show the rewritten flags.
                notifyDataSetChanged();
            });
            holder.areaSelectCB.setOnClickListener(v -> {
                // Sends checkbox taps through the row's click handler. Whatever toggle the
                // checkbox made on its own is replaced by the rebind that follows.
                holder.itemView.performClick();
            });
        }
    }

    @NonNull
    @Override
    public MooringVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_mooring_areas, parent, false);
        return new MooringVH(view);
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    class MooringVH extends RecyclerView.ViewHolder {

        @BindView(R.id.storeImgIV)
        ImageView storeImgIV;
        @BindView(R.id.areaSelectCB)
        CheckBox areaSelectCB;
        @BindView(R.id.storeNameTV)
        TextView storeNameTV;
        @BindView(R.id.storeAddressTV)
        TextView storeAddressTV;

        MooringVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 停泊区域选择监听
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(int selectedPosition);
    }
}
