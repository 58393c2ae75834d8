/*
 * Concrete binding for a layout rooted at a ConstraintLayout that holds an ImageView, a TextView,
 * a TabLayout and a ViewPager, passed up to ActivityLocalServiceBinding. mapBindings collects the
 * root and the four tagged views into a five-slot array; slot 0 is kept as rootLayout and slots 1
 * to 4 go to the parent. The binding takes no variables, so its only runtime state is the dirty
 * flag, read and written under the lock on this binding.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class TabActivityBinding extends ActivityLocalServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 are fixed here, and the casts in the private constructor must read the
        // same numbers.
        sViewsWithIds.put(R.id.BackIV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits set, so the binding is dirty from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind so the scheduled pass sees pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public TabActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TabActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is backIV, tabLayout, titleTV, viewPager, so slot 3 precedes slot 2. The
        // four types differ, so a swapped index fails at runtime with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout, kept in this class rather than the parent; its tag
        // is cleared because mapBindings has already read it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable id is rejected, since the binding declares none.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
