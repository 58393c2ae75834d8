/*
 * Lists filter groups, each with a title row, an arrow and a nested three-column grid of its child
 * entries that can be expanded or collapsed. Binding sets the arrow's rotation and the grid's
 * visibility from the group's expanded flag; tapping the title flips that flag and animates the
 * arrow. Each grid gets its own FilterChildAdapter over the group's data list, created once per
 * holder. Each grid is also given this adapter's selection listener, so child clicks are reported
 * straight to whoever built this adapter.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.seniorsearch.FilterChildItemEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class FilterGroupAdapter extends RecyclerView.Adapter<FilterGroupAdapter.FilterGroupViewHolder> {
    private Context context;
    private ArrayList<FilterChildItemEntity> filterItems;
    /**
     * Used only to hand to each child adapter; this adapter never calls it itself.
     */
    private FilterChildAdapter.OnChildSelectedListener listener;

    public FilterGroupAdapter(
            Context context,
            ArrayList<FilterChildItemEntity> filterParentList,
            FilterChildAdapter.OnChildSelectedListener listener
    ) {
        this.context = context;
        this.filterItems = filterParentList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull FilterGroupAdapter.FilterGroupViewHolder holder, int position) {
        FilterChildItemEntity item = filterItems.get(position);
        // Holders are never recycled, so each row keeps the nested grid and child adapter made for
        // its group; the adapter-null check below relies on this.
        holder.setIsRecyclable(false);
        holder.getTitleView().setText(item.getName());

        // Expanded shows the arrow at 0 degrees and shows the grid; collapsed turns the arrow to
        // 180 degrees and hides the grid.
        if (item.getExpanded()) {
            holder.getArrowView().setRotation(0.0f);
            holder.getItemsView().setVisibility(View.VISIBLE);
        }
        else {
            holder.getArrowView().setRotation(180.0f);
            holder.getItemsView().setVisibility(View.GONE);
        }
        holder.getTitleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The stored flag is flipped first so a later rebind shows the same state; the
                // arrow's rotation property is not changed here, only animated.
                item.setExpanded(!item.getExpanded());
                Animation rotate;
                if (item.getExpanded()) {
                    rotate = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_0_180_degree);
                    // Keeps the arrow at the animation's end state once it finishes, until a
                    // rebind sets the rotation directly.
                    rotate.setFillAfter(true);
                    holder.getArrowView().setAnimation(rotate);
                    holder.getArrowView().startAnimation(rotate);
                    holder.getItemsView().setVisibility(View.VISIBLE);
                }
                else {
                    rotate = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_180_360_degree);
                    rotate.setFillAfter(true);
                    holder.getArrowView().setAnimation(rotate);
                    holder.getArrowView().startAnimation(rotate);
                    holder.getItemsView().setVisibility(View.GONE);
                }
            }
        });

        // Groups without data get no grid adapter, but their grid is still shown or hidden by the
        // expanded flag above.
        if (item.getData() != null) {
            // First bind of this holder: build the child adapter and the grid layout.
            if (holder.getItemsView().getAdapter() == null) {
                Context adapterContext = context;
                List<FilterChildItemEntity> childItems = item.getData();
                FilterChildAdapter.OnChildSelectedListener childListener = listener;
                FilterChildAdapter childAdapter = new FilterChildAdapter(adapterContext, childItems, childListener);

                // Three child entries per grid row.
                holder.getItemsView().setLayoutManager(new GridLayoutManager(context, 3));
                holder.getItemsView().setAdapter(childAdapter);
            }
            else {
                // Later binds only refresh the grid; the child adapter keeps the list reference it
                // was given at creation rather than taking a new one from getData.
                RecyclerView.Adapter adapter = holder.getItemsView().getAdapter();
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @NotNull
    @Override
    public FilterGroupAdapter.FilterGroupViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_search_filter_window_parent,parent,false);
        return new FilterGroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    public static final class FilterGroupViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout getTitleLayout() {
            return this.titleLayout;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final ImageView getArrowView() {
            return this.arrowView;
        }

        @NotNull
        public final RecyclerView getItemsView() {
            return this.itemsView;
        }

        @NotNull
        private LinearLayout titleLayout;
        @NotNull
        private TextView titleView;
        @NotNull
        private ImageView arrowView;
        @NotNull
        private RecyclerView itemsView;

        public FilterGroupViewHolder(@NotNull View itemView) {
            super(itemView);
            // Each lookup expects a view of the matching type under that id in the parent row
            // layout.
            View view = itemView.findViewById(R.id.filterTitleLL);
            titleLayout = (LinearLayout) view;
            view = itemView.findViewById(R.id.filterTitleNameTV);
            titleView = (TextView) view;
            view = itemView.findViewById(R.id.filterArrowIV);
            arrowView = (ImageView) view;
            view = itemView.findViewById(R.id.filterItemsRV);
            itemsView = (RecyclerView) view;
        }
    }
}
