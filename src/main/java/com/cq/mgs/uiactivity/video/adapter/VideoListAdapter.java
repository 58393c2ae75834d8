/*
 * Shows a list of VideoInfo items, each row with its thumbnail, like count and title, and reports
 * row taps to a Kotlin callback with the tapped row's adapter position. The adapter only looks up
 * the item for a position and hands it, together with the callback, to the holder's bind.
 */
package com.cq.mgs.uiactivity.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.videov3.VideoInfo;
import com.cq.mgs.util.GlideUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * 描述：影音总表列表
 */
public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder> {
    private Context context;
    /**
     * Receives the adapter position of a tapped row; its Unit result is ignored.
     */
    private Function1<? super Integer, Unit> itemClick;
    private ArrayList<VideoInfo> videoList;

    public VideoListAdapter(Context context, ArrayList<VideoInfo> videoList, Function1<? super Integer, Unit> itemClick) {
        this.context = context;
        this.videoList = videoList;
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListViewHolder videosVH, int position) {
        videosVH.bind(context, videoList.get(position), itemClick);
    }

    @NonNull
    @Override
    public VideoListViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_video_list, group, false);
        return new VideoListViewHolder(view);
    }

    public static final class VideoListViewHolder extends RecyclerView.ViewHolder {

        public VideoListViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Each bind replaces the row's click listener, so a recycled row reports only for the item
         * it currently shows.
         */
        public void bind(Context context, VideoInfo item, final Function1<? super Integer, Unit> itemClick) {
            GlideUtil.loadImage(context, item.getImageUrl(), itemView.findViewById(ViewIds.videoImageIV));
            TextView goodCountTV = itemView.findViewById(ViewIds.goodCountTV);
            goodCountTV.setText(String.valueOf(item.getLikesNum()));

            TextView videoDescriptionTV = itemView.findViewById(ViewIds.videoDescriptionTV);
            videoDescriptionTV.setText(item.getVideoTitle());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time through getAdapterPosition, so it reflects
                    // moves since the row was bound and not the position the row had at binding.
                    itemClick.invoke(getAdapterPosition());
                }
            });
        }
    }
}
