/*
 * Connects ShipFileInfoActivity's four @BindView fields to views under the given root and clears
 * them again on unbind, following ButterKnife's Unbinder contract. Each lookup is required and
 * checked by type, and the quoted field description names the field if a lookup fails.
 */
package com.cq.mgs.uiactivity.ship;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ShipFileInfoActivity_ViewBinding implements Unbinder {
  private ShipFileInfoActivity target;

  public ShipFileInfoActivity_ViewBinding(ShipFileInfoActivity target, View source) {
    this.target = target;

    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.tabShipFile = Utils.findRequiredViewAsType(source, R.id.tabShipFile, "field 'tabShipFile'", SlidingTabLayout.class);
    target.vpShipFile = Utils.findRequiredViewAsType(source, R.id.vpShipFile, "field 'vpShipFile'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShipFileInfoActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding needs a matching line in
    // both places.
    target.commonBackLL = null;
    target.commonTitleTV = null;
    target.tabShipFile = null;
    target.vpShipFile = null;
  }
}
