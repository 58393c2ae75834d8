/*
 * Gives typed access to the views of the list_view_place_order_list_item layout, one order per
 * row. A concrete subclass locates each view in the inflated tree and passes it to the protected
 * constructor, which stores it in a final field. Callers get an instance from inflate, then read
 * the fields to fill in one order and wire its action buttons.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Holds the views of one proxy order card: customer, products, prices and the order actions. The
 * product container is held as actionLayout.
 */
public abstract class PlaceOrderListItemBinding extends ViewDataBinding {
  /**
   * Declared first among the fields, but the constructor takes it between payPriceText and
   * shouldPayText; only the parameter position decides which view ends up here.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView afterSale;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView couponTV;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView customerNameTV;

  @NonNull
  public final TextView customerPhoneTV;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final TextView deliveryPriceText;

  @NonNull
  public final TextView getLogisticInfo;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * line1 to line3 are held as plain View, so only View methods such as setVisibility apply to
   * them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView moreProduct;

  @NonNull
  public final TextView orderIdTV;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payPriceTV;

  @NonNull
  public final TextView payPriceText;

  @NonNull
  public final TextView shouldPayText;

  @NonNull
  public final TextView taxTV;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalPay;

  @NonNull
  public final TextView totalPriceText;

  /**
   * There are twenty-four positional parameters, twenty of them TextView. A subclass that passes
   * them out of order still compiles but shows each value in the wrong view, so the parameter
   * order and every caller must change together.
   */
  protected PlaceOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afterSale, TextView amount, TextView couponTV, TextView couponText,
      TextView customerNameTV, TextView customerPhoneTV, TextView deliveryPrice,
      TextView deliveryPriceText, TextView getLogisticInfo, Guideline guideLine, View line1,
      View line2, View line3, TextView moreProduct, TextView orderIdTV, TextView orderStatus,
      TextView payPriceTV, TextView payPriceText, LinearLayout actionLayout,
      TextView shouldPayText, TextView taxTV, TextView taxText, TextView totalPay,
      TextView totalPriceText) {
    // The base constructor runs before any field below is assigned, so the fields are still null
    // if anything reads them during that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSale = afterSale;
    this.amount = amount;
    this.couponTV = couponTV;
    this.couponText = couponText;
    this.customerNameTV = customerNameTV;
    this.customerPhoneTV = customerPhoneTV;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceText = deliveryPriceText;
    this.getLogisticInfo = getLogisticInfo;
    this.guideLine = guideLine;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.moreProduct = moreProduct;
    this.orderIdTV = orderIdTV;
    this.orderStatus = orderStatus;
    this.payPriceTV = payPriceTV;
    this.payPriceText = payPriceText;
    this.actionLayout = actionLayout;
    this.shouldPayText = shouldPayText;
    this.taxTV = taxTV;
    this.taxText = taxText;
    this.totalPay = totalPay;
    this.totalPriceText = totalPriceText;
  }

  @NonNull
  public static PlaceOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. An adapter normally passes its parent with attachToRoot false,
    // because RecyclerView attaches rows itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PlaceOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the binding registered for this layout id. The
    // parent argument supplies the layout parameters for the row's root element.
    return (PlaceOrderListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_place_order_list_item, root, attachToRoot, bindingComponent);
  }
}
