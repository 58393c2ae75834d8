/*
 * Drives the after-sales goods list in two phases. While choosing, each order item has a check box
 * and a quantity stepper, and every change reports the selected entries through
 * itemsSelectCallback. confirmRefund(true) freezes the selection: positions then map through
 * confirmedRows to the original rows, and refundCopy holds one editable exchange entry per chosen
 * row, which updateSku changes. setItems resets every piece of this state and invokes
 * resetSelectionCallback. items, refundInfos and selected are parallel lists indexed by the
 * original row.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.entity.orderInfor.RefundProductInfo;
import com.cq.mgs.util.DoubleUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * 售后申请的商品列表。选择阶段每行可勾选并调整退货数量；确认后只显示已选的商品，换货时每行还可以换规格。
 * 选中的商品和数量每次变化都通过 itemsSelectCallback 报给页面，用来重新计算退款金额。
 */
public final class RefundProductAdapter extends RecyclerView.Adapter<RefundProductAdapter.RefundViewHolder> {

    private Context context;
    private final Function1<ArrayList<RefundProductInfo>, Unit> itemsSelectCallback;
    private final Function2<String, Integer, Unit> skuSelectCallback;
    /**
     * Invoked by setItems and whenever a row's check box is unchecked.
     */
    private final Function0<Unit> resetSelectionCallback;

    private final ArrayList<OrderItems> items = new ArrayList<>();
    /**
     * One entry per item, in the same order; qty is the amount to return.
     */
    private final ArrayList<RefundProductInfo> refundInfos = new ArrayList<>();
    /**
     * Parallel to items. All entries start as false in setItems.
     */
    private final ArrayList<Boolean> selected = new ArrayList<>();
    /**
     * Filled by confirmRefund(true): the selected rows, and for an exchange the goods wanted in
     * their place (same order, updated by updateSku).
     */
    private final ArrayList<Integer> confirmedRows = new ArrayList<>();
    /**
     * Indexed by adapter position while confirmed, not by original row. Entry i belongs to
     * original row confirmedRows.get(i).
     */
    private final ArrayList<RefundProductInfo> refundCopy = new ArrayList<>();
    /**
     * true from a successful confirmRefund(true) until confirmRefund(false) or setItems. It
     * switches row mapping, item count and which controls are shown.
     */
    private boolean confirmed;
    private boolean exchangeMode;

