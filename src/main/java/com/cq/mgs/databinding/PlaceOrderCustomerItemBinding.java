/*
 * An abstract binding for the list_view_place_order_customer_item row that holds five TextViews as
 * public final fields, set once by a subclass constructor. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which builds the row and returns the subclass the library maps
 * to that layout. The three-argument form adds the default binding component.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public abstract class PlaceOrderCustomerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTV;

  @NonNull
  public final TextView customerNameTV;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView placeNumber;

  @NonNull
  public final TextView nameTV;

  /**
   * All five views are TextViews, so only the parameter position tells them apart. A subclass must
   * pass addressTV, customerNameTV, phoneTV, placeNumber and nameTV in that order.
   */
  protected PlaceOrderCustomerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTV, TextView customerNameTV, TextView phoneTV,
      TextView placeNumber, TextView nameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTV = addressTV;
    this.customerNameTV = customerNameTV;
    this.phoneTV = phoneTV;
    this.placeNumber = placeNumber;
    this.nameTV = nameTV;
  }

  /**
   * The parent gives the row its layout parameters, and attachToRoot decides whether the row is
   * added to it.
   */
  @NonNull
  public static PlaceOrderCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PlaceOrderCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the library maps this layout to a subclass of this type.
    return (PlaceOrderCustomerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_place_order_customer_item, root, attachToRoot, bindingComponent);
  }
}
