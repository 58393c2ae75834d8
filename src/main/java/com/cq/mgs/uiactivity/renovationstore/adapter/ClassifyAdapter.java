/*
 * Lists category names and highlights one of them: the selected row gets red text on white, and
 * the others get black text on the line_3 color. Tapping a name first tells the listener the
 * tapped adapter position. It then makes that row the selected one and rebinds every row, so the
 * old highlight clears. The adapter holds the caller's list itself, so changes the caller makes
 * show after a notify.
 */
package com.cq.mgs.uiactivity.renovationstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.renovationstore.RenovationStoreInfo;

import java.util.List;

/**
 * 商品分类适配器
 */
public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ClassifyViewHolder> {

    private final Context context;
    /**
     * Public so the owner can preset the highlighted row; it defaults to 0, the first row.
     */
    public int selectedPosition;
    private final List<RenovationStoreInfo> items;
    private OnClassifyClickListener listener;

    public ClassifyAdapter(final Context context, final List<RenovationStoreInfo> items) {
        this.context = context;
        // Keeps the caller's list reference, not a copy.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ClassifyViewHolder holder, int position) {
        final RenovationStoreInfo info = this.items.get(position);
        // Set before the null check, so even a null entry gets the right selected state.
        holder.itemView.setSelected(selectedPosition == position);
        if (info == null) {
            return;
        }
        holder.nameText.setText(info.getCategoriesName());
        // Colors follow the selected flag set above rather than a second position comparison.
        if (holder.itemView.isSelected()) {
            holder.nameText.setTextColor(Color.RED);
            holder.nameText.setBackgroundColor(Color.WHITE);
        } else {
            holder.nameText.setTextColor(Color.BLACK);
            holder.nameText.setBackgroundColor(ContextCompat.getColor(context, R.color.line_3));
        }
        // The listener sits on the name text, so only taps on the text change the selection.
        holder.nameText.setOnClickListener(view -> {
            if (listener != null) {
                // getAdapterPosition is read at click time, so the index reflects any shifts since
                // this bind.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
            selectedPosition = holder.getAdapterPosition();
            // A full refresh redraws both the old and the new selected row; e.g. tapping row 3
            // while row 0 is selected turns row 0 black and row 3 red.
            notifyDataSetChanged();
        });
    }

    public void setOnItemClickListener(OnClassifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_store_classes_primary, parent, false);
        return new ClassifyViewHolder(view);
    }

    static class ClassifyViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        ClassifyViewHolder(final View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.classNameTV);
        }

    }

    public interface OnClassifyClickListener {
        void onItemClick(View v, int position);
    }

}
