/*
 * Shows order supply entries, each an order id and an address, as a single-choice RecyclerView
 * list. The adapter keeps the caller's list itself rather than a copy, so the check flags it sets
 * on a tap change the caller's entities too. A row is drawn red with a check icon when its entity
 * is checked and black with no icon otherwise. Tapping a row checks only that position, hands the
 * tapped entity to onAction, then redraws every row.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.databinding.ListViewChooseOrderSupplyItemBinding;
import com.cq.mgs.entity.order.OrderSupplyEntity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrderSupplyAdapter extends RecyclerView.Adapter<OrderSupplyAdapter.OrderSupplyViewHolder> {
    private final Context context;
    /**
     * Called once per tap with the tapped entity, after the flags change and before the redraw.
     */
    private final kotlin.jvm.functions.Function1<OrderSupplyEntity, Unit> onAction;
    /**
     * Held by reference; row text and the check flags are read from it and written back to it.
     */
    private final ArrayList<OrderSupplyEntity> items;


    public OrderSupplyAdapter(Context context, ArrayList<OrderSupplyEntity> arrayList, kotlin.jvm.functions.Function1<? super OrderSupplyEntity, Unit> lVar) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "itemList");
        Intrinsics.checkNotNullParameter(lVar, "onAction");
        this.context = context;
        this.items = arrayList;
        this.onAction = (kotlin.jvm.functions.Function1<OrderSupplyEntity, Unit>) lVar;
    }

    @Override
    public OrderSupplyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        ListViewChooseOrderSupplyItemBinding inflate = ListViewChooseOrderSupplyItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ListViewChooseOrderSuppl….context), parent, false)");
        return new OrderSupplyViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(OrderSupplyViewHolder orderSupplyViewHolder, int i) {
        Intrinsics.checkNotNullParameter(orderSupplyViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "itemList[position]");
        // The position is passed on so the row's click handler knows which index to check.
        orderSupplyViewHolder.bind((OrderSupplyEntity) obj, i);
    }

    public final class OrderSupplyViewHolder extends RecyclerView.ViewHolder {

        private final ListViewChooseOrderSupplyItemBinding binding;

        public OrderSupplyViewHolder(ListViewChooseOrderSupplyItemBinding chooseOrderSupplyItemBinding) {
            super(chooseOrderSupplyItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(chooseOrderSupplyItemBinding, "binding");
            this.binding = chooseOrderSupplyItemBinding;
        }

        public final void bind(OrderSupplyEntity orderSupplyEntity, int position) {
            Intrinsics.checkNotNullParameter(orderSupplyEntity, "item");
            ListViewChooseOrderSupplyItemBinding chooseOrderSupplyItemBinding = this.binding;
            TextView textView = chooseOrderSupplyItemBinding.orderId;
            Intrinsics.checkNotNullExpressionValue(textView, "orderId");
            textView.setText(orderSupplyEntity.getOrder_id());
            TextView textView2 = chooseOrderSupplyItemBinding.orderAddress;
            Intrinsics.checkNotNullExpressionValue(textView2, "orderAddress");
            textView2.setText(orderSupplyEntity.getAddress());
            // Every bind stores this row's address under the key orderAddress1 in shared
            // preferences, so the stored value is the address of the row bound most recently,
            // whether or not it is checked.
            com.blankj.utilcode.util.SPStaticUtils.put("orderAddress1", orderSupplyEntity.getAddress());
            // Both branches set color and icon because holders are reused; without the else branch
            // a recycled row would keep another item's red state.
            if (orderSupplyEntity.isCheck()) {
                chooseOrderSupplyItemBinding.orderId.setTextColor(ContextCompat.getColor(OrderSupplyAdapter.this.context, R.color.red_1));
                chooseOrderSupplyItemBinding.orderAddress.setTextColor(ContextCompat.getColor(OrderSupplyAdapter.this.context, R.color.red_1));
                chooseOrderSupplyItemBinding.supplyIcon.setImageResource(R.drawable.icon_red_bingo_right);
            } else {
                chooseOrderSupplyItemBinding.orderId.setTextColor(ContextCompat.getColor(OrderSupplyAdapter.this.context, R.color.text_black));
                chooseOrderSupplyItemBinding.orderAddress.setTextColor(ContextCompat.getColor(OrderSupplyAdapter.this.context, R.color.text_black));
                chooseOrderSupplyItemBinding.supplyIcon.setImageResource(0);
            }
            // A new listener replaces the old one on each bind and captures this bind's entity and
            // position.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int i = 0;
                    // Sets each flag to whether its index equals the tapped position; with three
                    // items and a tap on position 1 the flags become false, true, false.
                    for (Object obj : OrderSupplyAdapter.this.items) {
                        int i2 = i + 1;
                        // index overflow guard
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ((OrderSupplyEntity) obj).setCheck(i == position);
                        i = i2;
                    }
                    OrderSupplyAdapter.this.onAction.invoke(orderSupplyEntity);
                    // Redraws all rows, since the row that was checked before also changed.
                    OrderSupplyAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
