/*
 * Binds an inflated coupon row to ReceiveCouponItemBinding. mapBindings fills a ten-slot array
 * using the id table, and the private constructor casts nine slots into the superclass while
 * keeping the LinearLayout root in slot 0. It then tags the root and calls invalidateAll. After
 * that the only state is mDirtyFlags, read and written under this object's lock by invalidateAll,
 * hasPendingBindings and executeBindings. No variables or observable fields feed it.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class ReceiveCouponItemBindingImpl extends ReceiveCouponItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productName, 1);
        // The layout ids image1, image2 and image3 fill slots 2, 3 and 4, which the constructor
        // casts to SquareView for firstImage, secondImage and thirdImage.
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.image2, 3);
        sViewsWithIds.put(R.id.image3, 4);
        sViewsWithIds.put(R.id.priceTV, 5);
        sViewsWithIds.put(R.id.rmbSymbol, 6);
        sViewsWithIds.put(R.id.discountSymbol, 7);
        sViewsWithIds.put(R.id.useLimit, 8);
        sViewsWithIds.put(R.id.receiveNow, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ReceiveCouponItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine table entries; index 9, for receiveNow, is the
        // highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReceiveCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot follows its id's index. For example, discountSymbol takes bindings[7]
        // (discountSymbol), priceTV takes bindings[5] (priceTV), and receiveNow takes
        // bindings[9] (receiveNow). A view type that differs from the cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.cq.mgs.customview.SquareView) bindings[2]
            , (com.cq.mgs.customview.SquareView) bindings[3]
            , (com.cq.mgs.customview.SquareView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a pending rebind. executeBindings resets it to 0, after which
                // hasPendingBindings returns false until invalidateAll runs again.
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
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable ids are handled, so every call returns false and the argument is
            // ignored.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
