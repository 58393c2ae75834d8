/*
 * Backs a RecyclerView of feedback types in which one row at a time shows a checked CheckBox. Each
 * bind labels the row's CheckBox with the entity's item name and checks it only when the row's
 * position equals selectedPosition. A tap stores the row's position and redraws every row, so the
 * box that was checked before is cleared. Callers read the choice through getSelectedPosition.
 */
package com.cq.mgs.uiactivity.setting.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.feedback.FeedBackTypeEntity;

import java.util.ArrayList;

public final class FeedBackTypeAdapter extends RecyclerView.Adapter<FeedBackTypeAdapter.FeedBackTypeViewHolder> {
   /**
    * Index into feedBackTypes of the chosen type; it starts at 0, so the first row is checked
    * before any tap.
    */
   private int selectedPosition;
   private ArrayList<FeedBackTypeEntity> feedBackTypes;

   public FeedBackTypeAdapter(ArrayList<FeedBackTypeEntity> mTypes) {
      super();
      feedBackTypes = mTypes;
   }

   public final int getSelectedPosition() {
      return this.selectedPosition;
   }

   @Override
   public void onBindViewHolder(FeedBackTypeViewHolder holder, int position) {
      FeedBackTypeEntity feedBackType = this.feedBackTypes.get(position);
      CheckBox checkBox = (CheckBox)holder.itemView.findViewById(ViewIds.cbFeedBackType);
      checkBox.setText(feedBackType.getItemName());
      checkBox = (CheckBox)holder.itemView.findViewById(ViewIds.cbFeedBackType);
      checkBox.setChecked(this.selectedPosition == position);
      // Tapping an item makes it the single selected one
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            if (FeedBackTypeAdapter.this.getSelectedPosition() != holder.getAdapterPosition()) {
               FeedBackTypeAdapter.this.setSelectedPosition(holder.getAdapterPosition());
               // A full redraw is needed because the old selected row must be rebound to uncheck
               // its box, and its position was just overwritten.
               FeedBackTypeAdapter.this.notifyDataSetChanged();
            }
         }
      });
   }

   @Override
   public FeedBackTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_feed_back_type, parent, false);
      return new FeedBackTypeViewHolder(view);
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   @Override
   public int getItemCount() {
      return feedBackTypes.size();
   }

   public final class FeedBackTypeViewHolder extends RecyclerView.ViewHolder {
      public FeedBackTypeViewHolder(View itemView) {
         super(itemView);
      }
   }
}
