/*
 * Binds one project card layout that declares no variables, so the class only maps views and keeps
 * the dirty-flag bookkeeping. The public constructor walks the inflated tree into a 13-slot array.
 * The private constructor passes twelve TextViews to the base class and registers itself on the
 * root. executeBindings only clears the flag, so all text is set elsewhere through the base
 * fields.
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
 * Binds list_view_my_project_item, one project card. The layout declares no variables.
 */
public class ProjectInfoBindingImpl extends ListViewMyProjectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 12.
        sViewsWithIds.put(R.id.projectName, 1);
        sViewsWithIds.put(R.id.projectStatus, 2);
        sViewsWithIds.put(R.id.projectNo, 3);
        sViewsWithIds.put(R.id.orderNum, 4);
        sViewsWithIds.put(R.id.customerName, 5);
        sViewsWithIds.put(R.id.customerPhone, 6);
        sViewsWithIds.put(R.id.addressTV, 7);
        sViewsWithIds.put(R.id.hasPay, 8);
        sViewsWithIds.put(R.id.hasUse, 9);
        sViewsWithIds.put(R.id.shouldPayText, 10);
        sViewsWithIds.put(R.id.shouldPay, 11);
        sViewsWithIds.put(R.id.payMoneyBtn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ProjectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProjectInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 7 (addressTV) goes first and slot 12 (payMoneyBtn) goes seventh. All twelve are
        // TextView casts, so a wrong index compiles and runs but fills the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The card root sits in slot 0. Its plain tag is cleared once mapping has used it, and
        // setRootTag then stores this binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0 set and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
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
            // The layout has no variables, so false tells the caller nothing was set.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // localFieldCount is 0, so no observable is registered and the empty switch never matches.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
