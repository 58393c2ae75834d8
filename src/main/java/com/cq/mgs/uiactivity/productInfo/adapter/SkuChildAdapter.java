/*
 * Shows one group of SKU spec options as check boxes, and each click leaves at most one of them
 * checked. A click toggles the tapped spec, unchecks the rest, reports the new state through
 * onAction, then calls the optional ActionCallback. Non-clickable specs are shown disabled and
 * unchecked. The checked state is stored on the ItemSkuSpecEntity objects themselves, so the
 * caller reads selections from them.
 */
package com.cq.mgs.uiactivity.productInfo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.choose.ActionCallback;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkuChildAdapter extends RecyclerView.Adapter<SkuChildAdapter.SkuViewHolder> {

    private Context context;
    private ArrayList<ItemSkuSpecEntity> skuList;
    private ActionCallback listener;
    /**
     * Gets the tapped spec's checked state after the toggle: true when it became selected, false
     * when it was cleared.
     */
    private Function1<? super Boolean, Unit> onAction;

    public SkuChildAdapter(Context context, ActionCallback listener, Function1<? super Boolean, Unit> onAction) {
        this.context = context;
        this.listener = listener;
        this.onAction = onAction;

        skuList = new ArrayList<>();
    }

    //region * override func

    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, int position) {
        ItemSkuSpecEntity sku = skuList.get(position);
        holder.getCheckBox().setText(sku.getName());

        // unavailable specs are shown struck through
        if (sku.isClickable()) {
            holder.getCheckBox().setEnabled(true);
            holder.getCheckBox().setClickable(true);
            holder.getCheckBox().setChecked(sku.getChecked());
            // Clears only the strike-through bit, keeping the other paint flags. This matters when
            // a holder is recycled from a disabled row.
            holder.getCheckBox().getPaint().setFlags(holder.getCheckBox().getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.getCheckBox().setChecked(false);
            holder.getCheckBox().setEnabled(false);
            holder.getCheckBox().setClickable(false);
            // Replaces all paint flags with strike-through alone rather than adding it to the
            // existing ones.
            holder.getCheckBox().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int size = skuList.size();
                for (int i = 0; i < size; i++) {
                    // getAdapterPosition gives the holder's position at click time, not the
                    // position captured at bind.
                    if (i == holder.getAdapterPosition()) {
                        // Toggling lets a second tap deselect: a checked spec becomes unchecked
                        // and onAction gets false.
                        sku.setChecked(!sku.getChecked());
                        onAction.invoke(sku.getChecked());
                    }else {
                        skuList.get(i).setChecked(false);
                    }
                }

                // Runs once per click after every entity is updated, so it sees the final
                // selection; a null listener is skipped.
                ActionCallback actionCallback = listener;
                if (actionCallback != null) {
                    actionCallback.run();
                }
            }
        });
    }

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_product_sku_child, parent, false);
        return new SkuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return skuList.size();
    }
    //endregion

    public final void setSkuList(List<ItemSkuSpecEntity> list) {
        // Entries are copied into the owned list; a null list leaves it empty before the redraw.
        skuList.clear();
        if (list != null) {
            skuList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public static final class SkuViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private CheckBox checkBox;

        @NotNull
        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public SkuViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.skuChildCB);
            this.checkBox = (CheckBox) view;
        }
    }
}
