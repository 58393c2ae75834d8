/*
 * Connects the three text views of a BuyListAdapter row holder to the row's layout, and lets them
 * be released again. The constructor fills the holder's fields and unbind clears them.
 */
package com.cq.mgs.uiactivity.purchasing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class BuyListAdapter$BuyListHolder_ViewBinding implements Unbinder {
  private BuyListAdapter.BuyListHolder target;

  public BuyListAdapter$BuyListHolder_ViewBinding(BuyListAdapter.BuyListHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView.
    target.tvBuyListTime = Utils.findRequiredViewAsType(source, R.id.tvBuyListTime, "field 'tvBuyListTime'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tvReview, "field 'tvReview'", TextView.class);
    target.tvProductDetails = Utils.findRequiredViewAsType(source, R.id.tvProductDetails, "field 'tvProductDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyListAdapter.BuyListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail with the exception above.
    this.target = null;

    target.tvBuyListTime = null;
    target.tvReview = null;
    target.tvProductDetails = null;
  }
}
