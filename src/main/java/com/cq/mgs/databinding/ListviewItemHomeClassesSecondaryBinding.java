/*
 * Binds a layout with six identified views to the view fields of HomeClassesSecondaryBinding. The
 * public constructor has mapBindings fill a seven-slot array from the view tree. The private
 * constructor hands those slots to the superclass and marks the binding dirty. Because the layout
 * has no variables, a rebind only clears the dirty flag.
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
 * Binds listview_item_home_classes_secondary, one product of a secondary category. The layout
 * declares no variables.
 */
public class ListviewItemHomeClassesSecondaryBinding extends HomeClassesSecondaryBinding {

    /**
     * Null because the layout includes no other layouts whose bindings would need slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. A view whose id is not
     * listed here gets no slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 6.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.waterMarkIV, 2);
        sViewsWithIds.put(R.id.nameTV, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.priceTV, 5);
        sViewsWithIds.put(R.id.arrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListviewItemHomeClassesSecondaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root in slot 0 plus the six ids above. Adding an id to sViewsWithIds
        // with slot 7 needs this count raised to 8, or the index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListviewItemHomeClassesSecondaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot: 6 is R.id.arrow, 1 icon, 3 nameTV, 4 subtitle, 5 priceTV and 2
        // waterMarkIV. The order must match the HomeClassesSecondaryBinding constructor's
        // parameters. Slots 3 to 5 are all TextView, so a mix-up still compiles. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 is always the root view, so the cast fails if the layout's root stops being a
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping so it no longer holds a layout marker.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Must come last so the pending rebind sees fully set fields. It sets mDirtyFlags to 1,
        // and hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because with no variables the whole layout has a single dirty
                // state. It overwrites the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a flag set on another thread is seen.
            // Example: right after construction the value is 1 and this returns true. After
            // executeBindings it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables, so every variable id is refused and callers get
            // false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is ever observed, so no case can match and no
        // change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there is no expression to write into any view.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 1. The
     * initializer runs after super(...) returns and before the rest of the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
