/*
 * Binds a list screen with no variables. mapBindings fills a five-slot array, the private
 * constructor casts four views into the parent's constructor and keeps the ConstraintLayout root,
 * and invalidateAll schedules one pass. That pass only clears the dirty flags, so refresh state,
 * list contents and the empty tip are driven through the parent's fields.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

public class CustomerListBinding extends PlaceOrderCustomerListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 follow slot 0, the root. Any new id needs an unused slot below the array size.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.customerRV, 2);
    sViewsWithIds.put(R.id.emptyTipTV, 3);
    sViewsWithIds.put(R.id.addCustomer, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits set, so the binding counts as pending from the moment it is created.
   */
  private long mDirtyFlags = -1L;

  public CustomerListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 is the four id slots plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CustomerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent constructor's parameters, not the slots: slot 3 TextView, slot
    // 2 RecyclerView, slot 4 TextView, slot 1 SwipeRefreshLayout. A wrong view type in the layout
    // fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[4]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root. setRootTag then ties this binding to the view so it can
    // be found from it later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the pass only marks the binding as clean.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
          // There are no layout variables, so false is returned for any id.
          return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so the empty switch always falls through to false.
      switch (localFieldId) {
      }
      return false;
  }
}
