/*
 * Shows UnitInfo rows as a single-choice list and passes each tapped item to a callback. Binding
 * draws a row with a set flag in red with a check icon, and the others in black with none. A tap
 * sets that row's flag, clears all others in the list, calls onAction with the tapped item and
 * then redraws every row. Selection is kept only in the UnitInfo objects of the list the adapter
 * was given.
 */
package com.cq.mgs.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.easyLive.UnitInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class UnitSelectAdapter extends RecyclerView.Adapter<UnitSelectAdapter.SelectViewHolder> {

    /**
     * Kept by reference, so flag changes made here land on the caller's objects.
     */
    private final List<UnitInfo> items;
    private final Context context;
    private final Function1<UnitInfo, Unit> onAction;

    public UnitSelectAdapter(List<UnitInfo> list, Context context, Function1<? super UnitInfo, Unit> onAction) {
        items = list;
        this.context = context;
        // Unchecked cast; a function accepting any supertype of UnitInfo still accepts every
        // UnitInfo passed to it here.
        this.onAction = (Function1<UnitInfo, Unit>) onAction;
    }

    @Override
    public void onBindViewHolder(SelectViewHolder viewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        UnitInfo it = items.get(position);

        TextView nameView = viewHolder.getNameView();
        if (nameView != null) {
            nameView.setText(it.getItemName());
        }

        // Both branches set colour and icon so a recycled holder never shows the previous row's
        // state; resource 0 clears the icon.
        ImageView checkIcon = null;
        if (it.isSelected()) {
            TextView selectedNameView = viewHolder.getNameView();
            if (selectedNameView != null) {
                selectedNameView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.red_1));
            }

            checkIcon = viewHolder.getCheckIcon();
            if (checkIcon != null) {
                checkIcon.setImageResource(R.drawable.icon_red_bingo_right);
            }
        } else {
            TextView normalNameView = viewHolder.getNameView();
            if (normalNameView != null) {
                normalNameView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.text_black));
            }

            checkIcon = viewHolder.getCheckIcon();
            if (checkIcon != null) {
                checkIcon.setImageResource(0);
            }
        }

        LinearLayout container = viewHolder.getContainer();
        if (container != null) {
            // Selects only the clicked item and reports it to the callback
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Example: tapping position 1 among three rows leaves the flags false, true,
                    // false.
                    int index = 0;
                    for (UnitInfo item : items) {
                        item.setSelected(index == position);
                        index++;
                    }
                    // Runs after the flags are updated and before the redraw, so the callback
                    // already sees the tapped item marked selected.
                    getOnAction().invoke(items.get(position));
                    // The position used here was captured at bind time; the full refresh rebinds
                    // every row so each listener gets its current position.
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Uses a different row layout from UnitInfoAdapter but the same view ids; inflated without
        // attaching, since RecyclerView attaches it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.home_class_buttom_dialog_item, viewGroup,
                false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SelectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public final Function1<UnitInfo, Unit> getOnAction() {
        return onAction;
    }


    /**
     * Looks up its views once by id; each may be null, so callers check before use.
     */
    public final class SelectViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private LinearLayout container;
        private ImageView checkIcon;

        public SelectViewHolder(View itemView) {
            super(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
            nameView = itemView.findViewById(ViewIds.tv_item_name);
            container = itemView.findViewById(ViewIds.ll_dialog_item);
            checkIcon = itemView.findViewById(ViewIds.im_item_chose);
            ButterKnife.bind((Object)this, itemView);
        }

        public final LinearLayout getContainer() {
            return container;
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final ImageView getCheckIcon() {
            return checkIcon;
        }
    }


}
