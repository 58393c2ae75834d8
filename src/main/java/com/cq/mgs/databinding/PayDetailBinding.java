/*
 * Concrete binding for a layout rooted at a LinearLayout that holds another LinearLayout and eight
 * TextViews, all passed up to PayDetailBaseBinding. mapBindings fills a ten-slot array with the
 * root at 0 and the nine tagged views at 1 to 9, and slot 0 stays here as rootLayout. Construction
 * ends by clearing the root's tag, storing this binding on the root and marking the binding dirty;
 * rebinding never writes to a view.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class PayDetailBinding extends PayDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payNo, 1);
        sViewsWithIds.put(R.id.payWay, 2);
        sViewsWithIds.put(R.id.payMoney, 3);
        sViewsWithIds.put(R.id.payTime, 4);
        sViewsWithIds.put(R.id.payeeTV, 5);
        sViewsWithIds.put(R.id.containerLayout, 6);
        sViewsWithIds.put(R.id.payRemark, 7);
        sViewsWithIds.put(R.id.nowAmount, 8);
        sViewsWithIds.put(R.id.refundBtn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Nonzero from the start, so hasPendingBindings is true until executeBindings first runs.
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
            // Set under the same lock that hasPendingBindings reads, so the rebind scheduled next
            // sees the flag as set.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public PayDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one more than the nine ids, because slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PayDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in ascending order of id name (containerLayout, nowAmount, payMoney,
        // payNo, payRemark, payTime, payWay, payeeTV, refundBtn). payWay precedes payeeTV because
        // uppercase letters sort before lowercase. Eight of the arguments are TextViews, so a
        // swapped index among them compiles and runs but hands the parent the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so that DataBindingUtil.getBinding(root)
        // can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable id is rejected with false, since this binding has no variables to
            // set.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
