/*
 * Binds the nine view fields of HouseKeeperItemAdapter.ClassItemVH, eight TextViews and one
 * AndRatingBar, from the row view passed to the constructor, and clears them in unbind. unbind
 * drops the stored holder before nulling the fields and throws if it is called again.
 */
package com.cq.mgs.uiactivity.easyLive.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

import per.wsj.library.AndRatingBar;

public class HouseKeeperItemAdapter$ClassItemVH_ViewBinding implements Unbinder {
  private HouseKeeperItemAdapter.ClassItemVH target;

  @UiThread
  public HouseKeeperItemAdapter$ClassItemVH_ViewBinding(HouseKeeperItemAdapter.ClassItemVH target,
      View source) {
    this.target = target;

    // The field tvName is filled from the view with id tvDesignerName; the quoted field name is
    // used only in the error raised when that id is missing or the view has another class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvDesignerName, "field 'tvName'", TextView.class);
    target.tvDesignerPhone = Utils.findRequiredViewAsType(source, R.id.tvDesignerPhone, "field 'tvDesignerPhone'", TextView.class);
    target.tvHouseKeeper1 = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeper1, "field 'tvHouseKeeper1'", TextView.class);
    target.tvHouseKeeper2 = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeper2, "field 'tvHouseKeeper2'", TextView.class);
    target.tvHouseKeeper3 = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeper3, "field 'tvHouseKeeper3'", TextView.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tvGps, "field 'tvGps'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tvCase, "field 'tvCase'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.ratingLevel = Utils.findRequiredViewAsType(source, R.id.ratingLevel, "field 'ratingLevel'", AndRatingBar.class);
  }

  @Override
  public void unbind() {
    HouseKeeperItemAdapter.ClassItemVH target = this.target;
    // Because target is nulled here first, a later unbind sees null and throws instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesignerPhone = null;
    target.tvHouseKeeper1 = null;
    target.tvHouseKeeper2 = null;
    target.tvHouseKeeper3 = null;
    target.tvGps = null;
    target.tvCase = null;
    target.tvCall = null;
    target.ratingLevel = null;
  }
}
