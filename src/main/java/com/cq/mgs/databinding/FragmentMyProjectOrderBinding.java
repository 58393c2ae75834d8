/*
 * Maps the order list page's views into public fields without an abstract parent: the public
 * constructor runs mapBindings, the private one casts each slot, and the static inflate methods
 * inflate the layout and return the binding built for it. Only a dirty flag is kept and no view is
 * ever written, so callers fill the list, count text and empty tip themselves.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

/**
 * Binds fragment_my_project_order, the project order list with its pay-all bar. The mapper builds
 * it for that layout and screens inflate it directly. The layout declares no variables.
 */
public class FragmentMyProjectOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 5.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.orderRV, 2);
        sViewsWithIds.put(R.id.emptyTipTV, 3);
        sViewsWithIds.put(R.id.payAllLayout, 4);
        sViewsWithIds.put(R.id.countText, 5);
    }
    // views
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyTipTV;
    @NonNull
    public final RecyclerView orderRV;
    @NonNull
    public final LinearLayout payAllLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentMyProjectOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyProjectOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in the layout is observed; that is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Each cast reads the slot fixed above, e.g. countText from slot 5 and refreshLayout from
        // slot 1; a different view type at that id throws ClassCastException.
        this.countText = (android.widget.TextView) bindings[5];
        this.emptyTipTV = (android.widget.TextView) bindings[3];
        this.orderRV = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.payAllLayout = (android.widget.LinearLayout) bindings[4];
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the root
        // view maps back to this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMyProjectOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentMyProjectOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and its
        // layout parameters wait until the caller adds it to a container. The cast holds only if
        // the binding made for this layout id is this class.
        return (FragmentMyProjectOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_project_order, null, false, bindingComponent);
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
     * All ones until the constructor body runs, 1 after invalidateAll, 0 after executeBindings;
     * hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
