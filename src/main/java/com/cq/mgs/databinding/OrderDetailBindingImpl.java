/*
 * Binds a layout of a ConstraintLayout root and 24 views found by id: text views, divider views, a
 * Guideline and a LinearLayout product container. One mapBindings pass fills a 25-slot array. The
 * constructor then passes the entries to PlaceOrderListItemBinding in that class's parameter
 * order, which differs from the slot order. No variables or observed fields exist, so the only
 * state is mDirtyFlags: it is set when the binding is built and cleared by the first
 * executeBindings pass.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.cq.mgs.R;

public class OrderDetailBindingImpl extends PlaceOrderListItemBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots follow the order of the puts, 1 to 24; slot 0 is the root, which is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customerNameTV, 1);
        sViewsWithIds.put(R.id.customerPhoneTV, 2);
        sViewsWithIds.put(R.id.orderIdTV, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.productContainer, 5);
        sViewsWithIds.put(R.id.moreProduct, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.totalPriceText, 8);
        sViewsWithIds.put(R.id.totalPay, 9);
        sViewsWithIds.put(R.id.guideLine, 10);
        sViewsWithIds.put(R.id.deliveryPriceText, 11);
        sViewsWithIds.put(R.id.deliveryPrice, 12);
        sViewsWithIds.put(R.id.shouldPayText, 13);
        sViewsWithIds.put(R.id.amount, 14);
        sViewsWithIds.put(R.id.couponText, 15);
        sViewsWithIds.put(R.id.couponTV, 16);
        sViewsWithIds.put(R.id.taxText, 17);
        sViewsWithIds.put(R.id.taxTV, 18);
        sViewsWithIds.put(R.id.payPriceText, 19);
        sViewsWithIds.put(R.id.payPriceTV, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.orderStatus, 22);
        sViewsWithIds.put(R.id.afterSale, 23);
        sViewsWithIds.put(R.id.getLogisticInfo, 24);
    }

    // views
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is one past the highest slot, 24 (getLogisticInfo).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 23 (afterSale) and the second is slot 14 (amount). The order
        // follows the superclass parameters, so moving an id means changing both its put and its
        // position here.
        super(bindingComponent, root, 0, (TextView) bindings[23]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[24]
                , (Guideline) bindings[10]
                , (View) bindings[4]
                , (View) bindings[7]
                , (View) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped to slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can be found from that view.
        setRootTag(root);
        // Called after every field is assigned, so the requested pass sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing depends on data, so a pass only marks the binding as up to date.
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues a pass instead of binding now; several calls before it runs still end in one
        // cleared flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run once after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns false for every id because the layout declares no variables.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case list is empty because the local field count is 0.
        switch (localFieldId) {
        }
        return false;
    }
}
