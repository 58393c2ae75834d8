/*
 * Binds a card layout with no variables. mapBindings collects eleven slots, the private
 * constructor casts ten of them into the parent's constructor and keeps the CardView root, and the
 * dirty flags track one pending pass. The pass sets no view values, so the image, the rating bar
 * and the text fields are filled through the parent's fields. The parent class decides what each
 * argument becomes.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

import per.wsj.library.AndRatingBar;

public class MainExampleDetailBinding extends ListItemHouseKeeperBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ten ids take slots 1 to 10 after the root in slot 0. A new id needs slot 11 and a larger
        // array size.
        sViewsWithIds.put(R.id.ivMainExample, 1);
        sViewsWithIds.put(R.id.tvDesignerName, 2);
        sViewsWithIds.put(R.id.ratingLevel, 3);
        sViewsWithIds.put(R.id.tvDesignerPhone, 4);
        sViewsWithIds.put(R.id.tvHouseKeeper1, 5);
        sViewsWithIds.put(R.id.tvHouseKeeper2, 6);
        sViewsWithIds.put(R.id.tvHouseKeeper3, 7);
        sViewsWithIds.put(R.id.tvGps, 8);
        sViewsWithIds.put(R.id.tvCase, 9);
        sViewsWithIds.put(R.id.tvCall, 10);
    }
    // views
    @NonNull
    private final CardView rootView;

    /**
     * Starts with every bit set, so a pass is reported as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public MainExampleDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the top slot, 10, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainExampleDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 1 ImageView, slot 3 AndRatingBar,
        // then TextViews from slots 10, 9, 2, 4, 8, 5, 6 and 7. For example, the third argument is
        // slot 10, the tvCall id.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AndRatingBar) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // The root is cast to CardView, so the layout's top element must be one or construction
        // fails.
        this.rootView = (CardView) bindings[0];
        // The tag was only needed for mapping. setRootTag then stores this binding on the root
        // view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass consists only of marking the binding clean.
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
    // Schedules executeBindings; hasPendingBindings stays true until it runs.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
          // Any variable id gets false because none are declared.
          return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The empty switch means every change notice is ignored.
      switch (localFieldId) {
      }
      return false;
  }
}
