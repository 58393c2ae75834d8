/*
 * Gives typed access to the views of the list_view_pay_earnest_money_item layout. A concrete
 * subclass finds the views in the inflated tree and passes them to the protected constructor,
 * which keeps each one in a final field. Callers get an instance from one of the static inflate
 * methods, then read the fields to set text and attach listeners.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Holds the views of one payment record. The refund list container is held as itemContainer.
 */
public abstract class PayDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView nowAmount;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payNo;

  @NonNull
  public final TextView payRemark;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView payeeTV;

  @NonNull
  public final TextView refundBtn;

  /**
   * Views arrive by position, and eight of the nine are TextView, so arguments passed in the wrong
   * order still compile but put each value into the wrong view.
   */
  protected PayDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer, TextView nowAmount, TextView payMoney, TextView payNo,
      TextView payRemark, TextView payTime, TextView payWay, TextView payeeTV, TextView refundBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.nowAmount = nowAmount;
    this.payMoney = payMoney;
    this.payNo = payNo;
    this.payRemark = payRemark;
    this.payTime = payTime;
    this.payWay = payWay;
    this.payeeTV = payeeTV;
    this.refundBtn = refundBtn;
  }

  /**
   * Delegates with the app-wide default DataBindingComponent, which stays null unless one was set
   * through DataBindingUtil.
   */
  @NonNull
  public static PayDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PayDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding made for it; the cast holds only
    // while this layout id maps to this class. With a parent and attachToRoot false, the parent
    // only supplies layout parameters, which suits list rows.
    return (PayDetailBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_pay_earnest_money_item, root, attachToRoot, bindingComponent);
  }
}
