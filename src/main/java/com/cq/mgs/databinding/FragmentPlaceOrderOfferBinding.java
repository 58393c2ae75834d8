/*
 * Gives offer list code direct access to four views: search input, refresh layout, list and empty
 * tip. A concrete subclass supplies them through the protected constructor, and the static inflate
 * methods create the page for the fragment_place_order_offer layout.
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
 * Holds the views of fragment_place_order_offer, the offer list.
 */
public abstract class FragmentPlaceOrderOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final RecyclerView offerRV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchET;

  /**
   * Stores each view as given; the subclass must follow this parameter order, empty tip first and
   * search input last.
   */
  protected FragmentPlaceOrderOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTipTV, RecyclerView offerRV, SwipeRefreshLayout refreshLayout,
      EditText searchET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTipTV = emptyTipTV;
    this.offerRV = offerRV;
    this.refreshLayout = refreshLayout;
    this.searchET = searchET;
  }

  @NonNull
  public static FragmentPlaceOrderOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaceOrderOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated detached with no parent, so the caller attaches the root; the cast needs the
    // binding for this layout id to be this class.
    return (FragmentPlaceOrderOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_place_order_offer, null, false, bindingComponent);
  }
}
