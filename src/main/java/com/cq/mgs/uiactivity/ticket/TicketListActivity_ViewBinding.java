/*
 * Butterknife binding for TicketListActivity. The constructor finds six views by id in the root
 * view, including the pull-refresh frame and the swipe-menu list. It stores them, cast to their
 * declared types, in the activity's fields, and unbind nulls them.
 */
package com.cq.mgs.uiactivity.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TicketListActivity_ViewBinding implements Unbinder {
  private TicketListActivity target;

  public TicketListActivity_ViewBinding(TicketListActivity target, View source) {
    this.target = target;

    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.commonRightLL = Utils.findRequiredViewAsType(source, R.id.commonRightLL, "field 'commonRightLL'", LinearLayout.class);
    target.commonRightIV = Utils.findRequiredViewAsType(source, R.id.commonRightIV, "field 'commonRightIV'", ImageView.class);
    target.ssrlTicketList = Utils.findRequiredViewAsType(source, R.id.ssrlTicketList, "field 'ssrlTicketList'", PtrClassicFrameLayout.class);
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type.
    target.reTicketList = Utils.findRequiredViewAsType(source, R.id.reTicketList, "field 'reTicketList'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketListActivity target = this.target;
    // A repeat unbind throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTV = null;
    target.commonBackLL = null;
    target.commonRightLL = null;
    target.commonRightIV = null;
    target.ssrlTicketList = null;
    target.reTicketList = null;
  }
}
