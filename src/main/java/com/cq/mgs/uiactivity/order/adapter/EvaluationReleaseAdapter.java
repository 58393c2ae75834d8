/*
 * Shows a RecyclerView of evaluation images followed by one trailing add cell. getItemViewType
 * marks the last position as the footer, and onCreateViewHolder picks the holder class from that
 * type. onBindViewHolder uses the holder class to decide what to do: an image holder loads the
 * image at that position, and the footer shows the add icon, whose click calls the registered
 * AddListener. The image list belongs to the caller and is read at each bind.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared without a holder type because it serves two holder classes; binding tells them apart
 * with instanceof.
 */
public class EvaluationReleaseAdapter extends RecyclerView.Adapter {

    private List<String> images = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private AddListener listener;
    private int typeItem = 0;
    private int typeFooter = 1;

    public EvaluationReleaseAdapter(Context context, List<String> images) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.images = images;
    }

    /**
     * The listener is read only when the add cell is clicked, so it must be set before the first
     * click.
     */
    public void setAddListener(AddListener listener) {
        this.listener = listener;
    }

    public interface AddListener {
        void onAddClick();
    }

    @Override
    public int getItemCount() {
        // One extra position for the add cell, so an empty list still shows the add cell on its
        // own.
        return images.size() + 1;
    }

    // the last position is the "add" footer
    @Override
    public int getItemViewType(int position) {
        // With three images the count is 4, so position 3 is the footer and positions 0 to 2 index
        // the image list directly.
        if (position == getItemCount() - 1) {
            return typeFooter;
        } else {
            return typeItem;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            if (images.size() > 0) GlideUtil.loadImage(context, images.get(position), holder.imEvaluationRelease);
        } else {
            final FoothHolder holder = (FoothHolder) viewHolder;
            holder.imEvaluationRelease.setImageResource(R.drawable.icon_add_evalution_release);
            holder.imEvaluationRelease.setOnClickListener(view -> {
                listener.onAddClick();
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same layout; only the holder class differs, and that class is
        // what onBindViewHolder switches on.
        if (viewType == typeItem) {
            View view = inflater.inflate(R.layout.listview_item_evaluation_release, parent, false);
            return new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.listview_item_evaluation_release, parent, false);
            return new FoothHolder(view);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imEvaluationRelease)
        ImageView imEvaluationRelease;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FoothHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imEvaluationRelease)
        ImageView imEvaluationRelease;

        public FoothHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
