/*
 * Shows a row of category titles and tracks one selected position. Each bind compares the row's
 * position with selectedPosition to set the selected state and show or hide the underline. A click
 * stores the new position, passes the item to onAction and rebinds every row, so the old highlight
 * clears. setItems copies the given list into the adapter's own list. selectedPosition starts at
 * 0, so the first row shows as selected until a click changes it.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.HomeClassesTitleItemBinding;
import com.cq.mgs.entity.homepage.CategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 分类标题的展示Adapter，
 * 记录当前选中的位置
 */
public final class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {
    private ArrayList<CategoryItem> items = new ArrayList<>();
    private final Function1<CategoryItem, Unit> onAction;
    /**
     * Index of the highlighted row. setItems does not reset it, so it keeps its value across new
     * lists; if it is past the end of the list, no row matches it.
     */
    private int selectedPosition;

    public CategoryAdapter2(@NotNull Function1<? super CategoryItem, Unit> onAction) {
        // The unchecked cast narrows the wildcard so invoke can take a CategoryItem; generics are
        // erased, so nothing is checked at runtime.
        this.onAction = (Function1<CategoryItem, Unit>) onAction;
    }

    // Adapter重写的三个方法
    @NotNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        HomeClassesTitleItemBinding binding = HomeClassesTitleItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 构建itemView对应的ViewHolder
     * 设置选中状态、名称以及点击监听
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final HomeClassesTitleItemBinding binding;

        public CategoryViewHolder(HomeClassesTitleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull final CategoryItem item, final int position) {
            View itemView = this.itemView;
            // Selection depends only on position and is set on every bind, so a recycled view
            // never keeps another row's selected state.
            itemView.setSelected(CategoryAdapter2.this.getSelectedPosition() == position);
            TextView textTV = binding.nameTV;
            textTV.setText(item.getName());
            itemView = this.itemView;
            // Reads back the state set above to choose the underline. For example, with
            // selectedPosition 2, position 2 shows bottomLine and position 0 sets it to GONE, so
            // it takes no space.
            boolean isSelected = itemView.isSelected();
            View viewLine = binding.bottomLine;
            if (isSelected) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
            }

            // The listener captures the position and item passed to this bind call. Each rebind
            // after a click replaces it.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The position is stored before the callback runs, so onAction already sees
                    // the new getSelectedPosition. The full refresh that follows redraws both the
                    // old and the new selected rows.
                    CategoryAdapter2.this.setSelectedPosition(position);
                    CategoryAdapter2.this.getOnAction().invoke(item);
                    CategoryAdapter2.this.notifyDataSetChanged();
                }
            });
        }
    }

    public final void setItems(@NotNull ArrayList<CategoryItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final Function1<CategoryItem, Unit> getOnAction() {
        return onAction;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

}
