/*
 * Binds fragment_buy_main_give_gifts, where the root itself is a PtrClassicRefreshLayout and the
 * RecyclerView rvProducts is the one id-mapped view. Slot 0 holds the root and is passed up as
 * refreshLayout. So, unlike layouts with a plain root, this class keeps no private root field and
 * never clears the root's tag. The dirty flag only marks the first bind as pending;
 * executeBindings clears it without touching any view.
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
 * Binds fragment_buy_main_give_gifts, the gift product list. The layout declares no variables.
 */
public class BuyMainGiveGiftsBindingImpl extends FragmentBuyMainGiveGiftsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 1.
        sViewsWithIds.put(R.id.rvProducts, 1);
    }

    public BuyMainGiveGiftsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and rvProducts at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BuyMainGiveGiftsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require the layout's root to be a PtrClassicRefreshLayout and slot 1 a
        // RecyclerView; any other type fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.cq.mgs.customview.PtrClassicRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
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
