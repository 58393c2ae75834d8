/*
 * Connects BuyListFragment's list, refresh layout and empty-tip view to the fragment's inflated
 * layout, and releases them again on unbind.
 */
package com.cq.mgs.uiactivity.purchasing.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BuyListFragment_ViewBinding implements Unbinder {
  private BuyListFragment target;

  public BuyListFragment_ViewBinding(BuyListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.rlBuyList = Utils.findRequiredViewAsType(source, R.id.rlBuyList, "field 'rlBuyList'", SwipeMenuRecyclerView.class);
    target.ssrlBuyList = Utils.findRequiredViewAsType(source, R.id.ssrlBuyList, "field 'ssrlBuyList'", PtrClassicRefreshLayout.class);
    target.emptyCouponTipTV = Utils.findRequiredViewAsType(source, R.id.emptyCouponTipTV, "field 'emptyCouponTipTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above instead of nulling
    // the fields twice.
    this.target = null;

    target.rlBuyList = null;
    target.ssrlBuyList = null;
    target.emptyCouponTipTV = null;
  }
}
