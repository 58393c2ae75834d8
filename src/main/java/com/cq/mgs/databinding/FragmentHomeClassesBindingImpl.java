/*
 * Finds the page's six id'd views in the inflated tree, hands them to the abstract parent, and
 * then tracks only whether a rebind is pending. With no variables and no observed fields, one
 * dirty flag is set on construction or by invalidateAll and cleared by executeBindings, which
 * writes to no view.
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
 * Binds activity_store_classify, the store category page: search bar and the two category lists.
 * The layout declares no variables.
 */
public class FragmentHomeClassesBindingImpl extends FragmentHomeClassesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 6.
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.homePageSearchET, 2);
        sViewsWithIds.put(R.id.clearBtn, 3);
        sViewsWithIds.put(R.id.primaryClassesRV, 4);
        sViewsWithIds.put(R.id.secondaryClassesRV, 5);
        sViewsWithIds.put(R.id.emptyTipTV, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentHomeClassesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, the root at 0 plus the six ids; mapBindings walks the tree and puts each
        // view whose id is mapped into that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeClassesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: clearBtn from slot 3 goes second and emptyTipTV
        // from slot 6 third. A view of another type at any slot makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the view
        // maps back to this instance.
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

    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by 1
     * in invalidateAll before construction ends; executeBindings then sets 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
