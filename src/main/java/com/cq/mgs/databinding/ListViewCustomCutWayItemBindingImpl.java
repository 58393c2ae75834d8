/*
 * Concrete binding for the cut-way list item. One mapBindings walk fills a 20-slot array. The
 * constructor casts nineteen slots into the ListViewCustomCutWayItemBinding fields and keeps slot
 * 0 as the root ConstraintLayout. No variables exist, so the dirty-flag methods only track one
 * pending pass.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class ListViewCustomCutWayItemBindingImpl extends ListViewCustomCutWayItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textCutWay, 1);
        sViewsWithIds.put(R.id.cutSpinner, 2);
        sViewsWithIds.put(R.id.cutWayTV, 3);
        // The id reduceTV fills slot 4, which is passed as minusBtn. Likewise addTV (slot 6)
        // becomes addBtn, and vertical1ET (slot 9) and horizontal1ET (slot 17) become vertical1TV
        // and horizontal1TV.
        sViewsWithIds.put(R.id.reduceTV, 4);
        sViewsWithIds.put(R.id.countTV, 5);
        sViewsWithIds.put(R.id.addTV, 6);
        sViewsWithIds.put(R.id.cutWayLayout, 7);
        sViewsWithIds.put(R.id.verticalWayLayout, 8);
        sViewsWithIds.put(R.id.vertical1ET, 9);
        sViewsWithIds.put(R.id.vertical2TV, 10);
        sViewsWithIds.put(R.id.totalLong, 11);
        sViewsWithIds.put(R.id.woodIV, 12);
        sViewsWithIds.put(R.id.horCutLine, 13);
        sViewsWithIds.put(R.id.verCutLine, 14);
        sViewsWithIds.put(R.id.totalWidth, 15);
        sViewsWithIds.put(R.id.horizontalWayLayout, 16);
        sViewsWithIds.put(R.id.horizontal1ET, 17);
        sViewsWithIds.put(R.id.horizontal2TV, 18);
        sViewsWithIds.put(R.id.uploadPhoto, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public ListViewCustomCutWayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus the 19 ids above. Slots whose view is not found stay null and reach
        // the base fields as null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListViewCustomCutWayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's alphabetical field order. For example, slot 6
        // goes first as addBtn and slot 12 goes last as woodIV.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.cq.mgs.customview.ImaginaryLineView) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (com.cq.mgs.customview.ImaginaryLineView) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[12]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag mapBindings read on the root. setRootTag then stores this binding
        // so DataBindingUtil.getBinding can return it from the root view.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Single bit 0x1. The all-ones start applies only between super() and the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass: executeBindings runs later, and a second request before then adds no
        // extra pass.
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
