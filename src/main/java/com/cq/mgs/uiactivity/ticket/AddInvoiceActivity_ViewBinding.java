/*
 * Assigns the invoice activity's twelve view fields from the inflated layout and nulls them again
 * on unbind.
 */
package com.cq.mgs.uiactivity.ticket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  private AddInvoiceActivity target;

  /**
   * Each lookup uses the library helper, which throws if the layout has no view with that id or
   * the view has another type. The description string names the field in that error.
   */
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target, View source) {
    this.target = target;

    // Assignments go straight into the activity's package-visible fields, so those fields cannot
    // be private.
    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.edCompanyname = Utils.findRequiredViewAsType(source, R.id.edCompanyname, "field 'edCompanyname'", EditText.class);
    target.edTaxNo = Utils.findRequiredViewAsType(source, R.id.edTaxNo, "field 'edTaxNo'", EditText.class);
    target.edCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edCompanyAddress, "field 'edCompanyAddress'", EditText.class);
    target.edTell = Utils.findRequiredViewAsType(source, R.id.edTell, "field 'edTell'", EditText.class);
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.edBankName, "field 'edBankName'", EditText.class);
    target.edBankAccount = Utils.findRequiredViewAsType(source, R.id.edBankAccount, "field 'edBankAccount'", EditText.class);
    target.tvTicketSure = Utils.findRequiredViewAsType(source, R.id.tvTicketSure, "field 'tvTicketSure'", TextView.class);
    target.abAddTicket = Utils.findRequiredViewAsType(source, R.id.abAddTicket, "field 'abAddTicket'", CheckBox.class);
    target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.defaultSwitch, "field 'defaultSwitch'", Switch.class);
    target.tvInvoiceAgreement = Utils.findRequiredViewAsType(source, R.id.tvInvoiceAgreement, "field 'tvInvoiceAgreement'", TextView.class);
  }

  /**
   * Releases the activity's view references so the binding no longer keeps them reachable after
   * unbind.
   */
  @Override
  public void unbind() {
    AddInvoiceActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a view added to the constructor
    // needs a matching line.
    target.commonTitleTV = null;
    target.commonBackLL = null;
    target.edCompanyname = null;
    target.edTaxNo = null;
    target.edCompanyAddress = null;
    target.edTell = null;
    target.edBankName = null;
    target.edBankAccount = null;
    target.tvTicketSure = null;
    target.abAddTicket = null;
    target.defaultSwitch = null;
    target.tvInvoiceAgreement = null;
  }
}
