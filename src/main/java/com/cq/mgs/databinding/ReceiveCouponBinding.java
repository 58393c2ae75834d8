/*
 * Typed handle on the views of activity_receive_coupon: a title bar, a coupon list inside a
 * refresh layout, and an empty tip. The protected constructor stores the views a concrete subclass
 * supplies, and the static inflate methods create it. Unlike the list-row bindings, inflate takes
 * no parent, so the result stands alone, as a screen's content view does.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

/**
 * Holds the views of activity_receive_coupon: the title bar with its back image, the coupon list
 * inside its refresh layout and the empty tip.
 */
public abstract class ReceiveCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView couponRV;

  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The five views arrive by position and are stored only after the base constructor returns.
   */
  protected ReceiveCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RecyclerView couponRV, TextView emptyTipTV,
      SwipeRefreshLayout refreshLayout, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.couponRV = couponRV;
    this.emptyTipTV = emptyTipTV;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root element gets no layout parameters from
    // the XML until it is attached somewhere that supplies them, such as through setContentView.
    return (ReceiveCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_receive_coupon, null, false, bindingComponent);
  }
}
