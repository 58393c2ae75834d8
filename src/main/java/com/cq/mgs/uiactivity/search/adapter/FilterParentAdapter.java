/*
 * Shows the top-level filter options as checkboxes, keeps at most one of them checked, and reports
 * the clicked position. Each click rewrites the selected flag of every entry in the shared list,
 * redraws all rows and then passes the bind-time position to the IndexListener. The entities'
 * flags are the only selection state.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.seniorsearch.FilterParentEntity;
import com.cq.mgs.listener.IndexListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class FilterParentAdapter extends RecyclerView.Adapter<FilterParentAdapter.FilterParentViewHolder> {
    private Context context;
    /**
     * Holds FilterParentEntity items despite its name; shared with the caller, who sees the flag
     * changes.
     */
    private ArrayList<FilterParentEntity> childFilters;
    /**
     * May be null; clicks then only change the selection.
     */
    private IndexListener listener;

    public FilterParentAdapter(Context context, ArrayList<FilterParentEntity> childFilters, IndexListener listener) {
        this.context = context;
        this.childFilters = childFilters;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull FilterParentViewHolder holder, int position) {
        FilterParentEntity entity = childFilters.get(position);
        holder.getCheckBox().setText(entity.getGroupName());
        holder.getCheckBox().setChecked(entity.getSelected());
        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // single selection: toggle the clicked entry, clear all others
                int index = 0;
                for (Object element : childFilters) {
                    FilterParentEntity localEntity = (FilterParentEntity)element;
                    // Clicking an entry that is already checked unchecks it, so with A checked and
                    // B unchecked, a click on A leaves nothing checked.
                    if (index == position) {
                        localEntity.setSelected(!localEntity.getSelected());
                    }
                    else {
                        localEntity.setSelected(false);
                    }
                    index++;
                }
                // A full rebind refreshes every checkbox and gives each handler its current
                // position.
                notifyDataSetChanged();
                IndexListener indexListener = listener;
                if(indexListener != null) {
                    // Also fires when the click cleared the selection; the listener gets only the
                    // index.
                    indexListener.onIndexSelected(position);
                }
            }
        });
    }

    @NotNull
    @Override
    public FilterParentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_search_filter_window_origin_parents,parent,false);
        return new FilterParentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return childFilters.size();
    }

    public static final class FilterParentViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private CheckBox checkBox;

        @NotNull
        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public FilterParentViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.filterInfoItemCB);
            this.checkBox = (CheckBox)view;
        }
    }
}
