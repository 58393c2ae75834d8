/*
 * Holds the four TextViews of the list_view_wsm_select_item layout and inflates that layout
 * through inflateInternal. inflateInternal returns the concrete subclass with the fields already
 * set.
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

public abstract class ListViewWsmSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView carrierTV;

  @NonNull
  public final TextView newProgressTV;

  @NonNull
  public final TextView packageNumTV;

  @NonNull
  public final TextView statusTV;

  /**
   * Parameter order is alphabetical by field, and all four parameters share the TextView type. So
   * the subclass must pass slots in exactly this order, and a swap would still compile.
   */
  protected ListViewWsmSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carrierTV, TextView newProgressTV, TextView packageNumTV, TextView statusTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrierTV = carrierTV;
    this.newProgressTV = newProgressTV;
    this.packageNumTV = packageNumTV;
    this.statusTV = statusTV;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, the view is not
   * added to root.
   */
  @NonNull
  public static ListViewWsmSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListViewWsmSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_view_wsm_select_item, root, attachToRoot, component);
  }
}
