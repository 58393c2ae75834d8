/*
 * Butterknife binding for TicketInfoActivity. The constructor finds eleven views by id in the root
 * view and writes them, cast to their declared types, into the activity's fields. unbind clears
 * those same fields, and only once.
 */
package com.cq.mgs.uiactivity.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class TicketInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private TicketInfoActivity target;

  public TicketInfoActivity_ViewBinding(TicketInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or the view found has another type.
    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvTaxNo = Utils.findRequiredViewAsType(source, R.id.tvTaxNo, "field 'tvTaxNo'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tvTell, "field 'tvTell'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    target.tvTicketModify = Utils.findRequiredViewAsType(source, R.id.tvTicketModify, "field 'tvTicketModify'", TextView.class);
    target.tvTicketDelete = Utils.findRequiredViewAsType(source, R.id.tvTicketDelete, "field 'tvTicketDelete'", TextView.class);
    target.waitingExamineLL = Utils.findRequiredViewAsType(source, R.id.waitingExamineLL, "field 'waitingExamineLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketInfoActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's view fields are null, so any later use of them by the activity
    // would hit null.
    target.commonTitleTV = null;
    target.commonBackLL = null;
    target.tvCompanyname = null;
    target.tvTaxNo = null;
    target.tvCompanyAddress = null;
    target.tvTell = null;
    target.tvBankName = null;
    target.tvBankAccount = null;
    target.tvTicketModify = null;
    target.tvTicketDelete = null;
    target.waitingExamineLL = null;
  }
}
