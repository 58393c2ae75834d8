/*
 * Binds fragment_place_order_offer to the view fields of FragmentPlaceOrderOfferBinding: a search
 * EditText, a SwipeRefreshLayout, a RecyclerView and an empty-state TextView. mapBindings fills
 * five slots, and the private constructor passes four of them up in the superclass's parameter
 * order. Because the layout has no variables, refresh, search and list content are driven from
 * outside through those view fields. A rebind only clears the dirty flag.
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
 * Binds fragment_place_order_offer, the offer list. The layout declares no variables.
 */
public class OfferListBindingImpl extends FragmentPlaceOrderOfferBinding {

    /**
     * No included layouts need their own bindings here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot: searchET 1, refreshLayout 2, offerRV 3, emptyTipTV 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 4.
        sViewsWithIds.put(R.id.searchET, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.offerRV, 3);
        sViewsWithIds.put(R.id.emptyTipTV, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OfferListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus four ids. It must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OfferListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in reverse order of their numbers, 4, 3, 2, 1, to match the superclass
        // parameters emptyTipTV, offerRV, refreshLayout and searchET. The casts fail if a view
        // with one of these ids has a different type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The root in slot 0 must be a LinearLayout for this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, after the mapping tag was cleared above.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the layout because it declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: 1 right after construction gives true. Once executeBindings has run, the
            // value is 0 and the result is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns false for any id, since the layout has nothing to set.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no case.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor narrows the value to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
