/*
 * Displays filter tags as checkboxes with at most one checked at a time. The click handler flips
 * the clicked tag's selected flag, clears every other tag in the shared list and redraws all rows.
 * No listener is told, so the chosen tag is known only from the flags in the list handed to the
 * constructor.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.seniorsearch.FilterV2TagEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class FilterTagAdapter extends RecyclerView.Adapter<FilterTagAdapter.FilterTagViewHolder> {
    private Context context;
    /**
     * The caller's own list, so reading it later gives the current selection.
     */
    private ArrayList<FilterV2TagEntity> tagItems;

    public FilterTagAdapter(Context context, ArrayList<FilterV2TagEntity> tagItems) {
        this.context = context;
        this.tagItems = tagItems;
    }

    @Override
    public void onBindViewHolder(@NotNull FilterTagViewHolder holder, int position) {
        FilterV2TagEntity entity = tagItems.get(position);
        holder.getCheckBox().setText(entity.getTagName());
        holder.getCheckBox().setChecked(entity.getSelected());
        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // single selection: toggle the clicked tag, clear all others
                int index = 0;
                for (Object element : tagItems) {
                    FilterV2TagEntity localEntity = (FilterV2TagEntity) element;
                    // With tags X, Y and Z and Y checked, clicking Z checks Z and clears Y;
                    // clicking Z again leaves none checked.
                    if (index == position) {
                        localEntity.setSelected(!localEntity.getSelected());
                    }
                    else {
                        localEntity.setSelected(false);
                    }
                    index++;
                }
                // Needed so the unchecked tags' checkboxes redraw; the clicked checkbox has
                // already toggled itself.
                notifyDataSetChanged();
            }
        });
    }

    @NotNull
    @Override
    public FilterTagViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_search_filter_window_tags,parent,false);
        return new FilterTagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tagItems.size();
    }

    public static final class FilterTagViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public final CheckBox getCheckBox() {
            return checkBox;
        }

        public FilterTagViewHolder(@NotNull View itemView) {
            super(itemView);
            // This row uses tagItemCB, not the filterInfoItemCB id used by the other filter rows.
            View view = itemView.findViewById(R.id.tagItemCB);
            this.checkBox = (CheckBox)view;
        }
    }
}
