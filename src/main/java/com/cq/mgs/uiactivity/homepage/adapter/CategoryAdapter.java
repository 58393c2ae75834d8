/*
 * Shows a list of categories in a RecyclerView where at most one row, the one at selectedPosition,
 * is drawn red on white with three marker icons while the others are black on grey. Tapping a row
 * first notifies the optional OnCategoryClickListener, then moves selectedPosition to that row and
 * rebinds every row so the old highlight clears. The constructor keeps the caller's list by
 * reference, and updateCategories empties and refills that same instance before refreshing.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.homepage.CategoryItem;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted before any tap. Code that sets it from outside must also trigger a rebind,
     * because nothing here refreshes on assignment.
     */
    public int selectedPosition;
    private final Context context;
    private final List<CategoryItem> categories;
    private OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClick(View view, CategoryItem item);
    }

    public CategoryAdapter(Context context, List<CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.listview_item_home_classes_primary, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryItem item = categories.get(position);
        // The selected flag is set before the branch below reads it back with isSelected, so the
        // colors and icons of a non-null row match selectedPosition.
        holder.itemView.setSelected(selectedPosition == position);
        // A null entry skips the text update, the color update and the click wiring.
        if(item != null) {
            holder.nameTV.setText(item.getName());

            if(holder.itemView.isSelected()){
                holder.nameTV.setTextColor(Color.RED);
                holder.itemLayout.setBackgroundColor(Color.WHITE);
                holder.leftIcon.setVisibility(View.VISIBLE);
                holder.topIcon.setVisibility(View.VISIBLE);
                holder.bottomIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nameTV.setTextColor(Color.BLACK);
                holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.grey2));
                holder.leftIcon.setVisibility(View.INVISIBLE);
                holder.topIcon.setVisibility(View.INVISIBLE);
                holder.bottomIcon.setVisibility(View.INVISIBLE);
            }

            // The listener runs before selectedPosition moves, so inside the callback
            // selectedPosition still holds the previously highlighted row. getAdapterPosition is
            // read at click time instead of the bound position, so a row that has shifted since
            // binding records its current index.
            holder.itemLayout.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCategoryClick(view, item);
                }
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void updateCategories(List<CategoryItem> newCategories) {
        categories.clear();
        categories.addAll(newCategories);
        notifyDataSetChanged();
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV;
        ImageView topIcon, bottomIcon;
        View leftIcon;
        ConstraintLayout itemLayout;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.classNameTV);
            bottomIcon = itemView.findViewById(R.id.bottomIcon);
            topIcon = itemView.findViewById(R.id.topIcon);
            leftIcon = itemView.findViewById(R.id.leftIcon);
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }
    }
}
