/*
 * An abstract binding for activity_mooring_area that holds nine views as public final fields: a
 * title bar with a back icon and a title, location hint and city texts, a relocate text, a list
 * and a floating back-to-top button. A subclass constructor fills every field exactly once. The
 * static inflate methods create the tree through ViewDataBinding.inflateInternal, and the library
 * returns the subclass it maps to that layout.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MooringAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final FloatingActionButton backToTopBtn;

  @NonNull
  public final TextView locationCityTV;

  @NonNull
  public final ImageView locationHintIV;

  @NonNull
  public final TextView locationHintTV;

  @NonNull
  public final RecyclerView mooringAreaRV;

  @NonNull
  public final TextView relocationTV;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * The parameters are in alphabetical field order. A subclass must pass its mapped views in
   * exactly this order, because the types alone do not separate the five TextViews.
   */
  protected MooringAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIV, FloatingActionButton backToTopBtn, TextView locationCityTV,
      ImageView locationHintIV, TextView locationHintTV, RecyclerView mooringAreaRV,
      TextView relocationTV, LinearLayout titleLayout, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.backToTopBtn = backToTopBtn;
    this.locationCityTV = locationCityTV;
    this.locationHintIV = locationHintIV;
    this.locationHintTV = locationHintTV;
    this.mooringAreaRV = mooringAreaRV;
    this.relocationTV = relocationTV;
    this.titleLayout = titleLayout;
    this.titleTV = titleTV;
  }

  @NonNull
  public static MooringAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally set default component, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MooringAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller shows getRoot(), for example with setContentView.
    return (MooringAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mooring_area, null, false, bindingComponent);
  }
}
