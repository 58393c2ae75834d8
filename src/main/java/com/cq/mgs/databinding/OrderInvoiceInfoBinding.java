/*
 * An abstract binding for activity_order_invoice_info that exposes twenty-two views as public
 * final fields. The invoice rows each come as a value TextView plus its LinearLayout row (title,
 * type, name, tax number, address, phone, bank, account, email and remark), along with a divider
 * and a common header. A subclass constructor fills each field once. The static inflate methods
 * create the tree through ViewDataBinding.inflateInternal and return the subclass the library maps
 * to that layout. No values are bound, so the caller sets texts and row visibility through the
 * fields.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public abstract class OrderInvoiceInfoBinding extends ViewDataBinding {
  /**
   * Each TextView holds a value, and its matching LinearLayout is the whole row, so a row can be
   * shown or hidden as one unit.
   */
  @NonNull
  public final TextView invoiceTitleTV;

  @NonNull
  public final LinearLayout invoiceTitleLayout;

  @NonNull
  public final TextView invoiceTypeTV;

  @NonNull
  public final LinearLayout invoiceTypeLayout;

  @NonNull
  public final View invoiceDivider;

  @NonNull
  public final TextView invoiceNameTV;

  @NonNull
  public final LinearLayout invoiceNameLayout;

  @NonNull
  public final TextView invoiceTaxNoTV;

  @NonNull
  public final LinearLayout invoiceTaxNoLayout;

  @NonNull
  public final TextView invoiceAddressTV;

  @NonNull
  public final LinearLayout invoiceAddressLayout;

  @NonNull
  public final TextView invoicePhoneTV;

  @NonNull
  public final LinearLayout invoicePhoneLayout;

  @NonNull
  public final TextView invoiceBankTV;

  @NonNull
  public final LinearLayout invoiceBankLayout;

  @NonNull
  public final TextView invoiceAccountTV;

  /**
   * Declared between the account pair, but it is the constructor's last parameter.
   */
  @NonNull
  public final View commonHeader;

  @NonNull
  public final LinearLayout invoiceAccountLayout;

  @NonNull
  public final TextView invoiceEmailTV;

  @NonNull
  public final LinearLayout invoiceEmailLayout;

  @NonNull
  public final TextView invoiceRemarkTV;

  @NonNull
  public final LinearLayout invoiceRemarkLayout;

  /**
   * The parameters alternate value text and row layout, with the divider after the type row and
   * commonHeader at the very end. A subclass must keep this exact order, since many neighbours
   * share a type and a swap would not fail.
   */
  protected OrderInvoiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView invoiceTitleTV, LinearLayout invoiceTitleLayout, TextView invoiceTypeTV,
      LinearLayout invoiceTypeLayout, View invoiceDivider, TextView invoiceNameTV,
      LinearLayout invoiceNameLayout, TextView invoiceTaxNoTV, LinearLayout invoiceTaxNoLayout,
      TextView invoiceAddressTV, LinearLayout invoiceAddressLayout, TextView invoicePhoneTV,
      LinearLayout invoicePhoneLayout, TextView invoiceBankTV, LinearLayout invoiceBankLayout,
      TextView invoiceAccountTV, LinearLayout invoiceAccountLayout, TextView invoiceEmailTV,
      LinearLayout invoiceEmailLayout, TextView invoiceRemarkTV,
      LinearLayout invoiceRemarkLayout, View commonHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceTitleTV = invoiceTitleTV;
    this.invoiceTitleLayout = invoiceTitleLayout;
    this.invoiceTypeTV = invoiceTypeTV;
    this.invoiceTypeLayout = invoiceTypeLayout;
    this.invoiceDivider = invoiceDivider;
    this.invoiceNameTV = invoiceNameTV;
    this.invoiceNameLayout = invoiceNameLayout;
    this.invoiceTaxNoTV = invoiceTaxNoTV;
    this.invoiceTaxNoLayout = invoiceTaxNoLayout;
    this.invoiceAddressTV = invoiceAddressTV;
    this.invoiceAddressLayout = invoiceAddressLayout;
    this.invoicePhoneTV = invoicePhoneTV;
    this.invoicePhoneLayout = invoicePhoneLayout;
    this.invoiceBankTV = invoiceBankTV;
    this.invoiceBankLayout = invoiceBankLayout;
    this.invoiceAccountTV = invoiceAccountTV;
    this.invoiceAccountLayout = invoiceAccountLayout;
    // commonHeader is assigned here although it is the last parameter. Assignment order has no
    // effect because every field is final and set once.
    this.commonHeader = commonHeader;
    this.invoiceEmailTV = invoiceEmailTV;
    this.invoiceEmailLayout = invoiceEmailLayout;
    this.invoiceRemarkTV = invoiceRemarkTV;
    this.invoiceRemarkLayout = invoiceRemarkLayout;
  }

  @NonNull
  public static OrderInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the global default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OrderInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Built with no parent and not attached, so the caller places getRoot().
    return (OrderInvoiceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_invoice_info, null, false, bindingComponent);
  }
}
