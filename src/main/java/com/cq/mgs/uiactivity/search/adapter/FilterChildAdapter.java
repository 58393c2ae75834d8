/*
 * Shows child filter entries as checkboxes and keeps at most one of them checked. onBindViewHolder
 * copies each entry's name and selected flag onto the row's checkbox. It also installs a click
 * handler that rewrites the selected flags across the whole shared list, redraws every row, and
 * then calls the listener with the clicked entry's position, code and parent code. The selected
 * flags in the list are the only selection state, and the checkboxes show them again after each
 * rebind.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.seniorsearch.FilterChildItemEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class FilterChildAdapter extends RecyclerView.Adapter<FilterChildAdapter.FilterChildViewHolder> {
    private Context context;
    /**
     * Held by reference, so the flag changes made on click are visible to whoever passed the list
     * in.
     */
    private List<FilterChildItemEntity> childFilters;
    /**
     * May be null; clicks then only update the selection flags.
     */
    private OnChildSelectedListener listener;

    public FilterChildAdapter(Context context, List<FilterChildItemEntity> childFilters, OnChildSelectedListener listener) {
        this.context = context;
        this.childFilters = childFilters;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull FilterChildViewHolder holder, int position) {
        FilterChildItemEntity item = childFilters.get(position);
        holder.getCheckBox().setText(item.getName());
        holder.getCheckBox().setChecked(item.getSelected());
        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // single selection: toggle the clicked entry, clear all others
                int index = 0;
                for (Object element : childFilters) {
                    FilterChildItemEntity localEntity = (FilterChildItemEntity)element;
                    // Clicking the entry that is already checked turns it off, so no entry may be
                    // left checked. With A checked, clicking B leaves only B checked; clicking B
                    // again clears all.
                    if (index == position) {
                        localEntity.setSelected(!localEntity.getSelected());
                    }
                    else {
                        localEntity.setSelected(false);
                    }
                    index++;
                }
                // Rebinds every row so the other checkboxes show their cleared state and each
                // row's handler gets its current position.
                notifyDataSetChanged();
                OnChildSelectedListener onChildSelectedListener = listener;
                if(onChildSelectedListener != null) {
                    // Called both when the click selects and when it deselects; the arguments
                    // don't say which, so the receiver has to read the entry's selected flag.
                    onChildSelectedListener.onChildSelected(
                            position,
                            item.getCode(),
                            item.getParentCode()
                    );
                }
            }
        });
    }

    @NotNull
    @Override
    public FilterChildViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_search_filter_window_child, parent,false);
        return new FilterChildViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return childFilters.size();
    }

    public static final class FilterChildViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private CheckBox checkBox;

        @NotNull
        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        /**
         * The row layout must contain a CheckBox with id filterInfoItemCB for getCheckBox to work.
         */
        public FilterChildViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.filterInfoItemCB);
            this.checkBox = (CheckBox)view;
        }
    }

    public interface OnChildSelectedListener {
        void onChildSelected(int position, String code, String parentCode);
    }
}
