/*
 * Gives typed access to four views of the fragment_place_order_order_list layout: a search
 * EditText, a SwipeRefreshLayout, a RecyclerView and an empty-state TextView. Unlike the item
 * bindings, the inflate overloads take no parent, so the view always comes back unattached with no
 * parent layout parameters. OrderListBindingImpl extends this class and fills the fields from its
 * slot array.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

/**
 * Holds the views of fragment_place_order_order_list, the proxy order list.
 */
public abstract class OrderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final RecyclerView orderRV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchET;

  /**
   * The parameters are in alphabetical field order. A subclass must pass views in exactly this
   * order.
   */
  protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTipTV, RecyclerView orderRV, SwipeRefreshLayout refreshLayout,
      EditText searchET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTipTV = emptyTipTV;
    this.orderRV = orderRV;
    this.refreshLayout = refreshLayout;
    this.searchET = searchET;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent that DataBindingUtil holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always passes a null root and attachToRoot false, so the caller must add the returned root
    // view itself. The cast requires the binding for this layout to extend OrderListBinding, as
    // OrderListBindingImpl does.
    return (OrderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_place_order_order_list, null, false, bindingComponent);
  }
}
