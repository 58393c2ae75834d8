/*
 * Shows photo thumbnails followed by one trailing add tile. getItemCount adds one slot for the
 * tile, getItemViewType gives the last position the add type, and onCreateViewHolder picks the
 * matching holder; both holders use the same layout and image view. Clicks go to
 * PhotoClickListener with the photo's index, or -1 for the add tile, and the listener is read when
 * the click happens.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

public final class PhotoReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Kept by reference from the constructor, so photos the caller adds appear after a notify call.
    */
   private List<String> photos;
   /**
    * Never assigned, so it stays 0 and always differs from addPhotoViewType, which is 1.
    */
   private int photoViewType;
   private final int addPhotoViewType = 1;
   private final Context context;
   private PhotoReleaseAdapter.PhotoClickListener listener;

   public final void setListener(PhotoReleaseAdapter.PhotoClickListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      // One extra slot for the add tile: 3 photos give 4 items, positions 0 to 2 for photos and 3
      // for the tile; an empty list gives only the tile.
      return this.photos.size() + 1;
   }

   // The last position holds the "add photo" item
   @Override
   public int getItemViewType(int position) {
      return position != this.getItemCount() - 1 ? this.photoViewType : this.addPhotoViewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
      // Photo holders load their image and report their position, which equals the index into
      // photos because the tile comes last; any other holder is the add tile, which gets the add
      // icon and reports -1.
      if (vh instanceof PhotoReleaseAdapter.PhotoViewHolder) {
         if (!this.photos.isEmpty()) {
            Context imageContext = this.context;
            String photo = this.photos.get(position);
            PhotoReleaseAdapter.PhotoViewHolder photoHolder = (PhotoReleaseAdapter.PhotoViewHolder)vh;
            GlideUtil.loadImageSimple(imageContext, photo, photoHolder.getImageView());
            photoHolder.getImageView().setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  PhotoReleaseAdapter.PhotoClickListener clickListener = PhotoReleaseAdapter.getListener(PhotoReleaseAdapter.this);
                  if (clickListener != null) {
                     clickListener.onPhotoClick(position);
                  }

               }
            });
         }
      } else {
         ((PhotoReleaseAdapter.AddPhotoViewHolder)vh).getImageView().setImageResource(R.drawable.icon_add_evalution_release);
         ((PhotoReleaseAdapter.AddPhotoViewHolder)vh).getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               PhotoReleaseAdapter.PhotoClickListener clickListener = PhotoReleaseAdapter.getListener(PhotoReleaseAdapter.this);
               if (clickListener != null) {
                  clickListener.onPhotoClick(-1);
               }

            }
         });
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
      // RecyclerView passes the value from getItemViewType as the second argument, and it is
      // compared with photoViewType to choose the holder type.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_evaluation_release, viewGroup, false);
      return position == this.photoViewType ? new PhotoReleaseAdapter.PhotoViewHolder(view) : new PhotoReleaseAdapter.AddPhotoViewHolder(view);
   }

   /**
    * Static accessor the click handlers use to read the listener at click time.
    */
   public static final PhotoReleaseAdapter.PhotoClickListener getListener(PhotoReleaseAdapter adapter) {
      return adapter.listener;
   }

   public PhotoReleaseAdapter(Context context, List<String> list) {
      super();
      this.context = context;
      this.photos = list;
   }

   public interface PhotoClickListener {
      void onPhotoClick(int position);
   }

   /**
    * Holds the image view of the add tile, from the same layout and id as a photo row.
    */
   public static final class AddPhotoViewHolder extends RecyclerView.ViewHolder {
      private final ImageView imageView;

      public final ImageView getImageView() {
         return this.imageView;
      }

      public AddPhotoViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.imEvaluationRelease);
         this.imageView = (ImageView)view;
      }
   }

   /**
    * Holds the image view that receives a photo thumbnail.
    */
   public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
      private final ImageView imageView;

      public final ImageView getImageView() {
         return this.imageView;
      }

      public PhotoViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.imEvaluationRelease);
         this.imageView = (ImageView)view;
      }
   }
}
