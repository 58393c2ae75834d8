/*
 * Shows a list of invoice entries, each with a company name and tax number, and lets the user pick
 * one by tapping. The adapter keeps a single selected position. Binding a row compares the row's
 * position with it: the matching row shows its check mark and colors both texts red, and other
 * rows hide the mark and use black. A tap stores the tapped row's position and rebinds every row,
 * so at most one row appears selected.
 */
package com.cq.mgs.uiactivity.invoice.choosevat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.invoice.InvoiceEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VatAdapter extends RecyclerView.Adapter<VatAdapter.VatViewHolder> {
    private Context context;

    private ArrayList<InvoiceEntity> vatList;

    /**
     * Index of the chosen row in vatList. -1 matches no position, so every row binds as unselected
     * until a tap or setSelectedPosition sets it.
     */
    private int selectedPosition = -1;

    public static final class VatViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkFlagView;

        private TextView taxNoView;

        private TextView companyNameView;

        /**
         * Looks up the three child views once per holder, so binding does not search the row
         * again. Each lookup is checked for non-null and throws if the inflated layout lacks that
         * id.
         */
        public VatViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.checkFlagIV);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.checkFlagIV)");
            this.checkFlagView = (ImageView)view;
            view = itemView.findViewById(R.id.taxPayerNumberTV);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.taxPayerNumberTV)");
            this.taxNoView = (TextView)view;
            view = itemView.findViewById(R.id.companyNameTV);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.companyNameTV)");
            this.companyNameView = (TextView)view;
        }

        public final ImageView getCheckFlagView() {
            return this.checkFlagView;
        }

        public final TextView getTaxNoView() {
            return this.taxNoView;
        }

        public final TextView getCompanyNameView() {
            return this.companyNameView;
        }
    }

    public VatAdapter(Context context, ArrayList<InvoiceEntity> vatList) {
        super();
        this.context = context;
        this.vatList = vatList;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Only stores the index. Rows already on screen keep their old look until the adapter is
     * notified, as the click handler does.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public VatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_choose_vat_qualification, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new VatViewHolder(view);
    }

    public void onBindViewHolder(VatViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final InvoiceEntity item = (InvoiceEntity)this.vatList.get(position);
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The row's selected state is set first and then read back below, so the check mark and
        // colors always agree with it. For example, selectedPosition 2 makes only the row at
        // position 2 red, with a visible check mark.
        itemView.setSelected(this.selectedPosition == position);
        View boundView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(boundView, "holder.itemView");
        TextView textView;
        int color;
        if(boundView.isSelected()) {
            holder.getCheckFlagView().setVisibility(0);
            textView = holder.getCompanyNameView();
            color = ContextCompat.getColor(this.context, R.color.red_1);
            textView.setTextColor(color);
            textView = holder.getTaxNoView();
            color = ContextCompat.getColor(this.context, R.color.red_1);
            textView.setTextColor(color);
        } else {
            holder.getCheckFlagView().setVisibility(8);
            textView = holder.getCompanyNameView();
            color = ContextCompat.getColor(this.context, R.color.black);
            textView.setTextColor(color);
            textView = holder.getTaxNoView();
            color = ContextCompat.getColor(this.context, R.color.black);
            textView.setTextColor(color);
        }

        holder.getCompanyNameView().setText((CharSequence)item.getCompanyName());
        holder.getTaxNoView().setText((CharSequence)item.getTaxNo());
        // getAdapterPosition is read at click time rather than using the bound position, so the
        // stored index follows the row if it has moved. The full refresh also rebinds the
        // previously selected row, which turns it back to black.
        holder.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                VatAdapter.this.setSelectedPosition(holder.getAdapterPosition());
                VatAdapter.this.notifyDataSetChanged();
            }
        }));
    }

    public int getItemCount() {
        return this.vatList.size();
    }
}
