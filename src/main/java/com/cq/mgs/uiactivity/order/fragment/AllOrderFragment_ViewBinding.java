/*
 * Connects the fragment's five view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor looks up each id in source and casts it to the field type;
 * ButterKnife's findRequiredViewAsType throws if a view is missing. unbind works once: it nulls
 * the target reference, so a second call throws.
 */
package com.cq.mgs.uiactivity.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", SwipeMenuRecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    target.emptyCouponTipTV = Utils.findRequiredViewAsType(source, R.id.emptyCouponTipTV, "field 'emptyCouponTipTV'", TextView.class);
    target.payAllLayout = Utils.findRequiredViewAsType(source, R.id.payAllLayout, "field 'payAllLayout'", LinearLayout.class);
    target.payAll = Utils.findRequiredViewAsType(source, R.id.payAll, "field 'payAll'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    // A null target means unbind already ran, so repeated unbinding fails rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrders = null;
    target.ptrLayout = null;
    target.emptyCouponTipTV = null;
    target.payAllLayout = null;
    target.payAll = null;
  }
}
