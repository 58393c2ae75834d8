/*
 * Gives payment list code the list, its empty tip and the refresh layout, filled once through the
 * protected constructor by a concrete subclass. The static inflate methods create the page and
 * return its binding for the caller to place.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

/**
 * Holds the views of fragment_pay_earnest_money_list. The root refresh layout is held as
 * swipeRefreshLayout1.
 */
public abstract class FragmentPayEarnestMoneyListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final RecyclerView payMoneyRV;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout1;

  /**
   * Stores the views in the order given: empty tip, then list, then refresh layout.
   */
  protected FragmentPayEarnestMoneyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTipTV, RecyclerView payMoneyRV, SwipeRefreshLayout swipeRefreshLayout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTipTV = emptyTipTV;
    this.payMoneyRV = payMoneyRV;
    this.swipeRefreshLayout1 = swipeRefreshLayout1;
  }

  @NonNull
  public static FragmentPayEarnestMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPayEarnestMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the caller must add the returned root to a container itself.
    return (FragmentPayEarnestMoneyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_earnest_money_list, null, false, bindingComponent);
  }
}
