/*
 * Declares typed view handles for the activity_buy_less layout and inflates that layout through
 * the data binding runtime. A subclass maps the layout's tagged views into an array and passes
 * them to the protected constructor, which stores each one in a public final field that callers
 * read after inflation. inflate fills in the default binding component and delegates to
 * inflateWithComponent, so both paths end in the same inflateInternal call.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

/**
 * Abstract because the views come from a subclass such as OrderConfirmBinding, which casts slots
 * of its mapped array into this constructor's parameter order.
 */
public abstract class BuyLessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView discountTV;

  @NonNull
  public final TextView goShopCar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final RecyclerView productRV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView totalPrice;

  protected BuyLessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityLayout, TextView activityName, TextView dateTV, TextView discountTV,
      TextView goShopCar, LinearLayout linearLayout, TextView numberTV, RecyclerView productRV,
      SwipeRefreshLayout refreshLayout, View shadowView, View titleLayout, TextView totalPrice) {
    // The base class records the component, root and local field count first; each view field is
    // assigned only after it returns, and as a final field it cannot be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = activityLayout;
    this.activityName = activityName;
    this.dateTV = dateTV;
    this.discountTV = discountTV;
    this.goShopCar = goShopCar;
    this.linearLayout = linearLayout;
    this.numberTV = numberTV;
    this.productRV = productRV;
    this.refreshLayout = refreshLayout;
    this.shadowView = shadowView;
    this.titleLayout = titleLayout;
    this.totalPrice = totalPrice;
  }

  public static BuyLessBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyLessBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not resolved against any parent. The cast throws ClassCastException if the binding created
    // for this layout is not a BuyLessBinding.
    return (BuyLessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_less, null, false, _bindingComponent);
  }
}
