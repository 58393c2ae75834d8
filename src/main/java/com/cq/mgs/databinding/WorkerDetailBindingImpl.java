/*
 * Binds the worker detail page, whose layout has no variables, so the class only exposes views and
 * tracks whether a rebind is pending. Construction maps the root and thirteen id'd views into a
 * fourteen-slot array and casts each slot to its widget type for the parent constructor. It then
 * marks everything dirty, and executeBindings later only resets the flag.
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
 * Binds activity_worker_info, the worker detail page. The layout declares no variables.
 */
public class WorkerDetailBindingImpl extends ActivityWorkerInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 13.
        sViewsWithIds.put(R.id.backIV, 1);
        sViewsWithIds.put(R.id.workerNameTV, 2);
        sViewsWithIds.put(R.id.workerAgeTV, 3);
        sViewsWithIds.put(R.id.workerSexTV, 4);
        sViewsWithIds.put(R.id.workYearsTemp, 5);
        sViewsWithIds.put(R.id.workYears, 6);
        sViewsWithIds.put(R.id.addressText, 7);
        sViewsWithIds.put(R.id.certificateImage, 8);
        sViewsWithIds.put(R.id.certificateRV, 9);
        sViewsWithIds.put(R.id.reviewLayout, 10);
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.focusOnTATV, 12);
        sViewsWithIds.put(R.id.orderOnlineTV, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WorkerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WorkerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which lists the ids alphabetically rather
        // than by slot: addressText (slot 7) comes first and backIV (slot 1) second. Each cast
        // throws ClassCastException here if the layout's widget type changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.webkit.WebView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist, so every id is refused with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the empty switch matches nothing and every change is ignored.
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

    /**
     * Starts as all ones, so the binding is pending until the constructor's invalidateAll sets it
     * to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
