/*
 * Declares typed handles for the fragment_place_order_customer_list layout, a SwipeRefreshLayout,
 * a RecyclerView and two TextViews, each set once by a subclass constructor. inflate supplies the
 * default binding component and returns a detached root, because the parent passed on is null.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

public abstract class PlaceOrderCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final RecyclerView listRV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * titleTV comes before refreshLayout in the parameters but after it in the assignments. The
   * fields are final and independent, so the assignment order has no effect, but subclasses must
   * pass arguments in parameter order.
   */
  protected PlaceOrderCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTipTV, RecyclerView listRV, TextView titleTV, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTipTV = emptyTipTV;
    this.listRV = listRV;
    this.refreshLayout = refreshLayout;
    this.titleTV = titleTV;
  }

  public static PlaceOrderCustomerListBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceOrderCustomerListBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    return (PlaceOrderCustomerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_place_order_customer_list, null, false, _bindingComponent);
  }
}
