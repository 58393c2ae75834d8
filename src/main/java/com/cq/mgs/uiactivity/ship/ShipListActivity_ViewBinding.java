/*
 * Connects ShipListActivity's fifteen @BindView fields to views under the given root and clears
 * them on unbind, following ButterKnife's Unbinder contract. Every lookup is required, so a
 * missing id, or a view that is not of the field's type, fails in the constructor. The quoted
 * field description names the field in that failure. unbind may run once; afterwards the
 * activity's view fields are null.
 */
package com.cq.mgs.uiactivity.ship;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShipListActivity_ViewBinding implements Unbinder {
  private ShipListActivity target;

  public ShipListActivity_ViewBinding(ShipListActivity target, View source) {
    this.target = target;

    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.edShipKey = Utils.findRequiredViewAsType(source, R.id.edShipKey, "field 'edShipKey'", EditText.class);
    target.imShipSeach = Utils.findRequiredViewAsType(source, R.id.imShipSeach, "field 'imShipSeach'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    // vData and vLoading are plain View fields, so they are looked up without a type check.
    target.vData = Utils.findRequiredView(source, R.id.vData, "field 'vData'");
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.ssrlShip = Utils.findRequiredViewAsType(source, R.id.ssrlShip, "field 'ssrlShip'", PtrClassicRefreshLayout.class);
    target.reShip = Utils.findRequiredViewAsType(source, R.id.reShip, "field 'reShip'", SwipeMenuRecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.ivData, "field 'ivData'", ImageView.class);
    target.emptyCouponTipTV = Utils.findRequiredViewAsType(source, R.id.emptyCouponTipTV, "field 'emptyCouponTipTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipListActivity target = this.target;
    // Clearing target right after this check makes any second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding needs a matching line in
    // both places.
    target.commonTitleTV = null;
    target.commonBackLL = null;
    target.edShipKey = null;
    target.imShipSeach = null;
    target.llData = null;
    target.tvData = null;
    target.vData = null;
    target.llLoading = null;
    target.tvLoading = null;
    target.ivLoading = null;
    target.vLoading = null;
    target.ssrlShip = null;
    target.reShip = null;
    target.ivData = null;
    target.emptyCouponTipTV = null;
  }
}
