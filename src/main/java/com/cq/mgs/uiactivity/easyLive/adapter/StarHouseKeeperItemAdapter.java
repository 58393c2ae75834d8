/*
 * Shows DesignInfo entries as rows of list_item_star_house_keeper with a name, an introduction and
 * the same drawable on every row. onCreateViewHolder inflates the row, ClassItemVH fills its
 * fields through ButterKnife, and onBindViewHolder copies one entry in and sets the tap handler. A
 * tap passes only the entry's ID string to StarHouseKeeperClickListener. The list is kept by
 * reference from the caller.
 */
package com.cq.mgs.uiactivity.easyLive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.easyLive.DesignInfo;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

public class StarHouseKeeperItemAdapter extends RecyclerView.Adapter<StarHouseKeeperItemAdapter.ClassItemVH>{
    private Context context;
    private StarHouseKeeperClickListener listener;
    private List<DesignInfo> items;

    public StarHouseKeeperItemAdapter(Context context, List<DesignInfo> items, StarHouseKeeperClickListener listener){
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public ClassItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_star_house_keeper, parent, false);
        return new ClassItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClassItemVH holder, int position) {
        DesignInfo info = items.get(position);
        if (items != null) {
            holder.tvName.setText(info.getName());
            holder.tvIntroduce.setText(info.getIntroduce());
            // The image does not come from the entry: each row loads the icon_house_keeper
            // resource through GlideUtil.
            GlideUtil.loadResource(context, R.drawable.icon_house_keeper,holder.ivImage);

            // The handler uses the entry captured at bind time and does nothing when the holder's
            // adapter position is negative, so a tap on a row that is no longer tied to an item is
            // dropped.
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() < 0){
                    return;
                }
                if (listener != null){
                    listener.onItemClick(info.getID());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface StarHouseKeeperClickListener {
        void onItemClick(String id);
    }

    class ClassItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMainExample)
        ImageView ivImage;
        @BindView(R.id.tvDesignerName)
        TextView tvName;
        @BindView(R.id.tvDesignerIntroduce)
        TextView tvIntroduce;

        ClassItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
