/*
 * Concrete binding for the recommended product item layout, which has seven id'd views under a
 * ConstraintLayout root and no data variables. mapBindings fills an eight-slot array, and the
 * private constructor casts slots 1 to 7 into the superclass fields and keeps slot 0 as a private
 * root. invalidateAll then marks the binding dirty and requests a rebind. executeBindings only
 * clears mDirtyFlags, under the same lock that hasPendingBindings reads it with.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class ItemRecommendHomeProductBindingImpl extends ItemRecommendHomeProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout's id order: the product image is first at 1 and the area text
     * last at 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productIV, 1);
        sViewsWithIds.put(R.id.waterMarkIV, 2);
        sViewsWithIds.put(R.id.productTV, 3);
        sViewsWithIds.put(R.id.rmbSymbolTV, 4);
        sViewsWithIds.put(R.id.productPriceTV, 5);
        sViewsWithIds.put(R.id.imArea, 6);
        sViewsWithIds.put(R.id.productAreaTV, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemRecommendHomeProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecommendHomeProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass's alphabetical parameters. Slot 6 (imArea) comes
        // first as imageArea, and slot 1 (productIV) is cast to SquareView as productImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.cq.mgs.customview.SquareView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the switch has no cases and every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
