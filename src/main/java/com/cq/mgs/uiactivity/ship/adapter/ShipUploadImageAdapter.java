/*
 * Shows one slot per path string. A filled slot displays its image with a delete link, and an
 * empty slot shows a grey placeholder with a hint. Taps on the picture or the delete link go to
 * OnPicActionListener as adapter positions. The adapter never edits the list, so the caller
 * changes it and refreshes the adapter.
 */
package com.cq.mgs.uiactivity.ship.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;

public final class ShipUploadImageAdapter extends RecyclerView.Adapter<ShipUploadImageAdapter.PicViewHolder> {
    /**
     * Owned by the caller. Additions and deletions have to be made there and followed by a notify
     * call before the rows change.
     */
    private final ArrayList<String> picPaths;
    /**
     * Final but may still be null, so both click handlers check it.
     */
    private final OnPicActionListener listener;
    private final Context context;

    @Override
    public ShipUploadImageAdapter.PicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_ship_upload_image, viewGroup, false);
        return new ShipUploadImageAdapter.PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShipUploadImageAdapter.PicViewHolder viewHolder, int i) {
        String picPath = this.picPaths.get(i);
        viewHolder.bind(this.context, picPath);
    }

    @Override
    public int getItemCount() {
        return this.picPaths.size();
    }

    public ShipUploadImageAdapter(Context context, ArrayList<String> picPaths, OnPicActionListener listener) {
        super();
        this.context = context;
        this.picPaths = picPaths;
        this.listener = listener;
    }

    public final class PicViewHolder extends RecyclerView.ViewHolder {
        private TextView clickHintText;
        private TextView delPicText;
        private ImageButton picImage;

        public PicViewHolder(View itemView) {
            super(itemView);
            TextView textView = (TextView)itemView.findViewById(ViewIds.clickHintTV);
            this.clickHintText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.delPicTV);
            this.delPicText = textView;
            ImageButton button = (ImageButton)itemView.findViewById(ViewIds.picImageIV);
            this.picImage = button;

        }

        public final void bind(Context context, String picPath) {
            // An empty path marks a free slot that still waits for a picture
            if (picPath.length() > 0) {
                GlideUtil.loadImageSimple(context, picPath, this.picImage);
                this.clickHintText.setVisibility(8);
                this.delPicText.setVisibility(0);
            } else {
                // Setting the placeholder here also clears any picture that an earlier filled slot
                // left in a recycled button.
                this.picImage.setImageResource(R.color.grey_bg);
                this.clickHintText.setVisibility(0);
                this.delPicText.setVisibility(8);
            }

            // Because the link is GONE for empty slots, only filled slots can raise onDeleteClick.
            this.delPicText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnPicActionListener actionListener = ShipUploadImageAdapter.this.listener;
                    if (actionListener != null) {
                        // getAdapterPosition is read when the tap happens rather than taken from
                        // the bind index, so the reported slot stays correct after earlier rows
                        // move. It is RecyclerView.NO_POSITION (-1) while the holder's position is
                        // unknown.
                        actionListener.onDeleteClick(PicViewHolder.this.getAdapterPosition());
                    }

                }
            });
            // Taps on the picture reach onPicClick for empty and filled slots alike, and the
            // caller tells them apart by the path at that position.
            this.picImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnPicActionListener actionListener = ShipUploadImageAdapter.this.listener;
                    if (actionListener != null) {
                        actionListener.onPicClick(PicViewHolder.this.getAdapterPosition());
                    }

                }
            });
        }
    }

    public interface OnPicActionListener {
        void onPicClick(int position);

        void onDeleteClick(int position);
    }
}
