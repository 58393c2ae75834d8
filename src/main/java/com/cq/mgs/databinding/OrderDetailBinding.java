/*
 * Binds an order detail layout with no variables. mapBindings collects twenty-six slots, the
 * private constructor casts twenty-five of them into the parent's constructor and keeps the
 * ConstraintLayout root, and mDirtyFlags records whether a pass is pending. The pass sets no text,
 * so customer, order, price, coupon, tax and offer values are written by the caller through the
 * parent's fields. The slot numbers in the id table are the only link between view ids and
 * constructor arguments, so the table and the argument list must change together.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class OrderDetailBinding extends OrderDetailBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 25 in layout order, after the root in slot 0. A new id needs slot 26
        // and a larger array size.
        sViewsWithIds.put(R.id.customerNameTV, 1);
        sViewsWithIds.put(R.id.customerPhoneTV, 2);
        sViewsWithIds.put(R.id.orderIdTV, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.productContainer, 5);
        sViewsWithIds.put(R.id.moreProduct, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.totalPriceText, 8);
        sViewsWithIds.put(R.id.totalPay, 9);
        // This slot holds a Guideline, which is cast as such in the constructor.
        sViewsWithIds.put(R.id.guideLine, 10);
        sViewsWithIds.put(R.id.deliveryPriceText, 11);
        sViewsWithIds.put(R.id.deliveryPrice, 12);
        sViewsWithIds.put(R.id.shouldPayText, 13);
        sViewsWithIds.put(R.id.amount, 14);
        sViewsWithIds.put(R.id.couponText, 15);
        sViewsWithIds.put(R.id.couponTV, 16);
        sViewsWithIds.put(R.id.taxText, 17);
        sViewsWithIds.put(R.id.taxTV, 18);
        sViewsWithIds.put(R.id.payPriceText, 19);
        sViewsWithIds.put(R.id.payPriceTV, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.offerStatue, 22);
        sViewsWithIds.put(R.id.takeOffer, 23);
        sViewsWithIds.put(R.id.takeOrder, 24);
        sViewsWithIds.put(R.id.changeOffer, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit starts set, so the binding is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public OrderDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the top slot, 25, plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first is slot 14, the
        // amount id, and the second is slot 25, the changeOffer id. Slot 10 goes in as a
        // Guideline, slots 4, 7 and 21 as plain Views, and slot 5 as a LinearLayout. A swapped
        // index would put the wrong TextView into a field without any error.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (TextView) bindings[25]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (Guideline) bindings[10]
            , (View) bindings[4]
            , (View) bindings[7]
            , (View) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[22]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // A root that is not a ConstraintLayout fails this cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The whole pass is resetting the flags.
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
          // No variables are declared, so every id is refused.
          return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so this never reports a change.
      switch (localFieldId) {
      }
      return false;
  }
}
