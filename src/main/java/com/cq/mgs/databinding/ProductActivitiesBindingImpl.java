/*
 * Maps an inflated activity_product_activities tree onto ActivityProductActivitiesBinding and runs
 * the data-binding refresh cycle with nothing to bind. The public constructor has mapBindings fill
 * a 16-slot array from the id table. The private constructor casts fifteen of those slots into the
 * superclass, keeps slot 0 as the ConstraintLayout root, tags the root and invalidates.
 * mDirtyFlags, used under the object lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class ProductActivitiesBindingImpl extends ActivityProductActivitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonHeader, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.activityName, 3);
        sViewsWithIds.put(R.id.ActivityDesc, 4);
        // The ruleTV id fills slot 5 and dateTV fills slot 6. The constructor passes slots by
        // index, so their position in the argument list, not their ids, decides which fields they
        // reach.
        sViewsWithIds.put(R.id.ruleTV, 5);
        sViewsWithIds.put(R.id.dateTV, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.mainPrice, 10);
        sViewsWithIds.put(R.id.giftPrice, 11);
        sViewsWithIds.put(R.id.canReducePrice, 12);
        sViewsWithIds.put(R.id.totalPrice, 13);
        sViewsWithIds.put(R.id.goShopCar, 14);
        sViewsWithIds.put(R.id.shadowView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductActivitiesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProductActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not the table order. For example, the first
        // argument is bindings[4] from ActivityDesc, the second is bindings[3] from activityName,
        // and the fifth is bindings[1] from commonHeader, a plain View. A cast that does not match
        // the inflated view's type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count passed to super is 0, so no observable
        // fields are registered here.
        switch (localFieldId) {
        }
        return false;
    }
}
