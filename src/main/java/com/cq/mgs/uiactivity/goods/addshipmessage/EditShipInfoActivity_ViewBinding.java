/*
 * Looks up the title, back control, seven form fields and submit button of the edit-ship screen by
 * resource id and assigns them to the activity, then clears them on unbind. Every lookup runs in
 * the constructor. The form layout is shared with AddShipInfoActivity, so it must keep all ten ids
 * with these view types, or creating the binding fails.
 */
package com.cq.mgs.uiactivity.goods.addshipmessage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class EditShipInfoActivity_ViewBinding implements Unbinder {
  private EditShipInfoActivity activity;

  public EditShipInfoActivity_ViewBinding(EditShipInfoActivity activity, View source) {
    this.activity = activity;

    // Each description string labels its field in the error thrown if the view is absent or has
    // another type.
    activity.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    activity.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    activity.edShipName = Utils.findRequiredViewAsType(source, R.id.edShipName, "field 'edShipName'", EditText.class);
    activity.edShipTonnage = Utils.findRequiredViewAsType(source, R.id.edShipTonnage, "field 'edShipTonnage'", EditText.class);
    activity.edShipContact = Utils.findRequiredViewAsType(source, R.id.edShipContact, "field 'edShipContact'", EditText.class);
    activity.edShipCaptain = Utils.findRequiredViewAsType(source, R.id.edShipCaptain, "field 'edShipCaptain'", EditText.class);
    activity.edShipWidth = Utils.findRequiredViewAsType(source, R.id.edShipWidth, "field 'edShipWidth'", EditText.class);
    activity.edShipDeep = Utils.findRequiredViewAsType(source, R.id.edShipDeep, "field 'edShipDeep'", EditText.class);
    activity.edShipPhone = Utils.findRequiredViewAsType(source, R.id.edShipPhone, "field 'edShipPhone'", EditText.class);
    activity.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    EditShipInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields are cleared, so a repeat unbind call throws instead of running
    // again.
    this.activity = null;

    activity.commonTitleTV = null;
    activity.commonBackLL = null;
    activity.edShipName = null;
    activity.edShipTonnage = null;
    activity.edShipContact = null;
    activity.edShipCaptain = null;
    activity.edShipWidth = null;
    activity.edShipDeep = null;
    activity.edShipPhone = null;
    activity.tvSubmit = null;
  }
}
