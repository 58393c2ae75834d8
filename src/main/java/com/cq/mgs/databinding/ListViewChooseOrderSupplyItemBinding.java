/*
 * Exposes two text views and an icon from list_view_choose_order_supply_item and inflates that
 * layout. A concrete subclass passes the views to the protected constructor in field order. The
 * static inflate methods inflate by layout id through the binding library and cast the result to
 * this type.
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
 * Holds the views of list_view_choose_order_supply_item, one order supply choice.
 */
public abstract class ListViewChooseOrderSupplyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ImageView supplyIcon;

  /**
   * orderAddress and orderId are both TextView, so their order must match the field order;
   * swapping them compiles but shows each value in the other's place.
   */
  protected ListViewChooseOrderSupplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderAddress, TextView orderId, ImageView supplyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderAddress = orderAddress;
    this.orderId = orderId;
    this.supplyIcon = supplyIcon;
  }

  @NonNull
  public static ListViewChooseOrderSupplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListViewChooseOrderSupplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListViewChooseOrderSupplyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_choose_order_supply_item, root, attachToRoot, bindingComponent);
  }
}
