/*
 * Shows the products of an order being confirmed and turns plus, minus and quantity-box taps into
 * quantity change requests. onBindViewHolder fills a row from the entity: name with an optional
 * badge, SKU attributes, purchase multiple, quantity, price and limit remark, then wires three
 * click handlers. Each handler works out a proposed quantity and passes position, new value and
 * old value to the QuantityChangeListener; the adapter never changes the quantity itself, so the
 * caller must update the entity and rebind for the row to change.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.content.Context;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.DialogUtil2;
import com.cq.mgs.util.DoubleUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.PriceFormatter;
import com.cq.mgs.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ProductViewHolder> {
    private Context context;
    private ArrayList<StoreProductItemEntity> products;
    /**
     * The price is formatted and shown only when this is 0; changed through setInvoiceType.
     */
    private int invoiceType;
    private QuantityChangeListener listener;
    public OrderProductAdapter(Context context, ArrayList<StoreProductItemEntity> productsList, final int invoiceType, final QuantityChangeListener listener){
        this.context = context;
        this.products = productsList;
        this.invoiceType = invoiceType;
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(@NotNull final ProductViewHolder holder, int position) {
        final StoreProductItemEntity item = products.get(position);
        GlideUtil.loadImageSimple(this.context, item.getProductImg(), holder.getProductImageView());
        // Two placeholder characters are prepended and covered by a RoundBackgroundSpan over
        // indices 0 to 2, which draws the label badge in front of the name.
        if(item.getSelfSupport()){
            SpannableString ss = new SpannableString("aa" + item.getProductName());
            ss.setSpan(new RoundBackgroundSpan(this.context, R.color.red_1, R.color.white, "自营"), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getProductNameView().setText(ss);
        }else{
            holder.getProductNameView().setText(item.getProductName());
        }
        holder.getSkuNameView().setText(item.getSkuAttrs());
        // Purchase multiple label: a whole multiple shows as an integer, e.g. 3.0 gives 3倍起购,
        // unless isBuyTimesOne is true, which hides the label with INVISIBLE so the row keeps its
        // space; a fractional multiple such as 0.5 shows as 0.5倍起购.
        if(DoubleUtil.isWholeNumber(item.getBuyTimes())){
            if(item.isBuyTimesOne()){
                holder.getBuyTimesView().setVisibility(View.INVISIBLE);
            }else{
                holder.getBuyTimesView().setVisibility(View.VISIBLE);
                holder.getBuyTimesView().setText(String.valueOf(MathKt.roundToInt(item.getBuyTimes())) + "倍起购");
            }
        }else{
            holder.getBuyTimesView().setVisibility(View.VISIBLE);
            holder.getBuyTimesView().setText(String.valueOf(item.getBuyTimes()) + "倍起购");
        }

        // Whole multiples get a signed integer keyboard and fractional ones a decimal keyboard,
        // matching the two dialog paths below.
        if(DoubleUtil.isWholeNumber(item.getBuyTimes()))
            holder.getCountEdit().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        else
            holder.getCountEdit().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A whole quantity such as 2.0 is shown as 2; otherwise the two-decimal string is parsed
        // back to a Double, so the text is Double's own form of that value.
        if(DoubleUtil.isWholeNumber(item.getQty()))
            holder.getCountEdit().setText(String.valueOf(MathKt.roundToInt(item.getQty())));
        else {
            String qtyText = DoubleUtil.formatTwoDecimals(item.getQty());
            holder.getCountEdit().setText(String.valueOf(qtyText != null ? Double.valueOf(Double.parseDouble(qtyText)) : null));
        }

        holder.getCountEdit().setSelection(holder.getCountEdit().getText().length());
        Log.d("invoiceType", String.valueOf(invoiceType));
        if(invoiceType == 0){
            // A numeric sale price is rewritten on the entity itself as a two-decimal string and
            // shown at 20sp through PriceFormatter; any other text is shown unchanged at 12sp.
            // Unit 2 in setTextSize is scaled pixels.
            if(InputValidator.INSTANCE.isNumeric(item.getSalePrice())){
                String p = NumberUtil.formatDecimalString(item.getSalePrice(), 2);
                item.setSalePrice(p);
                holder.getUnitPriceView().setTextSize(2, 20);
                holder.getUnitPriceView().setText(PriceFormatter.formatPrice(item.getSalePrice()));
            }else{
                holder.getUnitPriceView().setTextSize(2, 12);
                holder.getUnitPriceView().setText(item.getSalePrice());
            }

        }
        // GONE, not INVISIBLE, so a row without a limit remark takes no space for it.
        if(item.getLimitRemark() == null || StringsKt.isBlank(item.getLimitRemark()) ){
            holder.getLimitRemarkView().setVisibility(View.GONE);
        }else {
            holder.getLimitRemarkView().setVisibility(View.VISIBLE);
            holder.getLimitRemarkView().setText(item.getLimitRemark());
        }
        // Greys out the minus button once the quantity is below 0.01, i.e. effectively zero.
        if(item.getQty() < 0.01)
            holder.getReduceView().setTextColor(ContextCompat.getColor(context, R.color.text_grey));
        else
            holder.getReduceView().setTextColor(ContextCompat.getColor(context, R.color.text_black));

        // Adds one purchase multiple and passes the sum through DoubleUtil.formatTwoDecimals, e.g.
        // qty 1.5 with multiple 0.5 proposes 2.0; a null from the formatter becomes 0. The
        // position is read at click time so it follows the row after the list shifts.
        holder.getAddView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tmpVal = DoubleUtil.formatTwoDecimals(item.getQty() + item.getBuyTimes());
                double newVal = tmpVal != null ? Double.parseDouble(tmpVal) : 0;
                if(listener != null)
                    listener.onQuantityChanged(holder.getAdapterPosition(), newVal, item.getQty());
            }
        });
        holder.getReduceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracts one multiple and reports only a result above zero, e.g. qty 1.0 with
                // multiple 0.5 proposes 0.5, while qty 0.5 gives 0 and shows the minimum-quantity
                // toast instead of calling the listener.
                String tmpVal = DoubleUtil.formatTwoDecimals(item.getQty() - item.getBuyTimes());
                double newVal = tmpVal != null ? Double.parseDouble(tmpVal) : 0;
                if(newVal > 0){
                    if(listener != null)
                        listener.onQuantityChanged(holder.getAdapterPosition(), newVal, item.getQty());
                }else{
                    ToastUtils.INSTANCE.showShortToast(context.getString(R.string.text_hint_min_qty));
                }
            }
        });
        // Tapping the quantity box opens an input dialog: a fractional multiple uses the decimal
        // dialog with the current qty, an upper bound of 10000.0 and the multiple, and its first
        // and second values are passed on as old and new.
        holder.getCountEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!DoubleUtil.isWholeNumber(item.getBuyTimes())){
                    DialogUtil2.INSTANCE.showDecimalQuantityDialog(context, item.getQty(), 10000.0,
                            item.getBuyTimes(), new DialogUtil.DoubleCallback() {
                        @Override
                        public void onValuesConfirmed(double first, double second) {
                            if(listener != null)
                                listener.onQuantityChanged(holder.getAdapterPosition(),
                                        second, first);
                        }
                    });
                } else {
                    DialogUtil2.INSTANCE.showQuantityDialog(context, MathKt.roundToInt(item.getQty()),
                            MathKt.roundToInt(item.getBuyTimes()), new DialogUtil.IntCallback() {
                        @Override
                        public void onValuesConfirmed(int first, int second) {
                            // The integer dialog's entry must be a multiple of the rounded
                            // purchase multiple, e.g. with multiple 3 an entry of 9 is reported
                            // and 10 shows a toast asking for a multiple of 3.
                            if(second % MathKt.roundToInt(item.getBuyTimes()) == 0){
                                if(listener != null)
                                    listener.onQuantityChanged(holder.getAdapterPosition(), second, first);
                            }else {
                                ToastUtils.INSTANCE.showShortToast("请输入" + MathKt.roundToInt(item.getBuyTimes()) + "的倍数");
                            }
                        }
                    });
                }
            }
        });
    }

    @NotNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.listview_item_confirm_order_product,
                        parent, false);
        ProductViewHolder vh = new ProductViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
    /**
     * Affects only rows bound afterwards; a notify call is needed for existing rows to pick up the
     * new price display.
     */
    public final void setInvoiceType(int t){
        invoiceType = t;
    }
    public static final class ProductViewHolder extends RecyclerView.ViewHolder{
        public final TextView getBuyTimesView() {
            return buyTimesView;
        }

        public final TextView getLimitRemarkView() {
            return limitRemarkView;
        }

        public final TextView getAddView() {
            return addView;
        }

        public final EditText getCountEdit() {
            return countEdit;
        }

        public final TextView getReduceView() {
            return reduceView;
        }

        public final TextView getUnitPriceView() {
            return unitPriceView;
        }

        public final TextView getProductNameView() {
            return productName;
        }

        public final ImageView getProductImageView() {
            return productImage;
        }

        public final TextView getSkuNameView() {
            return skuNameView;
        }

        private ImageView productImage;
        private TextView productName;
        private TextView buyTimesView;
        private TextView unitPriceView;
        private TextView limitRemarkView;
        private TextView reduceView;
        private EditText countEdit;
        private TextView addView;
        private TextView skuNameView;

        /**
         * Caches every child view of the row once so binding never searches the view tree.
         */
        public ProductViewHolder(@NotNull View view) {
            super(view);
            final View itemView = view;
            this.productImage = itemView.findViewById(ViewIds.productImageIV);
            this.productName = itemView.findViewById(ViewIds.productNameTV);
            this.buyTimesView = itemView.findViewById(ViewIds.productBuyTimesTV);
            this.unitPriceView = itemView.findViewById(ViewIds.productUnitPriceTV);
            this.limitRemarkView = itemView.findViewById(ViewIds.limitRemarkTV);
            this.reduceView = itemView.findViewById(ViewIds.reduceTV);
            this.countEdit = itemView.findViewById(ViewIds.productCountET);
            this.addView = itemView.findViewById(ViewIds.addTV);
            this.skuNameView = itemView.findViewById(ViewIds.skuNameTV);
        }
    }
    /**
     * position is the adapter position at click time, newValue the proposed quantity, and oldValue
     * the quantity before the change, taken from the entity or from the dialog's first value.
     */
    public interface QuantityChangeListener{
        void onQuantityChanged(int position, double newValue, double oldValue);
    }

}