    public RefundProductAdapter(Function1<? super ArrayList<RefundProductInfo>, Unit> itemsSelectCallback,
                                Function2<? super String, ? super Integer, Unit> skuSelectCallback,
                                Function0<Unit> resetSelectionCallback) {
        // The casts only narrow the wildcard types of the given callbacks to the exact types
        // stored in the fields.
        this.itemsSelectCallback = (Function1<ArrayList<RefundProductInfo>, Unit>) itemsSelectCallback;
        this.skuSelectCallback = (Function2<String, Integer, Unit>) skuSelectCallback;
        this.resetSelectionCallback = resetSelectionCallback;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Starts a fresh selection over the given items, each preset to its full ordered quantity.
     */
    public final void setItems(ArrayList<OrderItems> list) {
        // list may be the caller's own list, so it is copied before anything is cleared.
        ArrayList<OrderItems> newItems = new ArrayList<>(list);
        items.clear();
        refundInfos.clear();
        selected.clear();
        confirmedRows.clear();
        refundCopy.clear();
        confirmed = false;
        for (OrderItems item : newItems) {
            items.add(item);
            RefundProductInfo info = new RefundProductInfo();
            // Null product, SKU, store and attribute values become empty strings, so later code
            // reads no nulls from these fields.
            info.setProductId(item.getProductID() == null ? "" : item.getProductID());
            info.setSku(item.getSku() == null ? "" : item.getSku());
            info.setStoreID(item.getStoreID() == null ? "" : item.getStoreID());
            info.setLocalSkuName(item.getProductAttr() == null ? "" : item.getProductAttr());
            // For example, an item ordered with qty "5" starts with a return quantity of 5, while
            // a null or unparsable qty starts at 0.
            info.setQty(orderedQty(item));
            refundInfos.add(info);
            selected.add(false);
        }
        // Reports the reset to the page after every row has been rebuilt.
        resetSelectionCallback.invoke();
        notifyDataSetChanged();
    }

    /**
     * Changes only the check state. Quantities keep whatever was set before.
     */
    public final void selectAll(boolean select) {
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, select);
        }
        notifyDataSetChanged();
        itemsSelectCallback.invoke(getRefundList());
    }

    public final void setExchangeMode(boolean exchangeMode) {
        this.exchangeMode = exchangeMode;
    }

    /**
     * With confirm true, fixes the current selection and shows only the chosen rows; it returns
     * false and changes nothing when no row is chosen. With false, goes back to choosing.
     */
    public final boolean confirmRefund(boolean confirm) {
        // Going back keeps both the selection and the quantities, so choosing continues where it
        // left off.
        if (!confirm) {
            confirmed = false;
            confirmedRows.clear();
            refundCopy.clear();
            notifyDataSetChanged();
            return true;
        }
        // For example, with rows 0 and 2 checked, rows is [0, 2]. Position 1 then shows original
        // row 2 and edits refundCopy entry 1.
        ArrayList<Integer> rows = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i)) {
                rows.add(i);
            }
        }
        if (rows.isEmpty()) {
            return false;
        }
        confirmed = true;
        confirmedRows.clear();
        confirmedRows.addAll(rows);
        refundCopy.clear();
        // The exchange starts out as the same goods; updateSku replaces an entry's SKU.
        for (int row : rows) {
            RefundProductInfo source = refundInfos.get(row);
            RefundProductInfo copy = new RefundProductInfo();
            copy.setProductId(source.getProductId());
            copy.setSku(source.getSku());
            copy.setStoreID(source.getStoreID());
            copy.setLocalSkuName(source.getLocalSkuName());
            // The purchase multiple is copied along with the other fields.
            copy.setQty(source.getQty());
            copy.setMBuyTimes(source.getMBuyTimes());
            refundCopy.add(copy);
        }
        notifyDataSetChanged();
        return true;
    }

    /**
     * The selected goods with the quantities to return, in list order.
     */
    public final ArrayList<RefundProductInfo> getRefundList() {
        // Returns the live entries of refundInfos, so quantity changes made afterwards show
        // through in a list returned earlier.
        ArrayList<RefundProductInfo> list = new ArrayList<>();
        for (int i = 0; i < refundInfos.size(); i++) {
            if (selected.get(i)) {
                list.add(refundInfos.get(i));
            }
        }
        return list;
    }

    /**
     * The goods wanted in exchange, one per entry of getRefundList.
     */
    public final ArrayList<RefundProductInfo> getRefundCopy() {
        // The list is new, but its entries are the same objects that updateSku edits.
        return new ArrayList<>(refundCopy);
    }

    /**
     * Writes the SKU chosen in the spec panel into the exchange entry at position.
     */
    public final void updateSku(String sku, String storeID, String attr, double total, int position) {
        // An out-of-range position is ignored.
        if (position < 0 || position >= refundCopy.size()) {
            return;
        }
        RefundProductInfo copy = refundCopy.get(position);
        copy.setSku(sku);
        copy.setStoreID(storeID);
        copy.setLocalSkuName(attr);
        // total replaces the quantity of the exchange entry only. The return quantity in
        // refundInfos stays as it was.
        copy.setQty(total);
        // position is an adapter position, which while confirmed matches the refundCopy index, so
        // only that row is redrawn.
        notifyItemChanged(position);
    }

    @Override
    public RefundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_refund_product, parent, false);
        return new RefundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RefundViewHolder holder, int position) {
        // Everything below reads the original row, except the exchange entry, which is read by
        // position.
        int row = confirmed ? confirmedRows.get(position) : position;
        OrderItems item = items.get(row);
        RefundProductInfo info = refundInfos.get(row);

        GlideUtil.loadImage(context, item.getProductImg(), holder.productImageIV);
        holder.productNameTV.setText(item.getProductDescription());
        holder.productPriceTV.setText(NumberUtil.formatDecimalString(item.getSalePrice(), 2));
        holder.productQtyTV.setText(formatQty(info.getQty()));

        // The check box belongs to the choosing step; the spec button to a confirmed exchange.
        holder.productSelectCB.setVisibility(confirmed ? View.GONE : View.VISIBLE);
        holder.productSelectCB.setChecked(selected.get(row));
        // The listener captures row at bind time. Unchecking also invokes resetSelectionCallback,
        // and the selected entries are reported after every click in either direction.
        holder.productSelectCB.setOnClickListener(v -> {
            selected.set(row, holder.productSelectCB.isChecked());
            if (!holder.productSelectCB.isChecked()) {
                resetSelectionCallback.invoke();
            }
            itemsSelectCallback.invoke(getRefundList());
        });

        if (confirmed && exchangeMode) {
            // Only reached while confirmed, when position is a valid refundCopy index.
            RefundProductInfo copy = refundCopy.get(position);
            holder.skuNameTV.setText(copy.getLocalSkuName());
            holder.changeSkuTV.setVisibility(View.VISIBLE);
            holder.changeSkuTV.setOnClickListener(v ->
                    skuSelectCallback.invoke(copy.getProductId(), holder.getAdapterPosition()));
        } else {
            holder.skuNameTV.setText(info.getLocalSkuName());
            holder.changeSkuTV.setVisibility(View.GONE);
        }

        // The quantity moves in steps of the purchase multiple, between one step and the amount
        // ordered. Changing it is only possible while choosing.
        holder.reduceTV.setEnabled(!confirmed);
        holder.addTV.setEnabled(!confirmed);
        holder.reduceTV.setOnClickListener(v -> {
            // A purchase multiple of zero or less counts as a step of 1.
            double step = info.getMBuyTimes() > 0 ? info.getMBuyTimes() : 1.0d;
            // Never goes below one step. For example, with qty 6 and step 2 the stepper allows 4
            // and then 2, but not 0.
            if (info.getQty() - step >= step) {
                info.setQty(info.getQty() - step);
                holder.productQtyTV.setText(formatQty(info.getQty()));
                // Changes to unselected rows are kept without being reported, and they show up
                // once the row is checked.
                if (selected.get(row)) {
                    itemsSelectCallback.invoke(getRefundList());
                }
            }
        });
        holder.addTV.setOnClickListener(v -> {
            double step = info.getMBuyTimes() > 0 ? info.getMBuyTimes() : 1.0d;
            // The ordered quantity is the upper bound. If the ordered quantity parsed to 0, the
            // stepper can never add.
            if (info.getQty() + step <= orderedQty(item)) {
                info.setQty(info.getQty() + step);
                holder.productQtyTV.setText(formatQty(info.getQty()));
                if (selected.get(row)) {
                    itemsSelectCallback.invoke(getRefundList());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // While confirmed, only the chosen rows are counted.
        return confirmed ? confirmedRows.size() : items.size();
    }

    private static double orderedQty(OrderItems item) {
        try {
            // A null or unparsable quantity counts as 0 instead of throwing.
            return item.getQty() == null ? 0.0d : Double.parseDouble(item.getQty());
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    private static String formatQty(double qty) {
        // Whole numbers print without decimals, so 3.0 prints as 3. Other values use the
        // two-decimal format.
        return DoubleUtil.isWholeNumber(qty) ? String.valueOf((long) qty) : DoubleUtil.formatTwoDecimals(qty);
    }

    public static final class RefundViewHolder extends RecyclerView.ViewHolder {
        final CheckBox productSelectCB;
        final ImageView productImageIV;
        final TextView productNameTV;
        final TextView skuNameTV;
        final TextView productPriceTV;
        final TextView reduceTV;
        final TextView productQtyTV;
        final TextView addTV;
        final TextView changeSkuTV;

        public RefundViewHolder(View view) {
            super(view);
            productSelectCB = view.findViewById(R.id.productSelectCB);
            productImageIV = view.findViewById(R.id.productImageIV);
            productNameTV = view.findViewById(R.id.productNameTV);
            skuNameTV = view.findViewById(R.id.skuNameTV);
            productPriceTV = view.findViewById(R.id.productPriceTV);
            reduceTV = view.findViewById(R.id.reduceTV);
            productQtyTV = view.findViewById(R.id.productQtyTV);
            addTV = view.findViewById(R.id.addTV);
            changeSkuTV = view.findViewById(R.id.changeSkuTV);
        }
    }
}
