/*
 * Binds activity_custom_service by mapping the LinearLayout root and eleven id views into twelve
 * slots, then handing the eleven to CustomServiceBinding in that class's alphabetical parameter
 * order. The static table fixes each id's slot, from titleLayout at 1 through createNow at 11, so
 * the constructor's slot numbers jump about. After the casts, the root is kept privately and
 * tagged with this binding, and invalidateAll sets the single dirty bit. Since no variables exist,
 * executeBindings only clears that bit.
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
 * Binds activity_custom_service, the custom service page: product list, drawing actions and the
 * bottom bar. The layout declares no variables.
 */
public class CustomServiceBindingImpl extends CustomServiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 11.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.backIcon, 2);
        sViewsWithIds.put(R.id.notEdit, 3);
        sViewsWithIds.put(R.id.productRV, 4);
        sViewsWithIds.put(R.id.lookDrawingLayout, 5);
        sViewsWithIds.put(R.id.lookDrawingText, 6);
        sViewsWithIds.put(R.id.confirmDrawingText, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.tempSaveText, 9);
        sViewsWithIds.put(R.id.createDrawingText, 10);
        sViewsWithIds.put(R.id.createNow, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CustomServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus slots 1 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a parameter: backIcon is slot 2, bottomLayout slot 8, and so
        // on to titleLayout at slot 1. A cast catches only a type mismatch, so swapping
        // tempSaveText (9) with createNow (11) would run and wire the wrong text views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This is true from construction until the first executeBindings, because the constructor
     * leaves the flag at 0x1.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
