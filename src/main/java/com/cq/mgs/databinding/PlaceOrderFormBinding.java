/*
 * Holds the order form's views, including a common header, for a subclass that maps them from the
 * tree. The fields are public and final, so screen logic reads the inputs and toggles the two
 * layouts directly. Nothing is bound declaratively.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Order form views: three buttons, five text inputs, two layouts and a number text. There is no inflate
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
  public final View commonHeader;

  @NonNull
  public final EditText etKind;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etConnect;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etEmail;

  /**
   * Read alongside llApplySuccess, these two rows allow switching between an entry state and a
   * success state.
   */
  @NonNull
  public final LinearLayout llApplyAdd;

  @NonNull
  public final LinearLayout llApplySuccess;

  @NonNull
  public final TextView numberTV;

  /**
   * There are three Buttons and five EditTexts in a row, so only the position separates them. A
   * subclass must match this order exactly, or the inputs end up in the wrong fields with no
   * error.
   */
  protected PlaceOrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmBtn, Button cancelBtn, Button submitBtn, View commonHeader, EditText etKind,
      EditText etCompany, EditText etConnect, EditText etPhone, EditText etEmail,
      LinearLayout llApplyAdd, LinearLayout llApplySuccess, TextView numberTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
    this.commonHeader = commonHeader;
    this.etKind = etKind;
    this.etCompany = etCompany;
    this.etConnect = etConnect;
    this.etPhone = etPhone;
    this.etEmail = etEmail;
    this.llApplyAdd = llApplyAdd;
    this.llApplySuccess = llApplySuccess;
    this.numberTV = numberTV;
  }
}
