/*
 * Shows UnitInfo rows as a single-choice list: a row whose flag is set is drawn in red with a
 * check icon, and the rest in black with no icon. Tapping a row sets the flag on that row and
 * clears it on all others in the shared list, then redraws every row. Selection state therefore
 * lives in the UnitInfo objects rather than in the adapter, and UnitPopupWindow reads it back from
 * the same list.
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

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UnitInfoAdapter extends RecyclerView.Adapter<UnitInfoAdapter.UnitViewHolder>{

    /**
     * Held by reference, not copied, so changes the owner makes to this list and flag changes made
     * here are seen on both sides.
     */
    private final List<UnitInfo> items;
    private final Context context;

    public UnitInfoAdapter(List<UnitInfo> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(UnitViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        UnitInfo it = this.items.get(position);

        TextView nameView = viewHolder.getNameView();
        if (nameView != null) {
            nameView.setText(it.getItemName());
        }

        // Both branches set colour and icon, because a recycled holder otherwise keeps the look of
        // the row it showed before; image resource 0 clears the icon.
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
            // Selects only the clicked item
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Example: tapping position 2 among four rows leaves the flags false, false,
                    // true, false.
                    int index = 0;
                    for (UnitInfo item : items) {
                        item.setSelected(index == position);
                        index++;
                    }
                    // A full refresh is used because both the previously selected row and the
                    // tapped one may change; rebinding also gives each row a listener that
                    // captures its current position.
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflated against the parent for correct layout params but not attached, since
        // RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.buttom_dialog_item, viewGroup,
                false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new UnitInfoAdapter.UnitViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Views are looked up by id and may be null, which is why each use above checks them first.
     */
    public final class UnitViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private LinearLayout container;
        private ImageView checkIcon;

        public UnitViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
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
