package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the fields of MooringAreaBinding to a tree with a ConstraintLayout root. mapBindings fills
 * ten slots, the private constructor reorders nine of them into the parent's parameters, and
 * invalidateAll schedules a pass that only clears mDirtyFlags. With no variables or observable
 * fields, the title bar, the location texts, the list and the back-to-top button are all driven
 * from outside through the public fields.
 */
public class MooringAreaActivityBinding extends MooringAreaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 9 sit after the root in slot 0. Each must be unique and below 10.
    sViewsWithIds.put(R.id.titleLayout, 1);
    sViewsWithIds.put(R.id.backIV, 2);
    sViewsWithIds.put(R.id.titleTV, 3);
    sViewsWithIds.put(R.id.locationHintIV, 4);
    sViewsWithIds.put(R.id.locationHintTV, 5);
    sViewsWithIds.put(R.id.locationCityTV, 6);
    sViewsWithIds.put(R.id.relocationTV, 7);
    sViewsWithIds.put(R.id.mooringAreaRV, 8);
    sViewsWithIds.put(R.id.backToTopBtn, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1L leaves every bit set, so hasPendingBindings is true from construction.
   */
  private long mDirtyFlags = -1L;

  public MooringAreaActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the top slot, 9, plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MooringAreaActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order matches the parent's parameters, not the slots: backIV slot 2, backToTopBtn slot
    // 9, locationCityTV slot 6, locationHintIV slot 4, locationHintTV slot 5, mooringAreaRV slot
    // 8, relocationTV slot 7, titleLayout slot 1, titleTV slot 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (FloatingActionButton) bindings[9]
        , (TextView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the mapping tag frees it. setRootTag then records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so the flags are simply reset.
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
    // Schedules the executeBindings pass.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
          // No variables exist, so false is returned for any id.
          return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so this always reports no change.
      switch (localFieldId) {
      }
      return false;
  }
}
