/*
 * A concrete binding with no layout variables. The public constructor walks the inflated tree once
 * with ViewDataBinding.mapBindings, and the private one gives five views to the parent's fields
 * and keeps the root. After that, the dirty-flag methods only record whether a pass is pending.
 * executeBindings writes nothing to any view, so all view changes go through the parent's public
 * fields.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

public class CustomReceivesActivityBinding extends CustomReceivesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the array from mapBindings. Slot 0 holds the root, so ids start
    // at 1, must stay unique, and must stay below the array size passed in the public constructor.
    sViewsWithIds.put(R.id.commonHeader, 1);
    sViewsWithIds.put(R.id.tipLL, 2);
    sViewsWithIds.put(R.id.customReceiveRV, 3);
    sViewsWithIds.put(R.id.emptyCouponTipTV, 4);
    sViewsWithIds.put(R.id.confirmOrderTV, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1L sets every bit, so hasPendingBindings is already true before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CustomReceivesActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 6 is the highest slot, 5, plus one for the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CustomReceivesActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: commonHeader is slot 1,
    // confirmOrderTV slot 5, customReceiveRV slot 3, emptyCouponTipTV slot 4 and tipLL slot 2. The
    // 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag has done its job once the slots are mapped. setRootTag then stores
    // this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
    // Schedules executeBindings. Until it runs, hasPendingBindings stays true.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
          // No variables are declared, so every id is refused.
          return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      }
      return false;
  }
}
