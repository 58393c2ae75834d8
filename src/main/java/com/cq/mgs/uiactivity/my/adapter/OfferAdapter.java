/*
 * Lists offers in a RecyclerView; each row shows the receiver, mobile, offer number, money fields,
 * status, up to two product lines and action buttons. Taps go back to the caller through a
 * two-argument function as the offer plus an action key string. setContext must be called before
 * rows are bound, because bind reads the context through getContext to format strings and inflate
 * product lines. setItems replaces the data and refreshes all rows, and each bind resets every
 * view it touches because holders are reused for different offers.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.databinding.OrderDetailBaseBinding;
import com.cq.mgs.entity.my.OrderAgentProductInfo;
import com.cq.mgs.entity.my.OrderOfferInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    public Context context;
    private final Function2<OrderOfferInfo, String, Unit> onAction;
    private ArrayList<OrderOfferInfo> itemList = new ArrayList<>();

    public OfferAdapter(Function2<? super OrderOfferInfo, ? super String, Unit> onAction) {
        super();
        // The constructor accepts a function whose parameters may be supertypes; the cast narrows
        // it so it can be invoked with an OrderOfferInfo and a String key.
        this.onAction = (Function2<OrderOfferInfo, String, Unit>) onAction;
    }

    public final Function2<OrderOfferInfo, String, Unit> getOnAction() {
        return onAction;
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.bind(itemList.get(position));
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderDetailBaseBinding binding = OrderDetailBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OfferViewHolder(binding);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the context given to setContext; if none was set, Kotlin's Intrinsics throws an
     * UninitializedPropertyAccessException naming "context", so the throw null after it is never
     * reached.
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
    public final void setItems(ArrayList<OrderOfferInfo> list) {
        this.itemList.clear();
        this.itemList.addAll(list);
        notifyDataSetChanged();
    }


    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        private final OrderDetailBaseBinding binding;

        public OfferViewHolder(OrderDetailBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(OrderOfferInfo item) {
            OrderDetailBaseBinding binding = this.binding;
            TextView textView1 = binding.customerNameTV;
            textView1.setText(item.getReceiver());

            TextView textView2 = binding.customerPhoneTV;
            textView2.setText(item.getMobile());

            TextView textView3 = binding.orderIdTV;
            textView3.setText(getContext().getString(R.string.text_offer_number1, item.getOrderID()));

            TextView textView4 = binding.totalPay;
            // Each money field is turned into its string form with String.valueOf and placed into
            // the same currency format resource, so the number appears exactly as that string.
            textView4.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getSaleMoney())));

            TextView textView5 = binding.deliveryPrice;
            textView5.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getFreeAmount())));

            TextView textView6 = binding.amount;
            textView6.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getAmount())));

            TextView textView7 = binding.couponTV;
            textView7.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getNegotiateMoney())));

            TextView textView8 = binding.taxTV;
            textView8.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getTax())));

            TextView textView9 = binding.payPriceTV;
            textView9.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(item.getHasPay())));

            TextView textView10 = binding.offerStatue;
            textView10.setText(item.getOrderStatusName());

            TextView textView11 = binding.moreProduct;
            // Hidden first; it is shown again below only when the offer has more than two
            // products, so an offer with no products keeps it hidden.
            textView11.setVisibility(View.GONE);

            // Tapping reports the offer with the key "moreProduct"; the listener is replaced on
            // every bind, so a recycled row reports the offer it now shows.
            binding.moreProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view10) {
                    OfferAdapter.this.getOnAction().invoke(item, "moreProduct");
                }
            });

            // A reused holder still holds the product lines of the offer it showed before; without
            // clearing them, lines would pile up across binds.
            binding.productContainer.removeAllViews();
            if (!item.getItems().isEmpty()) {
                // Example: with 3 products the "more" view is shown and the first two are listed;
                // with exactly 2 it is hidden and both are listed.
                if (item.getItems().size() > 2) {
                    TextView textView12 = binding.moreProduct;
                    textView12.setVisibility(View.VISIBLE);
                } else {
                    TextView textView12 = binding.moreProduct;
                    textView12.setVisibility(View.GONE);
                }
                // only the first two products are listed inline
                Iterable products = CollectionsKt.take(item.getItems(), 2);
                Iterator iterator = products.iterator();
                while (iterator.hasNext()) {
                    OrderAgentProductInfo product = (OrderAgentProductInfo) iterator.next();
                    // Each line is inflated with attachToRoot false, so it gets the container's
                    // layout params but is only attached by the addView call below.
                    View view = LayoutInflater.from(getContext()).inflate(
                            R.layout.item_product_simple_info,
                            binding.productContainer,
                            false);

                    TextView proName = (TextView) view.findViewById(R.id.productNameTV);
                    TextView proQty = (TextView) view.findViewById(R.id.productQtyTV);
                    TextView proPrice = (TextView) view.findViewById(R.id.productPriceTV);

                    proName.setText(product.getProductName());
                    proPrice.setText(getContext().getString(R.string.text_money_rmb_yuan_symbol2, String.valueOf(product.getSaleMoney())));
                    // The quantity follows "×" with no space, so a quantity whose string form is 5
                    // shows as "×5".
                    proQty.setText(String.format("×%s", Arrays.copyOf(new Object[]{String.valueOf(product.getQty())}, 1)));
                    binding.productContainer.addView(view);
                }
            }

            TextView textView13 = binding.takeOffer;
            // All three action buttons are hidden first, then each is shown again only when
            // getIsShowExchange is true, so the three appear or disappear together.
            textView13.setVisibility(View.GONE);
            TextView textView14 = binding.takeOrder;
            textView14.setVisibility(View.GONE);
            TextView textView15 = binding.changeOffer;
            textView15.setVisibility(View.GONE);

            if (item.getIsShowExchange()) {
                TextView textView16 = binding.changeOffer;
                textView16.setVisibility(View.VISIBLE);
            } else {
                TextView textView16 = binding.changeOffer;
                textView16.setVisibility(View.GONE);
            }

            if (item.getIsShowExchange()) {
                TextView textView17 = binding.takeOrder;
                textView17.setVisibility(View.VISIBLE);
            } else {
                TextView textView17 = binding.takeOrder;
                textView17.setVisibility(View.GONE);
            }

            if (item.getIsShowExchange()) {
                TextView textView18 = binding.takeOffer;
                textView18.setVisibility(View.VISIBLE);
            } else {
                TextView textView18 = binding.takeOffer;
                textView18.setVisibility(View.GONE);
            }

            // Each button reports the offer with its own key: "exportOffer" for takeOffer,
            // "takeOrder" for takeOrder and "changeOffer" for changeOffer; the caller decides what
            // each key does.
            binding.takeOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view10) {
                    OfferAdapter.this.getOnAction().invoke(item, "exportOffer");
                }
            });

            binding.takeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view10) {
                    OfferAdapter.this.getOnAction().invoke(item, "takeOrder");
                }
            });

            binding.changeOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view10) {
                    OfferAdapter.this.getOnAction().invoke(item, "changeOffer");
                }
            });
        }
    }


}
