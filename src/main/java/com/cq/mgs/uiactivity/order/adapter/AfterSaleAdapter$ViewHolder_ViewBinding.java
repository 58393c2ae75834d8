/*
 * Fills the image view and three text views of an after-sale row holder by looking each one up by
 * resource ID in the row view, and nulls them again in unbind. The constructor must run before the
 * holder is used, and a missing or wrongly typed view makes the lookup fail.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class AfterSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleAdapter.ViewHolder target;

  public AfterSaleAdapter$ViewHolder_ViewBinding(AfterSaleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.im_order = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'im_order'", ImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_order = null;
    target.tv_order_name = null;
    target.tv_order_num = null;
    target.tv_order_money = null;
  }
}
