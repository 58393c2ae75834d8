/*
 * Declares the binding for a product coupon row with two text views, couponNameTV and
 * maxDiscountTV, and inflates list_view_product_coupon_item into it. The usual path is the
 * three-argument inflate, which forwards to the deprecated one with the default component. That
 * one calls ViewDataBinding.inflateInternal and casts the result to this type.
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

/**
 * Holds the views of list_view_product_coupon_item, one product coupon.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponNameTV;

  @NonNull
  public final TextView maxDiscountTV;

  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponNameTV, TextView maxDiscountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponNameTV = couponNameTV;
    this.maxDiscountTV = maxDiscountTV;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only; true would add the row to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CouponItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_product_coupon_item, root, attachToRoot, bindingComponent);
  }
}
