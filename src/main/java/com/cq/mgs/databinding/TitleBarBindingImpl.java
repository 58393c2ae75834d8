/*
 * Binds a title bar layout whose ConstraintLayout root holds an inner title layout, a back image
 * and a content frame. The three views are found by id into a four-slot array and passed to
 * TitleBarBinding. The ids differ from the field names: backIV becomes backImage, frameLayout
 * becomes contentFrame, and titleLayout keeps its name. No data is bound, so mDirtyFlags only
 * marks the first pass as pending or done.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class TitleBarBindingImpl extends TitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts titleLayout in slot 1, backIV in slot 2 and frameLayout in slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.backIV, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows TitleBarBinding's parameter order: slot 2 goes to backImage, slot 3 to
        // contentFrame and slot 1 to titleLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the binding tag used to place the root in slot 0.
        this.rootLayout.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Last, so the requested pass sees all fields set.
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so the pass only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables; every id returns false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case to handle.
        switch (localFieldId) {
        }
        return false;
    }
}
