/*
 * Concrete binding for the Wsm select list item. mapBindings fills five slots. The constructor
 * passes the four TextViews to ListViewWsmSelectItemBinding, keeps the LinearLayout root and
 * registers itself on it. The dirty-flag methods only mark and clear one pending pass, because no
 * variables exist.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class ListViewWsmSelectItemBindingImpl extends ListViewWsmSelectItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow this table. Slot 0 is the root, found without an id entry.
        sViewsWithIds.put(R.id.packageNumTV, 1);
        sViewsWithIds.put(R.id.statusTV, 2);
        sViewsWithIds.put(R.id.carrierTV, 3);
        sViewsWithIds.put(R.id.newProgressTV, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ListViewWsmSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListViewWsmSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base class's alphabetical order: carrierTV is slot 3,
        // newProgressTV slot 4, packageNumTV slot 1 and statusTV slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is queued. After the constructor, this returns true until
            // executeBindings runs.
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
