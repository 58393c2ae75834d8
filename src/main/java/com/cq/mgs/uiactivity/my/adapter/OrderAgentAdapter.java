/*
 * Lists agent orders in a RecyclerView, one row per OrderAgentInfo, with receiver, status, order
 * number, money fields, up to two product lines and after-sale and logistics buttons. Taps on the
 * "more" view and the logistics button go back to the caller through a function that takes the
 * order and an action key. The after-sale button opens AfterSaleInfoActivity itself. setContext
 * must be called before binding, since formatting, product inflation and the after-sale Intent all
 * read getContext; setItems replaces the data and refreshes all rows.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.R;
import com.cq.mgs.databinding.PlaceOrderListItemBinding;
import com.cq.mgs.entity.my.OrderAgentInfo;
import com.cq.mgs.entity.my.OrderAgentProductInfo;
import com.cq.mgs.uiactivity.order.AfterSaleInfoActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class OrderAgentAdapter extends RecyclerView.Adapter<OrderAgentAdapter.OrderAgentViewHolder> {
    public Context context;
    private final Function2<OrderAgentInfo, String, Unit> onAction;
    private ArrayList<OrderAgentInfo> itemList = new ArrayList<>();

    public OrderAgentAdapter(Function2<? super OrderAgentInfo, ? super String, Unit> onAction) {
        super();
        // The constructor accepts a function whose parameters may be supertypes; the cast narrows
        // it so it can be invoked with an OrderAgentInfo and a String key.
        this.onAction = (Function2<OrderAgentInfo, String, Unit>) onAction;
    }

    public final Function2<OrderAgentInfo, String, Unit> getOnAction() {
        return onAction;
    }

    @Override
    public void onBindViewHolder(OrderAgentViewHolder holder, int position) {
        holder.bind(itemList.get(position));
    }

    @Override
    public OrderAgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaceOrderListItemBinding binding = PlaceOrderListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderAgentViewHolder(binding);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the context given to setContext; if none was set, Kotlin's Intrinsics throws an
     * UninitializedPropertyAccessException naming "context", so the throw null is never reached.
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
    public final void setItems(ArrayList<OrderAgentInfo> list) {
        this.itemList.clear();
        this.itemList.addAll(list);
        notifyDataSetChanged();
    }


    public final class OrderAgentViewHolder extends RecyclerView.ViewHolder {
        private final PlaceOrderListItemBinding binding;

        public OrderAgentViewHolder(PlaceOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(OrderAgentInfo item) {
            PlaceOrderListItemBinding binding = this.binding;
            TextView textView1 = binding.customerNameTV;
            textView1.setText(item.getReceiver());

            TextView textView2 = binding.customerPhoneTV;
            textView2.setText(item.getMobile());

            TextView textView3 = binding.orderStatus;
            textView3.setText(item.getOrderStatusName());

            TextView textView4 = binding.orderIdTV;
            textView4.setText(getContext().getString(R.string.text_order_number1, item.getOrderID()));

            TextView textView5 = binding.totalPay;
            textView5.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getSaleMoney())));

            TextView textView6 = binding.deliveryPrice;
            textView6.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getFreeAmount())));

            TextView textView7 = binding.amount;
            textView7.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getAmount())));

            TextView textView8 = binding.couponTV;
            // Shows two amounts joined by a slash, the negotiated money first and the wipe-zero
            // amount second, each placed into the currency format; values whose string forms are
            // 10 and 0.5 give formatted 10, then "/", then formatted 0.5.
            textView8.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getNegotiateMoney())) + "/" + getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getWipeZero())));

            TextView textView9 = binding.taxTV;
            textView9.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getTax())));

            TextView textView10 = binding.payPriceTV;
            textView10.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getHasPay())));

            TextView textView11 = binding.getLogisticInfo;
            // The logistics, after-sale and "more" views are hidden first because the holder may
            // be reused; each is shown again below only if this order calls for it.
            textView11.setVisibility(View.GONE);
            TextView textView12 = binding.afterSale;
            textView12.setVisibility(View.GONE);
            TextView textView13 = binding.moreProduct;
            textView13.setVisibility(View.GONE);

            // Tapping reports the order with the key "moreProducts"; the listener is replaced on
            // every bind, so a recycled row reports its current order.
            binding.moreProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view10) {
                    OrderAgentAdapter.this.getOnAction().invoke(item, "moreProducts");
                }
            });

            // actionLayout holds the product lines here; it is cleared because a reused holder
            // still carries the previous order's lines, which would otherwise pile up.
            binding.actionLayout.removeAllViews();
            if (!item.getItems().isEmpty()) {
                // Example: with 3 products the "more" view is shown and the first two are listed;
                // with 1 product it is hidden and one line is listed.
                if (item.getItems().size() > 2) {
                    TextView textView14 = binding.moreProduct;
                    textView14.setVisibility(View.VISIBLE);
                } else {
                    TextView textView14 = binding.moreProduct;
                    textView14.setVisibility(View.GONE);
                }
                // only the first two products are listed inline
                Iterable products = CollectionsKt.take(item.getItems(), 2);
                Iterator iterator = products.iterator();
                while (iterator.hasNext()) {
                    OrderAgentProductInfo product = (OrderAgentProductInfo) iterator.next();
                    View view = LayoutInflater.from(getContext()).inflate(
                            R.layout.item_product_simple_info,
                            binding.actionLayout,
                            false);

                    TextView proName = (TextView) view.findViewById(R.id.productNameTV);
                    TextView proQty = (TextView) view.findViewById(R.id.productQtyTV);
                    TextView proPrice = (TextView) view.findViewById(R.id.productPriceTV);

                    proName.setText(product.getProductName());
                    proPrice.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(product.getSaleMoney())));
                    // The quantity follows "× " with a space, so a quantity whose string form is 5
                    // shows as "× 5".
                    proQty.setText(String.format("× %s", Arrays.copyOf(new Object[]{String.valueOf(product.getQty())}, 1)));

                    binding.actionLayout.addView(view);
                }
            }

            // The after-sale button is visible only when getIsShowAfterSale is true.
            if (item.getIsShowAfterSale()) {
                TextView textView15 = binding.afterSale;
                textView15.setVisibility(View.VISIBLE);
            } else {
                TextView textView15 = binding.afterSale;
                textView15.setVisibility(View.GONE);
            }

            binding.afterSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view10) {
                    // The after-sale screen is started directly with the order id under the extra
                    // key "OrderID", so this tap never reaches the onAction function.
                    Intent intent = new Intent(OrderAgentAdapter.this.getContext(), AfterSaleInfoActivity.class);
                    intent.putExtra("OrderID", item.getOrderID());
                    ActivityUtils.startActivity(intent);
                }
            });

            // The logistics button is visible only when getIsShowLogistics is true.
            if (item.getIsShowLogistics()) {
                TextView textView16 = binding.getLogisticInfo;
                textView16.setVisibility(View.VISIBLE);
            } else {
                TextView textView16 = binding.getLogisticInfo;
                textView16.setVisibility(View.GONE);
            }

            // Tapping reports the order with the key "showLogistics" through onAction.
            binding.getLogisticInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view10) {
                    OrderAgentAdapter.this.getOnAction().invoke(item, "showLogistics");
                }
            });
        }
    }


}
