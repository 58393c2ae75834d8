/*
 * Shows order items in a RecyclerView for review, each row with a name, an image and an action
 * label whose text, background and color depend on the item's getIsShowAppraise flag.
 * onCreateViewHolder inflates a row and caches its three views in EvaluationViewHolder, and
 * onBindViewHolder fills them and attaches a click handler. A click reaches the registered
 * EvaluationClickListener only for items whose flag is true. The listener is looked up when the
 * click happens, so it can be set or replaced after rows are bound.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;

public final class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.EvaluationViewHolder> {
   private final Context context;
   /**
    * Kept by reference from the constructor, not copied, so changes the caller makes to this list
    * appear only after a notify call.
    */
   private ArrayList<OrderItems> items;
   private EvaluationAdapter.EvaluationClickListener evaluationListener;

   public final void setEvaluationListener(EvaluationAdapter.EvaluationClickListener listenerEvaluation) {
      this.evaluationListener = listenerEvaluation;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(EvaluationAdapter.EvaluationViewHolder vh, int i) {
      Object element = this.items.get(i);
      final OrderItems item = (OrderItems)element;
      vh.getNameView().setText(item.getProductDescription());
      // The image load is skipped when the URL is null or empty.
      if (!TextUtils.isEmpty(item.getProductImg())) {
         GlideUtil.loadPlaceholder(this.context, item.getProductImg(), vh.getIconView());
      }

      Resources resources;
      int colorId;
      // A false flag gives the grey-stroke background and the line color, and a true flag gives
      // the red-stroke background and red_1; both branches then share the single setTextColor call
      // below.
      if (!item.getIsShowAppraise()) {
         vh.getActionView().setText("已评价");
         vh.getActionView().setBackgroundResource(R.drawable.selector_white_solid_grey_stroke_corner_25dp);
         resources = this.context.getResources();
         colorId = R.color.line;
      } else {
         vh.getActionView().setText("评价");
         vh.getActionView().setBackgroundResource(R.drawable.selector_white_solid_red_stroke_corner_25dp);
         resources = this.context.getResources();
         colorId = R.color.red_1;
      }

      vh.getActionView().setTextColor(ResourcesCompat.getColor(resources, colorId, this.context.getTheme()));
      vh.getActionView().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The flag is read again at click time, so an item whose flag became false after
            // binding no longer triggers the listener.
            if (item.getIsShowAppraise()) {
               EvaluationAdapter.EvaluationClickListener clickListener = EvaluationAdapter.getEvaluationListener(EvaluationAdapter.this);
               if (clickListener != null) {
                  clickListener.onEvaluationClick(item);
               }
            }

         }
      });
   }

   @Override
   public EvaluationAdapter.EvaluationViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_evaluation, viewGroup, false);
      return new EvaluationAdapter.EvaluationViewHolder(view);
   }

   /**
    * Static accessor the anonymous click handler uses to read the current listener field when the
    * click happens.
    */
   public static final EvaluationAdapter.EvaluationClickListener getEvaluationListener(EvaluationAdapter adapter) {
      return adapter.evaluationListener;
   }

   public EvaluationAdapter(Context context, ArrayList<OrderItems> items) {
      super();
      this.context = context;
      this.items = items;
   }

   public interface EvaluationClickListener {
      void onEvaluationClick(OrderItems item);
   }

   /**
    * Looks up the image, name and action views of listview_item_evaluation once, so binding a
    * recycled row needs no findViewById calls.
    */
   public static final class EvaluationViewHolder extends RecyclerView.ViewHolder {
      ImageView iconView;
      TextView nameView;
      TextView actionView;

      public final ImageView getIconView() {
         return this.iconView;
      }

      public final TextView getNameView() {
         return this.nameView;
      }

      public final TextView getActionView() {
         return this.actionView;
      }

      public EvaluationViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.iconEvaluation);
         this.iconView = (ImageView)view;
         view = itemView.findViewById(R.id.tvEvaluationName);
         this.nameView = (TextView)view;
         view = itemView.findViewById(R.id.tvSetEvaluation);
         this.actionView = (TextView)view;
      }
   }
}
