/*
 * Butterknife binding for ModifyInvoiceActivity. The constructor looks up each of the twelve views
 * by id in the given root view and assigns it, cast to the declared type, into the activity's
 * package-visible fields. unbind later nulls the same fields. Binding has to happen before the
 * activity's init touches any of these views.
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

public class ModifyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private ModifyInvoiceActivity target;

  public ModifyInvoiceActivity_ViewBinding(ModifyInvoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // the layout or the view has a different type, so layout and field declarations must stay in
    // step.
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

  @Override
  public void unbind() {
    ModifyInvoiceActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any later use of them would
    // hit null.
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
