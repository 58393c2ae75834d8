/*
 * Exposes the twelve text views of one project card in list_view_my_project_item and inflates that
 * layout. A concrete subclass finds the views and passes them to the protected constructor; since
 * all fields are final and non-null, each must be present. The static inflate methods ask the
 * binding library to inflate the layout by id and cast the result back to this type.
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
 * Holds the views of list_view_my_project_item, one project card.
 */
public abstract class ListViewMyProjectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTV;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView hasPay;

  @NonNull
  public final TextView hasUse;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView payMoneyBtn;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView projectNo;

  @NonNull
  public final TextView projectStatus;

  @NonNull
  public final TextView shouldPay;

  @NonNull
  public final TextView shouldPayText;

  /**
   * All twelve arguments are TextView in field order, so a swap still compiles; shouldPay and
   * shouldPayText, for instance, would trade places unnoticed.
   */
  protected ListViewMyProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTV, TextView customerName, TextView customerPhone, TextView hasPay,
      TextView hasUse, TextView orderNum, TextView payMoneyBtn, TextView projectName,
      TextView projectNo, TextView projectStatus, TextView shouldPay, TextView shouldPayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTV = addressTV;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.hasPay = hasPay;
    this.hasUse = hasUse;
    this.orderNum = orderNum;
    this.payMoneyBtn = payMoneyBtn;
    this.projectName = projectName;
    this.projectNo = projectNo;
    this.projectStatus = projectStatus;
    this.shouldPay = shouldPay;
    this.shouldPayText = shouldPayText;
  }

  @NonNull
  public static ListViewMyProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListViewMyProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Throws a ClassCastException if the inflated root's binding is not a subclass of this type.
    return (ListViewMyProjectItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_my_project_item, root, attachToRoot, bindingComponent);
  }
}
