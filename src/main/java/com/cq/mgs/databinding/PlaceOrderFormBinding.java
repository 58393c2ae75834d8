package com.cq.mgs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Order form views: three buttons, five text inputs, two layouts and a total. There is no inflate
 * method, so instances come only through a subclass constructor.
 */
public abstract class PlaceOrderFormBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final EditText phoneET;

  @NonNull
  public final EditText addressET;

  @NonNull
  public final EditText remarkET;

  @NonNull
  public final EditText couponET;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView totalTV;

  /**
   * Runs of same-typed parameters (three Buttons, then five EditTexts) mean a swapped argument
   * compiles but wires the wrong view.
   */
  protected PlaceOrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmBtn, Button cancelBtn, Button submitBtn, View divider, EditText nameET,
      EditText phoneET, EditText addressET, EditText remarkET, EditText couponET,
      LinearLayout contentLayout, LinearLayout footerLayout, TextView totalTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
    this.divider = divider;
    this.nameET = nameET;
    this.phoneET = phoneET;
    this.addressET = addressET;
    this.remarkET = remarkET;
    this.couponET = couponET;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.totalTV = totalTV;
  }
}
