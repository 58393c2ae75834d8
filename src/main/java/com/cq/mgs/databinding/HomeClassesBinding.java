/*
 * Concrete binding for a layout rooted at a LinearLayout that holds a ConstraintLayout, an
 * EditText, four ImageViews, a SwipeRefreshLayout, a RecyclerView and a TextView, passed up to
 * HomeBaseBinding. The constructor maps the root and the nine tagged views into a ten-slot array,
 * passes slots 1 to 9 to the parent and keeps slot 0 as rootLayout. No variables or observed
 * fields exist, so the lifecycle methods only track one dirty flag under the lock on this binding.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class HomeClassesBinding extends HomeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's index in the mapped array; the cast in the private constructor
        // that reads that index must name the matching view type.
        sViewsWithIds.put(R.id.homeClassesSearchContainerCL, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.homePageSearchIV, 3);
        sViewsWithIds.put(R.id.homePageSearchET, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.ivStoreMain, 6);
        sViewsWithIds.put(R.id.vrIcon, 7);
        sViewsWithIds.put(R.id.rvMain, 8);
        sViewsWithIds.put(R.id.tvConnect, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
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
            mDirtyFlags = 1L;
        }
        // The dirty flag is already 1 here, so the rebind that requestRebind schedules is not
        // skipped.
        requestRebind();
    }

    public HomeClassesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeClassesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in ascending order of id name (homeClassesSearchContainerCL,
        // homePageSearchET, homePageSearchIV, ivBack and so on), so slot 4 is passed before slot
        // 3. Slots 3, 2, 6 and 7 are all ImageViews, and a swap among them is not caught by the
        // casts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared before setRootTag stores
        // this binding on the root, where DataBindingUtil.getBinding(root) finds it.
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
