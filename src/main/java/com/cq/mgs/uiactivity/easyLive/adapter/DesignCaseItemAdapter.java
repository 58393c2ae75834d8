/*
 * Shows a list of DesignDetailInfo entries as design-case rows, each with a title, a count and an
 * image loaded through GlideUtil. RecyclerView calls onCreateViewHolder to inflate
 * list_item_design_case, ClassItemVH fills its fields through ButterKnife, and onBindViewHolder
 * copies one entry into them. The list is kept by reference from the caller, so changes to it
 * appear once the caller notifies the adapter. Taps are reported through DesignCaseClickListener
 * with the whole entry.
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
import com.cq.mgs.entity.easyLive.DesignDetailInfo;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

public class DesignCaseItemAdapter extends RecyclerView.Adapter<DesignCaseItemAdapter.ClassItemVH>{
    private Context context;
    private DesignCaseClickListener listener;
    private List<DesignDetailInfo> items;

    public DesignCaseItemAdapter(Context context, List<DesignDetailInfo> items, DesignCaseClickListener listener){
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public ClassItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_design_case, parent, false);
        return new ClassItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClassItemVH holder, int position) {
        DesignDetailInfo info = items.get(position);
        if (items != null) {
            // The title is the two name strings joined with no separator between them.
            holder.tvTitle.setText(info.getCommunityName()+info.getHouseTypeName());
            holder.tvFabulousNum.setText(String.valueOf(info.getFabulousNum()));
            GlideUtil.loadImage(context,info.getImgSrc(),holder.ivCaseImage);

            // The listener gets the entry captured when the row was bound, not one looked up again
            // at tap time; a holder whose adapter position is negative is no longer tied to an
            // item, so its tap is ignored.
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() < 0){
                    return;
                }
                if (listener != null){
                    listener.onItemClick(info);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface DesignCaseClickListener {
        void onItemClick(DesignDetailInfo info);
    }

    class ClassItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvFabulousNum)
        TextView tvFabulousNum;
        @BindView(R.id.ivCaseImage)
        ImageView ivCaseImage;

        ClassItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
