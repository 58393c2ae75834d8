/*
 * Gives typed access to the ten views of the listview_item_order_info_product layout: the product
 * image and texts for name, attributes, price, quantity and refund state, plus refund and appraise
 * actions. Both inflate overloads reach ViewDataBinding.inflateInternal with that layout id.
 * OrderItemBindingImpl extends this class and fills the fields from its slot array, and the fields
 * stay fixed after construction.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Holds the views of listview_item_order_info_product, one product of an order.
 */
public abstract class ListviewItemOrderInfoBinding extends ViewDataBinding {
  /**
   * Filled from the view with id R.id.im_order, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView singleReceiveTV;

  @NonNull
  public final TextView tvDoAppraise;

  @NonNull
  public final TextView tvDoRefund;

  /**
   * Comes from R.id.tv_order_money. tvOrderName, tvOrderNum and tvProductAttrs likewise come from
   * the snake_case ids tv_order_name, tv_order_num and tv_product_attrs.
   */
  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvProductAttrs;

  @NonNull
  public final TextView tvRefundMsg;

  @NonNull
  public final TextView tvSymbolMoney;

  /**
   * The parameters are in alphabetical field order, not layout order. Nine of them are TextView,
   * so a subclass that passes arguments by position must keep this order or texts land in the
   * wrong views.
   */
  protected ListviewItemOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProduct, TextView singleReceiveTV, TextView tvDoAppraise, TextView tvDoRefund,
      TextView tvOrderMoney, TextView tvOrderName, TextView tvOrderNum, TextView tvProductAttrs,
      TextView tvRefundMsg, TextView tvSymbolMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.singleReceiveTV = singleReceiveTV;
    this.tvDoAppraise = tvDoAppraise;
    this.tvDoRefund = tvDoRefund;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvProductAttrs = tvProductAttrs;
    this.tvRefundMsg = tvRefundMsg;
    this.tvSymbolMoney = tvSymbolMoney;
  }

  @NonNull
  public static ListviewItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the DataBindingComponent that DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListviewItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the binding built for this layout extends
    // ListviewItemOrderInfoBinding, as OrderItemBindingImpl does.
    return (ListviewItemOrderInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listview_item_order_info_product, root, attachToRoot, bindingComponent);
  }
}
