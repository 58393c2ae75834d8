package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Binds a store row whose root is a ConstraintLayout, with no variables. mapBindings fills five
 * slots, the private constructor casts four of them into the parent's constructor, and
 * invalidateAll schedules a pass that only clears mDirtyFlags. The image, checkbox, name and
 * address are therefore set by the caller through the parent's fields.
 */
public class StoreItemBinding extends MooringAreaItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the root in slot 0. Each must be unique and below 5.
        sViewsWithIds.put(R.id.storeImgIV, 1);
        sViewsWithIds.put(R.id.areaSelectCB, 2);
        sViewsWithIds.put(R.id.storeNameTV, 3);
        sViewsWithIds.put(R.id.storeAddressTV, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set at start, so a pass counts as pending from creation.
     */
    private long mDirtyFlags = -1L;
    public StoreItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the top slot, 4, plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: the CheckBox from slot 2, the TextView from
        // slot 4, the ImageView from slot 1, then the TextView from slot 3.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The mapping tag is cleared, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the whole pass.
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
    // Schedules executeBindings.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
          // No variables are declared, so false is returned for any id.
          return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The empty switch always falls through, so field changes are ignored.
      switch (localFieldId) {
      }
      return false;
  }
}
