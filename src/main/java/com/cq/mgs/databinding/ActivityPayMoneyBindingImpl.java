/*
 * Binds the earnest money payment form to the typed fields of FragmentPayEarnestMoneyBinding:
 * amount labels, amount and remark inputs, two tip texts, a payment-method list and a pay button.
 * Tagged views are mapped into a ten-slot array. The NestedScrollView at slot 0 is kept here and
 * slots 1 to 9 go to the base. There are no variables or observed fields, so the dirty flag is the
 * only state and a rebind just clears it.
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
 * Binds fragment_pay_earnest_money, the earnest money payment form. The layout declares no
 * variables.
 */
public class ActivityPayMoneyBindingImpl extends FragmentPayEarnestMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 9.
        sViewsWithIds.put(R.id.moneyText, 1);
        sViewsWithIds.put(R.id.bottomMoney, 2);
        sViewsWithIds.put(R.id.payMoneyET, 3);
        sViewsWithIds.put(R.id.moneyTV, 4);
        sViewsWithIds.put(R.id.tvPayTip1, 5);
        sViewsWithIds.put(R.id.tvPayTip2, 6);
        sViewsWithIds.put(R.id.remarkET, 7);
        sViewsWithIds.put(R.id.payWayRV, 8);
        sViewsWithIds.put(R.id.payButton, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public ActivityPayMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids; a slot number of 10 or more in the map would need a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPayMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters, not the slots: 2, 4, 1, 9, 3, 8, 7, 5, 6. Most
        // arguments are TextView or EditText, so a swap still compiles and shows up only as the
        // wrong views at run time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Throws ClassCastException if the layout's root is not a NestedScrollView.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind.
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
            // Nothing is written to the views; the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1L in the constructor, since Java runs this initializer after super(...) and
     * before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
