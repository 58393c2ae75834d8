/*
 * Links MessageActivity's view fields to the views found by id under the given root, casting each
 * to its declared type, and nulls them again in unbind. Missing views raise an exception while
 * binding, and a second unbind throws IllegalStateException because target is already cleared.
 */
package com.cq.mgs.uiactivity.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as released; the null check in unbind relies on
   * this.
   */
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.edShipArrivalDate = Utils.findRequiredViewAsType(source, R.id.edShipArrivalDate, "field 'edShipArrivalDate'", TextView.class);
    target.edEstimateTonnage = Utils.findRequiredViewAsType(source, R.id.edEstimateTonnage, "field 'edEstimateTonnage'", EditText.class);
    target.edPort = Utils.findRequiredViewAsType(source, R.id.edPort, "field 'edPort'", EditText.class);
    target.cbMonry = Utils.findRequiredViewAsType(source, R.id.cbMonry, "field 'cbMonry'", CheckBox.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.edMoney, "field 'edMoney'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tvShipName, "field 'tvShipName'", TextView.class);
    target.llShipName = Utils.findRequiredViewAsType(source, R.id.llShipName, "field 'llShipName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTV = null;
    target.commonBackLL = null;
    target.edShipArrivalDate = null;
    target.edEstimateTonnage = null;
    target.edPort = null;
    target.cbMonry = null;
    target.edMoney = null;
    target.tvSubmit = null;
    target.tvShipName = null;
    target.llShipName = null;
  }
}
