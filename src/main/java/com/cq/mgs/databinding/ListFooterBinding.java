/*
 * Exposes a plain view, a text view and a RecyclerView as final fields that a concrete subclass
 * supplies. Unlike the other bindings here it has no inflate methods, so instances come only
 * through a subclass constructor.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_wms_select_package. The header is held as dividerView, the package
 * count as titleText and the package list as listView.
 */
public abstract class ListFooterBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  /**
   * Takes titleText before listView, the reverse of the field order.
   */
  protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView titleText, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.listView = listView;
  }
}
