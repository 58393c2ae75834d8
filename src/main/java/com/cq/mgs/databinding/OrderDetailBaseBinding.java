/*
 * Gives typed access to the twenty-five views of the list_view_place_offer_item layout. These
 * cover customer name and phone, the order id, an offer status text, coupon, delivery, tax and
 * payable amounts with their labels, a LinearLayout for product rows, and the change, take-offer
 * and take-order actions. Both inflate overloads reach ViewDataBinding.inflateInternal with that
 * layout id, and a subclass supplies the views to the protected constructor. The fields are final,
 * so the views stay the same for the binding's lifetime.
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
 * Holds the views of one offer card: customer, products, prices and the offer actions.
 */
public abstract class OrderDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView changeOffer;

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

  /**
   * A ConstraintLayout Guideline, which positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * line1 to line3 are plain View objects, typed only as View.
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
  public final TextView offerStatue;

  @NonNull
  public final TextView orderIdTV;

  @NonNull
  public final TextView payPriceTV;

  @NonNull
  public final TextView payPriceText;

  /**
   * Typed as LinearLayout, so it can take child views at run time, unlike the TextView fields.
   */
  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final TextView shouldPayText;

  @NonNull
  public final TextView takeOffer;

  @NonNull
  public final TextView takeOrder;

  @NonNull
  public final TextView taxTV;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalPay;

  @NonNull
  public final TextView totalPriceText;

  /**
   * The parameters follow the alphabetical order of the field names. Twenty-one of the twenty-five
   * are TextView, so a subclass that passes them out of order compiles but shows, for example, tax
   * in the delivery price view. A new view must go into the same position here and in every
   * subclass call.
   */
  protected OrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView changeOffer, TextView couponTV, TextView couponText,
      TextView customerNameTV, TextView customerPhoneTV, TextView deliveryPrice,
      TextView deliveryPriceText, Guideline guideLine, View line1, View line2, View line3,
      TextView moreProduct, TextView offerStatue, TextView orderIdTV, TextView payPriceTV,
      TextView payPriceText, LinearLayout productContainer, TextView shouldPayText,
      TextView takeOffer, TextView takeOrder, TextView taxTV, TextView taxText, TextView totalPay,
      TextView totalPriceText) {
    // Only the base class sees the component and the local field count. The rest of the body
    // stores views.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.changeOffer = changeOffer;
    this.couponTV = couponTV;
    this.couponText = couponText;
    this.customerNameTV = customerNameTV;
    this.customerPhoneTV = customerPhoneTV;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceText = deliveryPriceText;
    this.guideLine = guideLine;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.moreProduct = moreProduct;
    this.offerStatue = offerStatue;
    this.orderIdTV = orderIdTV;
    this.payPriceTV = payPriceTV;
    this.payPriceText = payPriceText;
    this.productContainer = productContainer;
    this.shouldPayText = shouldPayText;
    this.takeOffer = takeOffer;
    this.takeOrder = takeOrder;
    this.taxTV = taxTV;
    this.taxText = taxText;
    this.totalPay = totalPay;
    this.totalPriceText = totalPriceText;
  }

  @NonNull
  public static OrderDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default DataBindingComponent from DataBindingUtil so callers may leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OrderDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is list_view_place_offer_item, not a name matching this class. The cast
    // requires the binding the library builds for that layout to extend OrderDetailBaseBinding.
    return (OrderDetailBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_place_offer_item, root, attachToRoot, bindingComponent);
  }
}
