/*
 * Lists payment records in a RecyclerView; each row shows flow id, amount, memo, time, pay way,
 * remaining amount and payee, then one line per linked order. Refund-button taps are reported as
 * the whole PriceEntity through the constructor's function. setContext must be called before
 * binding, because the order lines are inflated from getContext. setItems replaces the data and
 * refreshes all rows.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.databinding.PayDetailBaseBinding;
import com.cq.mgs.entity.my.PriceEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.PriceViewHolder> {
    public Context context;
    private final Function1<PriceEntity, Unit> onAction;
    private ArrayList<PriceEntity> itemList = new ArrayList<>();

    public PriceListAdapter(Function1<? super PriceEntity, Unit> onAction) {
        super();
        // The constructor accepts a function taking any supertype of PriceEntity; the cast narrows
        // it so it can be invoked with this adapter's items.
        this.onAction = (Function1<PriceEntity, Unit>) onAction;
    }

    public final Function1<PriceEntity, Unit> getOnAction() {
        return onAction;
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        holder.bind(itemList.get(position));
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PayDetailBaseBinding binding = PayDetailBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PriceViewHolder(binding);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the context given to setContext; if none was set, Kotlin's Intrinsics throws an
     * UninitializedPropertyAccessException naming "context".
     */
    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            // context must be set before items are bound
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The caller's elements are copied into the adapter's own list, so later changes to the
     * caller's list object are not seen until setItems runs again; a null list throws after the
     * old items are cleared.
     */
    public final void setItems(ArrayList<PriceEntity> list) {
        this.itemList.clear();
        this.itemList.addAll(list);
        notifyDataSetChanged();
    }


    public final class PriceViewHolder extends RecyclerView.ViewHolder {
        private final PayDetailBaseBinding binding;

        public PriceViewHolder(PayDetailBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(PriceEntity item) {
            PayDetailBaseBinding binding = this.binding;
            TextView textView1 = binding.payNo;
            textView1.setText(item.getFlowID());

            TextView textView2 = binding.payMoney;
            // The amount and the remaining amount are shown as plain String.valueOf text with no
            // currency format, unlike the order lines below, which put "￥" before the money.
            textView2.setText(String.valueOf(item.getAmount()));

            TextView textView3 = binding.payRemark;
            textView3.setText(item.getMemo());

            TextView textView4 = binding.payTime;
            textView4.setText(item.getOperData());

            TextView textView5 = binding.payWay;
            textView5.setText(item.getPayWayName());

            TextView textView6 = binding.nowAmount;
            textView6.setText(String.valueOf(item.getNowAmount()));

            TextView textView7 = binding.payeeTV;
            textView7.setText(item.getPayee());

            // A reused holder still holds the previous record's order lines; clearing first keeps
            // lines from piling up across binds.
            binding.itemContainer.removeAllViews();
            Iterable items = item.getItems();
            // A null item list, like an empty one, leaves the container with no lines.
            if (items != null) {
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    PriceEntity.PriceItemInfo info = (PriceEntity.PriceItemInfo) iterator.next();
                    View view = LayoutInflater.from(getContext()).inflate(
                            R.layout.item_my_price_item_info,
                            binding.itemContainer,
                            false);

                    TextView orderIdView = (TextView) view.findViewById(R.id.orderID);
                    TextView orderMoneyView = (TextView) view.findViewById(R.id.orderMoney);
                    // Type 0 gets the bound-order and bound-amount labels; any other type value,
                    // such as 1 or -1, gets the refund labels.
                    if (info.getType() == 0) {
                        orderIdView.setText(String.format("绑定订单：%s", Arrays.copyOf(new Object[]{info.getOrderID()}, 1)));
                        orderMoneyView.setText(String.format("绑定金额：￥%s", Arrays.copyOf(new Object[]{info.getMoney()}, 1)));
                    } else {
                        orderIdView.setText(String.format("退款订单：%s", Arrays.copyOf(new Object[]{info.getOrderID()}, 1)));
                        orderMoneyView.setText(String.format("退款金额：￥%s", Arrays.copyOf(new Object[]{info.getMoney()}, 1)));
                    }
                    binding.itemContainer.addView(view);
                }
            }

            // The refund button is shown only for a positive remaining amount: a value of 12.5
            // shows it, while 0 or a negative value hides it.
            if (item.getNowAmount() > 0) {
                TextView textView8 = binding.refundBtn;
                textView8.setVisibility(View.VISIBLE);
            } else {
                TextView textView8 = binding.refundBtn;
                textView8.setVisibility(View.GONE);
            }

            // The tap passes the whole entity; the listener is replaced on every bind, so a
            // recycled row reports its current record.
            binding.refundBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PriceListAdapter.this.getOnAction().invoke(item);
                }
            });

        }
    }


}
