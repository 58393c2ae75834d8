/*
 * Lists payment methods, each row showing an icon loaded from a URL, a name and a check mark.
 * Selection lives in the selected flag of each PayWayEntity, not in the adapter. Because the
 * constructor keeps the caller's list reference, the caller reads the same flags. A row click
 * rewrites the flag on every entry by comparing codes with the clicked entry and then redraws all
 * rows, so binding only needs to mirror the flag.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.util.GlideUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.PayMethodViewHolder> {

    private Context context;

    public PayMethodAdapter(Context context, ArrayList<PayWayEntity> payMethodList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payMethodList, "payMethodList");
        this.context = context;
        // The list is stored by reference; clicks mutate its entries in place.
        this.payMethods = payMethodList;
    }

    private ArrayList<PayWayEntity> payMethods;

    @Override
    public void onBindViewHolder(@NonNull PayMethodViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        PayWayEntity payWay = payMethods.get(position);
        holder.getNameView().setText(payWay.getCodeName());

        // Entries whose code is "5" get a fixed label in place of codeName; this replaces the text
        // set on the line above.
        holder.getNameView().setText(Intrinsics.areEqual(payWay.getCode(), "5") ? "余额支付" : payWay.getCodeName());

        // GlideUtil fetches the image at the entry's URL into the icon view.
        GlideUtil.loadImage(context, payWay.getImageUrl(), holder
                .getIconView());

        // The check mark visibility follows the entry's flag, so a recycled row always shows the
        // state of the entry now bound.
        if (payWay.getSelected()) {
            holder.getSelectView().setVisibility(View.VISIBLE);
        } else {
            holder.getSelectView().setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // payWay is the entry captured at bind time; its code decides which entries become
                // selected.
                Iterator it = payMethods.iterator();
                while (it.hasNext()) {
                    PayWayEntity payMethod = (PayWayEntity) it.next();
                    // The flag becomes true wherever the codes are equal and false elsewhere: with
                    // codes 1, 5, 7 and a click on 5, the flags end as false, true, false.
                    payMethod.setSelected(Intrinsics.areEqual(payMethod.getCode(), payWay.getCode()));
                }
                // Every row is redrawn so the old check mark disappears as the new one appears.
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public PayMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated against the parent but not attached; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_order_pay_method, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PayMethodViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return payMethods.size();
    }

    /**
     * Holds the icon, name and check-mark views of one row, found once at construction.
     */
    public final static class PayMethodViewHolder extends RecyclerView.ViewHolder {

        public PayMethodViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.payMethodIconIV);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.payMethodIconIV)");
            this.iconView = (ImageView) findViewById;

            View findViewById2 = view.findViewById(R.id.payMethodNameTV);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.payMethodNameTV)");
            this.nameView = (TextView) findViewById2;

            View findViewById3 = view.findViewById(R.id.payMethodSelectIV);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.payMethodSelectIV)");
            this.selectView = (ImageView) findViewById3;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final ImageView getSelectView() {
            return this.selectView;
        }

        private ImageView iconView;
        private TextView nameView;
        private ImageView selectView;

    }
}
