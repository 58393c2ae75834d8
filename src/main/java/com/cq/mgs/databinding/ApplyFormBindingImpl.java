/*
 * Binds activity_supplier_apply by mapping twelve views by id, plus the LinearLayout root, into
 * thirteen slots and handing the twelve to PlaceOrderFormBinding's constructor. The static table
 * decides which slot each id lands in. The private constructor then casts each slot to its view
 * type, in the order the superclass constructor expects. Because the layout has no variables, the
 * dirty flag only records that a first bind is pending, and executeBindings merely clears it.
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
 * Binds activity_supplier_apply, the supplier application form and its success panel. The layout
 * declares no variables.
 */
public class ApplyFormBindingImpl extends PlaceOrderFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 12.
        sViewsWithIds.put(R.id.commonHeader, 1);
        sViewsWithIds.put(R.id.llApplyAdd, 2);
        sViewsWithIds.put(R.id.etKind, 3);
        sViewsWithIds.put(R.id.etCompany, 4);
        sViewsWithIds.put(R.id.etConnect, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.submitBtn, 8);
        sViewsWithIds.put(R.id.llApplySuccess, 9);
        sViewsWithIds.put(R.id.numberTV, 10);
        sViewsWithIds.put(R.id.cancelBtn, 11);
        sViewsWithIds.put(R.id.confirmBtn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ApplyFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the root slot plus the twelve ids in sViewsWithIds; this count must stay one
        // more than the highest slot in that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ApplyFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: slot 12,
        // confirmBtn, comes first and slot 1, commonHeader, comes fourth. A cast checks only the
        // type, so swapping two EditText slots such as 3 and 4 would still run but put one field's
        // view in the other's field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root is kept privately because the superclass takes only the id views. Clearing its
        // tag and then calling setRootTag lets the root view be traced back to this binding.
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
