/*
 * Declares the nine views of the earnest money form as final public fields and offers static
 * inflate methods that return the binding for that layout. A concrete subclass supplies the views
 * through the protected constructor; callers then read the amount and remark inputs, fill the pay
 * way list and handle the pay button themselves.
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

import com.cq.mgs.R;

/**
 * Holds the views of fragment_pay_earnest_money, the earnest money payment form.
 */
public abstract class FragmentPayEarnestMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomMoney;

  @NonNull
  public final TextView moneyTV;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final EditText payMoneyET;

  @NonNull
  public final RecyclerView payWayRV;

  @NonNull
  public final EditText remarkET;

  @NonNull
  public final TextView tvPayTip1;

  @NonNull
  public final TextView tvPayTip2;

  /**
   * The subclass must pass views in this parameter order, because each value lands in the field of
   * the same name; two TextViews swapped here would compile and swap fields.
   */
  protected FragmentPayEarnestMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomMoney, TextView moneyTV, TextView moneyText, TextView payButton,
      EditText payMoneyET, RecyclerView payWayRV, EditText remarkET, TextView tvPayTip1,
      TextView tvPayTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMoney = bottomMoney;
    this.moneyTV = moneyTV;
    this.moneyText = moneyText;
    this.payButton = payButton;
    this.payMoneyET = payMoneyET;
    this.payWayRV = payWayRV;
    this.remarkET = remarkET;
    this.tvPayTip1 = tvPayTip1;
    this.tvPayTip2 = tvPayTip2;
  }

  @NonNull
  public static FragmentPayEarnestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPayEarnestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the root comes back detached; the cast succeeds only if
    // the binding built for this layout id is this class or a subclass.
    return (FragmentPayEarnestMoneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_earnest_money, null, false, bindingComponent);
  }
}
