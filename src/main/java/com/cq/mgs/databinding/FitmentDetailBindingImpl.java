/*
 * Builds a binding over a NestedScrollView root that wraps a LinearLayout, and passes the four
 * id-mapped views to the ButtonImageBinding fields. No variables are held, so invalidateAll,
 * requestRebind and executeBindings only set and clear one dirty bit.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class FitmentDetailBindingImpl extends ButtonImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the scroll view root and slot 1 is the inner
        // LinearLayout, and neither is listed by id.
        sViewsWithIds.put(R.id.commonHeader, 2);
        sViewsWithIds.put(R.id.ivFitmentBackground, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
        sViewsWithIds.put(R.id.bottomView, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootNestedScrollView;
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public FitmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FitmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the ButtonImageBinding constructor, not slot order, so slot 5 (the
        // bottomView id) is passed first and slot 4 (btnNext) second.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootNestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootNestedScrollView.setTag(null);
        // Slot 1 has no id entry, so mapBindings fills it from the view's binding tag. Clearing
        // that tag here, as for the root, leaves a binding tag on neither view.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass. executeBindings runs later and resets the flag.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
}
