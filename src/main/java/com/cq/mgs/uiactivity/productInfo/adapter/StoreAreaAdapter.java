/*
 * Lists store areas as check boxes with single selection. A click toggles the tapped store,
 * unchecks every other store, then calls the optional ActionCallback. Non-clickable stores are
 * shown disabled and unchecked. Selection is written onto the LSStoreEntity objects of the list
 * passed in, which the adapter keeps by reference, so the caller sees the changes.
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
import com.cq.mgs.entity.productdetail.LSStoreEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class StoreAreaAdapter extends RecyclerView.Adapter<StoreAreaAdapter.StoreViewHolder> {

    private Context context;
    /**
     * Shared with the caller, not copied; the click handler writes checked flags straight into
     * these entities.
     */
    private ArrayList<LSStoreEntity> storeList;
    private ActionCallback listener;

    public StoreAreaAdapter(Context context, ArrayList<LSStoreEntity> storeAreaList, ActionCallback listener) {
        this.context = context;
        this.storeList = storeAreaList;
        this.listener = listener;
    }

    //region * override func

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
        LSStoreEntity store = storeList.get(position);
        holder.getCheckBox().setText(store.getName());

        // unavailable stores are shown struck through
        if (store.isClickable()) {
            holder.getCheckBox().setEnabled(true);
            holder.getCheckBox().setClickable(true);
            holder.getCheckBox().setChecked(store.getChecked());
            // Removes only the strike-through bit, undoing it on a holder recycled from an
            // unavailable row.
            holder.getCheckBox().getPaint().setFlags(holder.getCheckBox().getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.getCheckBox().setChecked(false);
            holder.getCheckBox().setEnabled(false);
            holder.getCheckBox().setClickable(false);
            // Sets the flags to strike-through alone, replacing any others on the paint.
            holder.getCheckBox().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int size = storeList.size();
                for (int i = 0; i < size; i++) {
                    // Compared with the position at click time. For example, tapping the third of
                    // three rows toggles index 2 and unchecks indexes 0 and 1.
                    if (i == holder.getAdapterPosition()) {
                        store.setChecked(!store.getChecked());
                    }else {
                        storeList.get(i).setChecked(false);
                    }
                }

                // Called once per click after the loop, so it observes the final state; a null
                // listener means no notification.
                ActionCallback actionCallback = listener;
                if (actionCallback != null) {
                    actionCallback.run();
                }
            }
        });
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_product_store_area, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }
    //endregion

    public static final class StoreViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private CheckBox checkBox;

        @NotNull
        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public StoreViewHolder(View itemView) {
            super(itemView);
            // Found once per holder and reused each time the row is rebound.
            View view = itemView.findViewById(R.id.filterInfoItemCB);
            this.checkBox = (CheckBox) view;
        }
    }
}
