/*
 * Binds a layout whose root is a SwipeRefreshLayout holding two RecyclerViews and an empty-state
 * TextView. It maps them into a four-slot array in one tree walk and passes them to
 * FragmentWorkerBinding. Unlike the other bindings here it keeps no private root field: the root
 * goes in as the refreshLayout argument. No variables or observed fields exist, so the flag only
 * marks whether the first binding pass has run.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class WorkerFragmentBindingImpl extends FragmentWorkerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The refresh layout has no entry because it is the root and takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.workerTypeRV, 1);
        sViewsWithIds.put(R.id.workerRV, 2);
        sViewsWithIds.put(R.id.emptyTipTV, 3);
    }

    public WorkerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus workerTypeRV, workerRV and emptyTipTV.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WorkerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed second as refreshLayout, and the two recycler views go in as
        // slot 2 and then slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the binding tag on the view held in refreshLayout.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are set and schedules the first pass.
        invalidateAll();
    }

    /**
     * Initialised right after super returns, so invalidateAll still leaves it at 1.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind, so it only resets the flag.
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
        // Defers executeBindings to the library's scheduling.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Always false, because the layout has no variables.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this never matches.
        switch (localFieldId) {
        }
        return false;
    }
}
