package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

/**
 * Binds the fields of HomeClassesBinding2 to a tree whose root is a LinearLayout. mapBindings
 * fills an eight-slot array from the id table, the private constructor reorders those slots into
 * the parent's parameters, and invalidateAll schedules one pass. That pass only clears
 * mDirtyFlags, and no variables or observable fields exist, so search, refresh and list behaviour
 * are wired by the caller through the public fields.
 */
public class HomeClassesFragmentBinding extends HomeClassesBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids take 1 to 7. Each slot must be unique and below 8.
        sViewsWithIds.put(R.id.homeClassesSearchContainerCL, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.homePageSearchIV, 3);
        sViewsWithIds.put(R.id.homePageSearchET, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rvMain, 6);
        sViewsWithIds.put(R.id.emptyTipTV, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1L marks every bit dirty, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public HomeClassesFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the highest slot, 7, plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeClassesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects emptyTipTV first, so slot 7 leads, then slot 1 for the container, 4
        // for the text field, 3 and 2 for the two icons, 5 for refresh and 6 for the list.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (SwipeRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag after mapping lets setRootTag record this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view is touched.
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
    // Schedules executeBindings on the library's rebind path.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
          // No layout variables exist, so every id is refused.
          return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No field ids are registered, so this always returns false.
      switch (localFieldId) {
      }
      return false;
  }
}
