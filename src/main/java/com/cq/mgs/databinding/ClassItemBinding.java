/*
 * Concrete binding for a list item layout rooted at a ConstraintLayout with two ImageViews and a
 * TextView under it. The root, slot 0, goes to the parent constructor as its last argument instead
 * of into a field of this class, and its tag is then cleared through the inherited
 * constraintLayout1 field. Because no variables are accepted, a rebind only resets the dirty flag.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class ClassItemBinding extends ListItemHomeClassBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classItemIV, 1);
        sViewsWithIds.put(R.id.classItemIVPrompt, 2);
        sViewsWithIds.put(R.id.classItemTV, 3);
    }
    /**
     * All bits set at start, so the binding counts as dirty until executeBindings first runs.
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
            // The flag is set before requestRebind, so the scheduled pass finds work pending
            // rather than seeing a clean binding.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ClassItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then classItemIV, classItemIVPrompt and classItemTV at 1, 2
        // and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both ImageViews, so the casts cannot catch a swap between them; slot 3
        // must stay a TextView or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.constraintLayout1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
