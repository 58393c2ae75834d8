/*
 * Loads a list of image addresses into rows and reports taps with the row's index, its address and
 * the tapped view. onCreateViewHolder inflates the row, and ImageViewHolder finds and caches its
 * ImageView once. onBindViewHolder loads the address into that ImageView through GlideUtil and
 * attaches the click listener to the ImageView rather than to the whole row.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.util.GlideUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

/**
 * 图片列表适配器.
 *
 * @property images     图片地址列表
 * @property context    上下文
 * @property listener   点击监听器
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * 评论图片展示.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.imageView);
            imageView = (ImageView) found;
        }

        public final ImageView getImageView() {
            return imageView;
        }
    }

    private Context context;
    private ArrayList<String> images;
    private Function3<? super Integer, ? super String, ? super View, Unit> listener;

    public ImageAdapter(Context context, ArrayList<String> images, Function3<? super Integer, ? super String, ? super View, Unit> listener) {
        super();
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    /**
     * Narrows the stored wildcard function type so it can be invoked with an Integer, a String and
     * a View; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public final Function3<Integer, String, View, Unit> getListener() {
        return (Function3<Integer, String, View, Unit>) listener;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        GlideUtil.loadImageSimple(this.context, images.get(position), holder.getImageView());
        holder.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The index and address come from the position captured at bind time, and the
                // tapped ImageView itself is passed as the third argument.
                getListener().invoke(position, images.get(position), it);
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_comment_image_show, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
