/*
 * Binds a ConstraintLayout row with five id'd views (messageTV, dateTV, itemUpLine, itemDownLine,
 * circleIV) to AfterSaleProgressItemBinding and runs a dirty-flag cycle with nothing to bind. The
 * public constructor maps the tree into six slots. The private one casts those slots into the
 * superclass, then tags the root and invalidates. Nothing is read from variables or observables,
 * so executeBindings only resets mDirtyFlags.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class MessageItemBindingImpl2 extends AfterSaleProgressItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageTV, 1);
        sViewsWithIds.put(R.id.dateTV, 2);
        sViewsWithIds.put(R.id.itemUpLine, 3);
        sViewsWithIds.put(R.id.itemDownLine, 4);
        sViewsWithIds.put(R.id.circleIV, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MessageItemBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root plus indexes 1 to 5 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 5, 2, 4, 3, 1. circleIV comes first as a plain View, then
        // dateTV as a TextView, then itemDownLine and itemUpLine, and messageTV comes last as a
        // TextView. The superclass parameter order fixes this sequence, so keep it in step
        // whenever the table changes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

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
