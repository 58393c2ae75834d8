/*
 * Binds a CardView store item with a name, an enter label, three example images and an address,
 * all found by id. It fills a seven-slot array in one mapBindings pass and hands the views to
 * StoreItemBinding2 in its parameter order. The card is kept as a private root. mDirtyFlags is the
 * only state: invalidateAll in the constructor sets it, and executeBindings clears it because
 * nothing is bound from data.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class StoreItemBindingImpl extends StoreItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run in put order: tvStoreName is 1 and tvStoreAddress is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvStoreName, 1);
        sViewsWithIds.put(R.id.tvEnter, 2);
        sViewsWithIds.put(R.id.ivStoreExample1, 3);
        sViewsWithIds.put(R.id.ivStoreExample2, 4);
        sViewsWithIds.put(R.id.ivStoreExample3, 5);
        sViewsWithIds.put(R.id.tvStoreAddress, 6);
    }
    // views
    private final CardView cardView;

    public StoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three example images (slots 3, 4 and 5) come first, then slot 2 (tvEnter), slot 6
        // (tvStoreAddress) and slot 1 (tvStoreName), matching the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's binding tag after it has been mapped.
        this.cardView.setTag(null);
        // Lets the binding be retrieved from the card view later.
        setRootTag(root);
        // Last step, so the scheduled pass sees a complete object.
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to evaluate beyond resetting the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the library to run executeBindings later rather than immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Always false, because the layout declares no variables.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never matches.
        switch (localFieldId) {
        }
        return false;
    }
}
