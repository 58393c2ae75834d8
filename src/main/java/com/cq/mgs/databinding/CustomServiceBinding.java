/*
 * Declares the binding for activity_custom_service, exposing eleven views, among them the product
 * RecyclerView, the drawing texts and the bottom bar. Callers inflate it with the one-argument
 * method, which passes the default component to the deprecated overload. That overload inflates
 * with no parent, so the view comes back detached for the caller to place. The constructor stores
 * each argument in its final field.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

/**
 * Holds the views of activity_custom_service, the custom service page: product list, drawing
 * actions and the bottom bar.
 */
public abstract class CustomServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView confirmDrawingText;

  @NonNull
  public final TextView createDrawingText;

  @NonNull
  public final TextView createNow;

  @NonNull
  public final LinearLayout lookDrawingLayout;

  @NonNull
  public final TextView lookDrawingText;

  @NonNull
  public final TextView notEdit;

  @NonNull
  public final RecyclerView productRV;

  @NonNull
  public final TextView tempSaveText;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Parameters run in alphabetical order of field name, not layout order. Callers must match it
   * exactly, since nine of them share the TextView or LinearLayout type and a swap would still
   * compile.
   */
  protected CustomServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, LinearLayout bottomLayout, TextView confirmDrawingText,
      TextView createDrawingText, TextView createNow, LinearLayout lookDrawingLayout,
      TextView lookDrawingText, TextView notEdit, RecyclerView productRV, TextView tempSaveText,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.bottomLayout = bottomLayout;
    this.confirmDrawingText = confirmDrawingText;
    this.createDrawingText = createDrawingText;
    this.createNow = createNow;
    this.lookDrawingLayout = lookDrawingLayout;
    this.lookDrawingText = lookDrawingText;
    this.notEdit = notEdit;
    this.productRV = productRV;
    this.tempSaveText = tempSaveText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static CustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attachToRoot false means the root's layout_ attributes have no
    // parent to resolve against until the caller adds the view somewhere.
    return (CustomServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_service, null, false, bindingComponent);
  }
}
