/*
 * Declares the binding for fragment_buy_main_give_gifts, exposing the PtrClassicRefreshLayout and
 * its RecyclerView as final fields set once in the constructor. The one-argument inflate supplies
 * the default component and delegates to the deprecated overload. That overload inflates the
 * layout with no parent and casts the result to this type.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;

/**
 * Holds the views of fragment_buy_main_give_gifts, the gift product list.
 */
public abstract class FragmentBuyMainGiveGiftsBinding extends ViewDataBinding {
  @NonNull
  public final PtrClassicRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProducts;

  protected FragmentBuyMainGiveGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PtrClassicRefreshLayout refreshLayout, RecyclerView rvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvProducts = rvProducts;
  }

  @NonNull
  public static FragmentBuyMainGiveGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Each call inflates a fresh view tree and returns a new binding; nothing is cached between
    // calls.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBuyMainGiveGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentBuyMainGiveGiftsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_buy_main_give_gifts, null, false, bindingComponent);
  }
}
