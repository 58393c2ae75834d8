/*
 * Looks up the three text views and the settings layout of one ship-list row by resource id and
 * stores them in the row holder, then clears them on unbind. A missing id fails at construction,
 * when the holder is created.
 */
package com.cq.mgs.uiactivity.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class ShipInfoAdapter$ShipInfoHolder_ViewBinding implements Unbinder {
  private ShipInfoAdapter.ShipInfoHolder holder;

  public ShipInfoAdapter$ShipInfoHolder_ViewBinding(ShipInfoAdapter.ShipInfoHolder holder, View source) {
    this.holder = holder;

    holder.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    holder.tv_taxpayer_number = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'tv_taxpayer_number'", TextView.class);
    holder.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    // This view is checked as a LinearLayout, so giving it another view type in the layout makes
    // the lookup fail.
    holder.ll_ticketlist_setting = Utils.findRequiredViewAsType(source, R.id.ll_ticketlist_setting, "field 'll_ticketlist_setting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShipInfoAdapter.ShipInfoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind throws.
    this.holder = null;

    holder.tv_company_name = null;
    holder.tv_taxpayer_number = null;
    holder.tv_default = null;
    holder.ll_ticketlist_setting = null;
  }
}
