/*
 * Builds an OrderInvoiceInfoBinding by mapping twenty-two id'd views out of the inflated invoice
 * page: the header, ten rows that each pair a container with its text view, and a divider. Only a
 * pending-rebind flag is kept; executeBindings writes nothing, so the caller sets the invoice
 * values.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Binds activity_order_invoice_info, the invoice details of an order. The layout declares no
 * variables.
 */
public class InvoiceInfoBindingImpl extends OrderInvoiceInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each row's container takes an even slot and its text the next odd one, from type at 2 and 3
     * to remark at 20 and 21; the header is 1 and the divider 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 22.
        sViewsWithIds.put(R.id.commonHeader, 1);
        sViewsWithIds.put(R.id.invoiceTypeLayout, 2);
        sViewsWithIds.put(R.id.invoiceTypeTV, 3);
        sViewsWithIds.put(R.id.invoiceTitleLayout, 4);
        sViewsWithIds.put(R.id.invoiceTitleTV, 5);
        sViewsWithIds.put(R.id.invoiceNameLayout, 6);
        sViewsWithIds.put(R.id.invoiceNameTV, 7);
        sViewsWithIds.put(R.id.invoiceTaxNoLayout, 8);
        sViewsWithIds.put(R.id.invoiceTaxNoTV, 9);
        sViewsWithIds.put(R.id.invoiceAddressLayout, 10);
        sViewsWithIds.put(R.id.invoiceAddressTV, 11);
        sViewsWithIds.put(R.id.invoicePhoneLayout, 12);
        sViewsWithIds.put(R.id.invoicePhoneTV, 13);
        sViewsWithIds.put(R.id.invoiceBankLayout, 14);
        sViewsWithIds.put(R.id.invoiceBankTV, 15);
        sViewsWithIds.put(R.id.invoiceAccountLayout, 16);
        sViewsWithIds.put(R.id.invoiceAccountTV, 17);
        sViewsWithIds.put(R.id.invoiceEmailLayout, 18);
        sViewsWithIds.put(R.id.invoiceEmailTV, 19);
        sViewsWithIds.put(R.id.invoiceRemarkLayout, 20);
        sViewsWithIds.put(R.id.invoiceRemarkTV, 21);
        sViewsWithIds.put(R.id.invoiceDivider, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public InvoiceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root at 0 and slots 1 to 22 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private InvoiceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: title text and container first (slots 5,
        // 4), then type (3, 2), the divider (22), then name through remark, each as text then
        // container, and the header (1) last. Header and divider are both passed as plain View.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is rejected with false, so no data can be set on this binding through
            // variables.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones, becomes 1 in the constructor through invalidateAll, and 0 once
     * executeBindings runs; hasPendingBindings reports any nonzero value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
