/*
 * Binds the ten views of an order product row to the holder's fields by resource ID: the product
 * image, name, attributes, quantity, price and symbol, the refund message, and the appraise,
 * refund and single-receive actions. unbind nulls every field and clears the target, so the holder
 * must not be read after that, and a second unbind throws.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class OrderProductInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderProductInfoAdapter.ViewHolder target;

  public OrderProductInfoAdapter$ViewHolder_ViewBinding(OrderProductInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.im_order = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'im_order'", ImageView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tvSymbolMoney = Utils.findRequiredViewAsType(source, R.id.tvSymbolMoney, "field 'tvSymbolMoney'", TextView.class);
    target.singleReceiveTV = Utils.findRequiredViewAsType(source, R.id.singleReceiveTV, "field 'singleReceiveTV'", TextView.class);
    target.tv_product_attrs = Utils.findRequiredViewAsType(source, R.id.tv_product_attrs, "field 'tv_product_attrs'", TextView.class);
    target.tvRefundMsg = Utils.findRequiredViewAsType(source, R.id.tvRefundMsg, "field 'tvRefundMsg'", TextView.class);
    target.tvDoAppraise = Utils.findRequiredViewAsType(source, R.id.tvDoAppraise, "field 'tvDoAppraise'", TextView.class);
    target.tvDoRefund = Utils.findRequiredViewAsType(source, R.id.tvDoRefund, "field 'tvDoRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProductInfoAdapter.ViewHolder target = this.target;
    // target doubles as the once-only flag: it is nulled before the fields, so a repeated call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_name = null;
    target.im_order = null;
    target.tv_order_num = null;
    target.tv_order_money = null;
    target.tvSymbolMoney = null;
    target.singleReceiveTV = null;
    target.tv_product_attrs = null;
    target.tvRefundMsg = null;
    target.tvDoAppraise = null;
    target.tvDoRefund = null;
  }
}
