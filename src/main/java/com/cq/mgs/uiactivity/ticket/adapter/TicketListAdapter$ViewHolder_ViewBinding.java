/*
 * Fills the four view fields of a ticket list row holder by looking up their IDs in the row view,
 * and clears them again on unbind. The holder reference is kept only so that unbind can reach
 * those fields.
 */
package com.cq.mgs.uiactivity.ticket.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class TicketListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketListAdapter.ViewHolder holder;

  public TicketListAdapter$ViewHolder_ViewBinding(TicketListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the ID is missing from the row view or is not of the requested view
    // type, so a layout mismatch fails at bind time.
    holder.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    holder.tv_taxpayer_number = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'tv_taxpayer_number'", TextView.class);
    holder.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    holder.ll_ticketlist_setting = Utils.findRequiredViewAsType(source, R.id.ll_ticketlist_setting, "field 'll_ticketlist_setting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketListAdapter.ViewHolder holder = this.holder;
    // A second unbind call throws, because the first one set the holder reference to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_company_name = null;
    holder.tv_taxpayer_number = null;
    holder.tv_default = null;
    holder.ll_ticketlist_setting = null;
  }
}
