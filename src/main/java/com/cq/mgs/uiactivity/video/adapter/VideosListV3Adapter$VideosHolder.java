/*
 * Holds the views of one video list item, an image and three text views, which butterknife fills
 * from the item layout using the ids in the annotations.
 */
package com.cq.mgs.uiactivity.video.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cq.mgs.R;

class VideosListV3Adapter$VideosHolder extends RecyclerView.ViewHolder {
     @BindView(R.id.videoImageIV)
     ImageView videoImageIV;
     @BindView(R.id.goodCountTV)
     TextView goodCountTV;
     @BindView(R.id.textView42)
     TextView textView42;
     @BindView(R.id.videoDescriptionTV)
     TextView videoDescriptionTV;


    protected VideosListV3Adapter$VideosHolder() {
        super(null);
    }
}
