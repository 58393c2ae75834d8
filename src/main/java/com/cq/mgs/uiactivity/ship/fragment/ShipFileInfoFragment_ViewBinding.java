/*
 * Assigns the fragment's recycler view field from the inflated layout and clears it again on
 * unbind.
 */
package com.cq.mgs.uiactivity.ship.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShipFileInfoFragment_ViewBinding implements Unbinder {
  private ShipFileInfoFragment target;

  public ShipFileInfoFragment_ViewBinding(ShipFileInfoFragment target, View source) {
    this.target = target;

    // The library helper throws if the layout has no view with this id or the view is not the
    // expected type.
    target.reShipFileInfo = Utils.findRequiredViewAsType(source, R.id.reShipFileInfo, "field 'reShipFileInfo'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShipFileInfoFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reShipFileInfo = null;
  }
}
