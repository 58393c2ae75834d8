/*
 * Concrete binding over the twelve view fields of BuyLessBinding, for a layout whose root is a
 * ConstraintLayout. The constructor has mapBindings collect the root and twelve id-tagged views
 * into a thirteen-slot array, passes slots 1 to 12 in BuyLessBinding's parameter order and keeps
 * slot 0 as rootLayout. Construction ends by marking the binding dirty; because it accepts no
 * variables and observes no fields, a later rebind only clears that flag.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class OrderConfirmBinding extends BuyLessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, not BuyLessBinding's parameter order; for example
        // titleLayout is slot 1 but the eleventh constructor argument.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.activityLayout, 2);
        sViewsWithIds.put(R.id.activityName, 3);
        sViewsWithIds.put(R.id.dateTV, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.productRV, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.numberTV, 8);
        sViewsWithIds.put(R.id.discountTV, 9);
        sViewsWithIds.put(R.id.totalPrice, 10);
        sViewsWithIds.put(R.id.goShopCar, 11);
        sViewsWithIds.put(R.id.shadowView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Only the flag is cleared; nothing is written to any view.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public OrderConfirmBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the 12 ids above; a view added to the layout needs both a new entry
        // there and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private OrderConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the BuyLessBinding parameter at its position; for example
        // discountTV is slot 9 and goShopCar slot 11, passed fourth and fifth. Six arguments are
        // TextViews, so a swap among them goes unnoticed. The two View casts (slots 12 and 1)
        // accept any view and never fail, even with a wrong index.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared before setRootTag stores
        // this binding on the root.
        this.rootLayout.setTag(null);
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
