/*
 * Binds a ConstraintLayout screen made of a header view, a TabLayout and a ViewPager. It looks the
 * three views up by id into a four-slot array and passes them to ActivityPayEarnestMoneyBinding in
 * slot order. With no variables or observed fields, the binding only tracks one dirty flag. The
 * constructor sets it through invalidateAll, the scheduled executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.cq.mgs.R;
import com.google.android.material.tabs.TabLayout;

public class TabbedPageBindingImpl extends ActivityPayEarnestMoneyBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Three ids map to slots 1 to 3; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commonHeader, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    // views
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TabbedPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus commonHeader, tabLayout and viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabbedPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order agree: 1, 2, 3.
        super(bindingComponent, root, 0, (View) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Called last so the first pass runs on a fully built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a pass does for this layout.
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Defers the pass to the library's rebind scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the first pass after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
