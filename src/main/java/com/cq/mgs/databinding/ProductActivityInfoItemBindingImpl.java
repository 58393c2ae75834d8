/*
 * Builds ProductActivityInfoItemBinding for a ConstraintLayout item with five views found by id.
 * It maps them into a six-slot array with one tree walk, casts them into the superclass's field
 * order and keeps the root privately. The layout has no variables or observed fields, so
 * mDirtyFlags only marks whether the first binding pass has run. The constructor sets it through
 * invalidateAll, and the next executeBindings clears it.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class ProductActivityInfoItemBindingImpl extends ProductActivityInfoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot is fixed here; the superclass constructor call below must read the same slot
     * for that view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activityText, 1);
        sViewsWithIds.put(R.id.productTitle, 2);
        sViewsWithIds.put(R.id.productUseDesc, 3);
        sViewsWithIds.put(R.id.productDate, 4);
        sViewsWithIds.put(R.id.rightIcon, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ProductActivityInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductActivityInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 4 (productDate) comes before slots 2 and 3,
        // matching productDate.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings place the root in slot 0.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from there.
        setRootTag(root);
        // Placed last so the scheduled pass runs on a fully built binding.
        invalidateAll();
    }

    /**
     * Initialised right after super returns, before the lines that follow it, so the 1 set by
     * invalidateAll is what remains.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is the whole pass.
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
        // Defers executeBindings instead of running it on the calling thread now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Rejects every variable id; the layout declares none.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never matches, since no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }
}
