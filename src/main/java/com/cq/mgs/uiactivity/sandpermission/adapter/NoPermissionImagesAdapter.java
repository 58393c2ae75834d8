/*
 * Loads each URL of the given list into a single-image row and passes a row tap to an optional
 * Kotlin function, together with the bound position. The list is kept by reference, so the owner
 * changes it and then notifies the adapter.
 */
package com.cq.mgs.uiactivity.sandpermission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.util.GlideUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class NoPermissionImagesAdapter extends RecyclerView.Adapter<NoPermissionImagesAdapter.ImageViewHolder> {
    private Context context;
    private ArrayList<String> images;
    /**
     * May be null, in which case taps on images are ignored.
     */
    private Function1<? super Integer, Unit> onImageClick;

    public NoPermissionImagesAdapter(@NotNull Context context, @NotNull ArrayList<String> images, @Nullable Function1<? super Integer, Unit> onImageClick) {
        super();
        this.context = context;
        this.images = images;
        this.onImageClick = onImageClick;
    }

    @Nullable
    public final Function1<Integer, Unit> getOnImageClick() {
        // The cast drops the wildcard so the click handler can call invoke with an Integer.
        return (Function1<Integer, Unit>) this.onImageClick;
    }

    @NotNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_images_no_permission_sand, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull ImageViewHolder holder, final int position) {
        // Each bind sets a new click listener, replacing the one left from the holder's previous
        // row.
        GlideUtil.loadImageSimple(this.context, this.images.get(position), holder.getImageView());
        holder.getImageView().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Function1<Integer, Unit> onImageClick = NoPermissionImagesAdapter.this.getOnImageClick();
                if (onImageClick != null) {
                    // The position here is the one captured when the row was bound, not one read
                    // when the tap happens.
                    onImageClick.invoke(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        @NotNull
        public final ImageView getImageView() {
            return this.imageView;
        }

        public ImageViewHolder(@NotNull View itemView) {
            super(itemView);
            // If the layout has no view with this id, imageView stays null. If the view is not an
            // ImageView, the cast throws when the holder is created.
            View view = itemView.findViewById(R.id.imageView);
            this.imageView = (ImageView) view;
        }
    }
}
