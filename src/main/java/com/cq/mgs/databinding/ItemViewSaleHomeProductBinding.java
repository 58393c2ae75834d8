/*
 * Binds item_view_sale_home_product to SaleHomeProductBinding: mapBindings fills a six-slot array
 * from the ids registered in the static block. The private constructor casts slots 1 to 5 into the
 * superclass fields and keeps slot 0 as the root layout. Apart from the views there is only
 * mDirtyFlags, set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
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
 * Binds item_view_sale_home_product, one flash sale product on the home page. The layout declares
 * no variables.
 */
public class ItemViewSaleHomeProductBinding extends SaleHomeProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 5.
        sViewsWithIds.put(R.id.productImage, 1);
        sViewsWithIds.put(R.id.saleTagImage, 2);
        sViewsWithIds.put(R.id.productNameText, 3);
        sViewsWithIds.put(R.id.salePriceTV, 4);
        sViewsWithIds.put(R.id.priceTV, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemViewSaleHomeProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemViewSaleHomeProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor takes them, 1, 3, 4, 5, then 2,
        // so saleTagImage in slot 2 is the last argument, not the second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings after marking the binding dirty; since
        // nothing is bound, the later pass only clears the flag.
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
            // Returns false for every id, telling the caller that no variable was set.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
