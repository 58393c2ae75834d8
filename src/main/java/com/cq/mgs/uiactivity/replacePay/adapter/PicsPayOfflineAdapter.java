/*
 * Binds payment pictures into rows, one row per string in the caller's list. A null or empty
 * string renders a grey placeholder with the tap hint visible. A non-empty string is loaded as an
 * image, and the delete label is shown instead. Taps on either view go to the listener with the
 * row's current adapter position, so the owner edits the list and notifies the adapter itself.
 */
package com.cq.mgs.uiactivity.replacePay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;

public class PicsPayOfflineAdapter extends RecyclerView.Adapter<PicsPayOfflineAdapter.PicPayOfflineVH> {

    private Context context;
    /**
     * Kept by reference, not copied, so changes the owner makes to its list appear after the owner
     * calls a notify method.
     */
    private ArrayList<String> pics;
    private OnPicActionListener listener;


    public PicsPayOfflineAdapter(@NonNull Context context,@NonNull ArrayList<String> pics, OnPicActionListener listener) {
        this.context = context;
        this.pics = pics;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull PicPayOfflineVH holder, int position) {

        String url = pics.get(position);
        // Both branches set both visibilities because a recycled holder still carries the state of
        // the row it showed before.
        if (url == null || url.length() == 0) {// 填充空白图
            holder.picImageIV.setImageResource(R.color.grey_bg);
            holder.clickHintTV.setVisibility(View.VISIBLE);
            holder.delPicTV.setVisibility(View.GONE);

        } else {// 填充实际图片
            GlideUtil.loadImageSimple(context, url, holder.picImageIV);
            holder.clickHintTV.setVisibility(View.GONE);
            holder.delPicTV.setVisibility(View.VISIBLE);

        }

        // The position is read when the click happens rather than taken from the bind-time
        // position, so it stays right after inserts or removals. It can be
        // RecyclerView.NO_POSITION while a change is pending.
        holder.delPicTV.setOnClickListener((View v)->{
            if (listener != null)
                listener.onPicDelete(holder.getAdapterPosition());
        });

        holder.picImageIV.setOnClickListener((View v)->{
            if (listener != null)
                listener.onPicClick(holder.getAdapterPosition());
        });

    }

    @NonNull
    @Override
    public PicPayOfflineVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.listview_item_pay_offline_picture, parent, false);

        return new PicPayOfflineVH(itemView);
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }


    class PicPayOfflineVH extends RecyclerView.ViewHolder {
        @BindView(R.id.picImageIV)
        ImageButton picImageIV;

        @BindView(R.id.delPicTV)
        TextView delPicTV;

        @BindView(R.id.clickHintTV)
        TextView clickHintTV;

        PicPayOfflineVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


    // action callbacks
    public interface OnPicActionListener{
        void onPicDelete(int position);
        void onPicClick(int position);
    }

}
