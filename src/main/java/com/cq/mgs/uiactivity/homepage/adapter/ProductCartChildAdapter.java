/*
 * Binds one store group's products inside a shopping cart list, showing each item's name, buy
 * multiple hint, quantity, spec, limit remark, image and price. Quantity changes work in whole
 * steps of the item's buy multiple: the plus and minus buttons compute the next step, and tapping
 * the count opens an entry dialog. Each result goes to OnQuantityChangeListener and is not written
 * back to the item. Checkbox and row taps go to the parent's CartParentListener together with
 * parentPosition and the child's adapter position. The list is filled through updateList, which
 * leaves redrawing to the caller.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.util.DialogUtil2;
import com.cq.mgs.util.DoubleUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.PriceFormatter;
import com.cq.mgs.util.ToastUtils;

import java.util.ArrayList;

public final class ProductCartChildAdapter extends RecyclerView.Adapter<ProductCartChildAdapter.ChildViewHolder> {
    private final Context context;
    /**
     * Receives selection and row taps tagged with parentPosition, so the parent list can tell
     * which group the child belongs to.
     */
    private final CartProductParentAdapter.CartParentListener listener;
    private final OnQuantityChangeListener quantityListener;
    /**
     * Group index reported to listener. The click handlers read this field at click time, so the
     * parent must call setParentPosition when groups shift.
     */
    private int parentPosition;
    private ArrayList<StoreProductItemEntity> childProductList = new ArrayList<>();

    public interface OnQuantityChangeListener {
        void onQuantityChanged(double newQuantity, StoreProductItemEntity productInfo);
    }

    public ProductCartChildAdapter(Context context,
                                 CartProductParentAdapter.CartParentListener listener,
                                 OnQuantityChangeListener quantityListener,
                                 int parentPosition) {
        this.context = context;
        this.listener = listener;
        this.quantityListener = quantityListener;
        this.parentPosition = parentPosition;
    }

    public final int getParentPosition() {
        return parentPosition;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.listview_product_cart_child, parent, false);
        return new ChildViewHolder(view, quantityListener);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        StoreProductItemEntity productItem = childProductList.get(position);
        holder.bind(productItem);
    }

    @Override
    public int getItemCount() {
        return childProductList.size();
    }

    /**
     * Copies the entries into the adapter's own list but does not notify, so the caller must call
     * a notify method afterwards for rows to redraw.
     */
    public final void updateList(ArrayList<StoreProductItemEntity> newList) {
        childProductList.clear();
        childProductList.addAll(newList);
    }

    public final void setParentPosition(int position) {
        this.parentPosition = position;
    }

    /**
     * Inner rather than static, so bind can use the outer context, listener and parentPosition.
     * Its quantityListener field is the same object that onCreateViewHolder hands in.
     */
    public final class ChildViewHolder extends RecyclerView.ViewHolder {
        private OnQuantityChangeListener quantityListener;
        public ChildViewHolder(View itemView, OnQuantityChangeListener quantityListener) {
            super(itemView);
            this.quantityListener = quantityListener;
        }

        public final void bind(StoreProductItemEntity productItem) {
            // Hidden up front; the buy multiple block below decides the final visibility.
            itemView.findViewById(ViewIds.productBuyTimesTV).setVisibility(View.INVISIBLE);
            ((TextView) itemView.findViewById(ViewIds.productNameTV)).setText(productItem.getProductName());
            // Invalid products get a strike-through across the whole name in light grey. Valid
            // ones are reset to black, because a recycled view may still carry the grey from a
            // previous item.
            if (productItem.getIsInvalid()) {
                SpannableString spannableString = new SpannableString(productItem.getProductName());
                spannableString.setSpan(new StrikethroughSpan(), 0, productItem.getProductName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) itemView.findViewById(ViewIds.productNameTV)).setText(spannableString);
                ((TextView) itemView.findViewById(ViewIds.productNameTV)).setTextColor(Color.LTGRAY);
            }else {
                ((TextView) itemView.findViewById(ViewIds.productNameTV)).setText(productItem.getProductName());
                ((TextView) itemView.findViewById(ViewIds.productNameTV)).setTextColor(Color.BLACK);
            }

            // A whole buy multiple of one hides the hint. Other whole multiples go through
            // MathKt.roundToInt, and fractional ones are shown as they are.
            if (DoubleUtil.isWholeNumber(productItem.getBuyTimes())){  //是整数
                if (productItem.isBuyTimesOne()){
                    ((TextView) itemView.findViewById(ViewIds.productBuyTimesTV)).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) itemView.findViewById(ViewIds.productBuyTimesTV)).setVisibility(View.VISIBLE);
                    ((TextView) itemView.findViewById(ViewIds.productBuyTimesTV)).setText(String.format("%s倍起购",String.valueOf(kotlin.math.MathKt.roundToInt(productItem.getBuyTimes()))));
                }
            } else {
                ((TextView) itemView.findViewById(ViewIds.productBuyTimesTV)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(ViewIds.productBuyTimesTV)).setText(String.format("%s倍起购",String.valueOf(productItem.getBuyTimes())));
            }

            // Whole quantities drop the decimal part, so 3.0 shows as 3. Other values pass through
            // formatTwoDecimals and are parsed back to a double, so trailing zeros in a formatted
            // string such as 2.50 show as 2.5.
            if (DoubleUtil.isWholeNumber(productItem.getQty())){
                ((TextView) itemView.findViewById(ViewIds.productCountET)).setText(String.valueOf(kotlin.math.MathKt.roundToInt(productItem.getQty())));
            } else {
                ((TextView) itemView.findViewById(ViewIds.productCountET)).setText(String.valueOf(DoubleUtil.formatTwoDecimals(productItem.getQty())!=null? Double.parseDouble(DoubleUtil.formatTwoDecimals(productItem.getQty())):null));
            }
            ((TextView) itemView.findViewById(ViewIds.productStandardTV)).setText(productItem.getSkuAttrs());
            ((TextView) itemView.findViewById(ViewIds.productStandardTV)).setVisibility(View.VISIBLE);

            // An empty or null remark hides the whole limit row instead of leaving a blank label.
            if (TextUtils.isEmpty(productItem.getLimitRemark())) {
                ((LinearLayout) itemView.findViewById(ViewIds.limitRemarkLL)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) itemView.findViewById(ViewIds.limitRemarkLL)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(ViewIds.limitRemarkTV)).setText(productItem.getLimitRemark());
            }

            GlideUtil.loadPlaceholder(context, productItem.getProductImg(), (ImageView) itemView.findViewById(ViewIds.productImageIV));

            // A numeric price is formatted to two decimals and shown at 20sp with the currency
            // symbol. Any other text is shown unchanged at 12sp with the symbol hidden.
            if (InputValidator.INSTANCE.isNumeric(productItem.getSalePrice())) {
                String price = NumberUtil.formatDecimalString(productItem.getSalePrice(),2);
                ((TextView) itemView.findViewById(ViewIds.productPriceTV)).setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                ((TextView) itemView.findViewById(ViewIds.moneySymbolTV)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(ViewIds.productPriceTV)).setText(PriceFormatter.formatPrice(price));
            } else {
                ((TextView) itemView.findViewById(ViewIds.productPriceTV)).setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                ((TextView) itemView.findViewById(ViewIds.moneySymbolTV)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(ViewIds.productPriceTV)).setText(productItem.getSalePrice());
            }

            // Quantity adjustment
            ((TextView) itemView.findViewById(ViewIds.addCountTV)).setOnClickListener(v -> {
                // Invalid products ignore the stepper entirely.
                if (productItem.getIsInvalid()) return;
                //计算有效（0.00）的库存
                if (productItem.getQty() <=0 ){
                    ToastUtils.INSTANCE.showShortToast("库存不足");
                    return;
                }

                // Quantity is counted in buy multiples: divide, add one step, round to a whole
                // step and multiply back. With qty 6 and buyTimes 3 this gives 2 + 1 = 3 steps, so
                // 9. A qty of 7 gives 3.33 steps, rounded to 3, also 9, so a quantity that is off
                // the multiple snaps onto it.
                double newQuantity = (productItem.getQty() / productItem.getBuyTimes()) + 1;
                String formattedNewQuantity = DoubleUtil.formatTwoDecimals(kotlin.math.MathKt.roundToInt(newQuantity) * productItem.getBuyTimes());
                double parsedNewQuantity = formattedNewQuantity != null ? Double.parseDouble(formattedNewQuantity) : 0;
                // Only non-sand products are capped at 99999, and that limit fills the string
                // resource's format placeholder.
                if (!productItem.isSandProduct() && parsedNewQuantity > 99999) {
                    String message = context.getString(R.string.text_hint_max_qty);
                    ToastUtils.INSTANCE.showShortToast(String.format(message, 99999.0));
                    return;
                }

                // The new value is only reported and the item is not changed here, so the listener
                // must update the data and the display.
                if (quantityListener != null) {
                    quantityListener.onQuantityChanged(parsedNewQuantity, productItem);
                }
            });

            ((TextView) itemView.findViewById(ViewIds.reduceCountTV)).setOnClickListener(v -> {
                if (productItem.getIsInvalid()) return;
                // The same step arithmetic in reverse: qty 9 with buyTimes 3 gives 3 - 1 = 2
                // steps, so 6, which is reported. At qty 3 the result is 0, below one multiple, so
                // the minimum hint shows instead and this button never takes the quantity under
                // buyTimes.
                double newQuantity = (productItem.getQty() / productItem.getBuyTimes()) - 1;
                String formattedNewQuantity = DoubleUtil.formatTwoDecimals(kotlin.math.MathKt.roundToInt(newQuantity) * productItem.getBuyTimes());
                double parsedNewQuantity = formattedNewQuantity != null ? Double.parseDouble(formattedNewQuantity) : 0;
                if (parsedNewQuantity >= productItem.getBuyTimes()) {
                    if (quantityListener != null) {
                        quantityListener.onQuantityChanged(parsedNewQuantity, productItem);
                    }
                } else {
                    ToastUtils.INSTANCE.showShortToast(context.getString(R.string.text_hint_min_qty));
                }
            });

            // Selection handling
            ((CheckBox) itemView.findViewById(ViewIds.productSelectCB)).setChecked(productItem.getSelected());
            ((CheckBox) itemView.findViewById(ViewIds.productSelectCB)).setOnClickListener(v ->{
                // The tap only forwards the product and both positions. The CheckBox toggles its
                // own check mark, and the next bind resets it from getSelected.
                if (listener != null) {
                    listener.onChildItemUpdated(parentPosition, getAdapterPosition(), productItem);
                }
            });

            // Taps on this icon go through the checkbox, so they follow the same toggle and
            // callback path.
            itemView.findViewById(ViewIds.widthIcon).setOnClickListener(v -> {
                ((CheckBox) itemView.findViewById(ViewIds.productSelectCB)).performClick();
            });

            // A tap elsewhere on the row uses onChildItemChanged, a different callback from the
            // checkbox's onChildItemUpdated.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChildItemChanged(parentPosition, getAdapterPosition(), productItem);
                }
            });

            ((TextView) itemView.findViewById(ViewIds.productCountET)).setOnClickListener(v ->{
                if (productItem.getIsInvalid()) return;
                // Fractional buy multiples open a decimal entry dialog. Its first callback
                // argument is unused, and the chosen number is reported unchanged.
                if (!DoubleUtil.isWholeNumber(productItem.getBuyTimes())) {
                    DialogUtil2.INSTANCE.showDecimalQuantityDialog(context, productItem.getQty(),10000.00,productItem.getBuyTimes(), (minQuantity, number) -> {
                        if (quantityListener != null) {
                            quantityListener.onQuantityChanged(number, productItem);
                        }
                    });
                }else {
                    // Whole buy multiples use an integer dialog seeded with the rounded quantity
                    // and step.
                    DialogUtil2.INSTANCE.showQuantityDialog(context, kotlin.math.MathKt.roundToInt(productItem.getQty()), kotlin.math.MathKt.roundToInt(productItem.getBuyTimes()), (min, number) -> {
                        // Entries that are not a multiple of the step are rejected with a toast.
                        // With buyTimes 3, an entry of 12 is reported, but 10 leaves a remainder
                        // of 1 and is dropped.
                        if (number % kotlin.math.MathKt.roundToInt(productItem.getBuyTimes()) != 0) {
                            ToastUtils.INSTANCE.showShortToast("请输入" + String.valueOf(kotlin.math.MathKt.roundToInt(productItem.getBuyTimes())) + "的倍数");
                            return;
                        }
                        if (quantityListener != null) {
                            quantityListener.onQuantityChanged(number, productItem);
                        }
                    });
                }
            });

        }
    }
}
