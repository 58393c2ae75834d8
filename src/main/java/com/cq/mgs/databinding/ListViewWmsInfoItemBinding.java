/*
 * Gives typed access to four views of the list_view_wms_info_item layout. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with that layout id. The data binding library then builds
 * a concrete subclass, which looks up the views and passes them to the protected constructor. The
 * constructor keeps them in final fields for the life of the binding.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

/**
 * Holds the views of list_view_wms_info_item, one logistics package with its steps.
 */
public abstract class ListViewWmsInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemListRV;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final View upLine;

  protected ListViewWmsInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemListRV, ImageView logoImage, TextView statusTV, View upLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListRV = itemListRV;
    this.logoImage = logoImage;
    this.statusTV = statusTV;
    this.upLine = upLine;
  }

  @NonNull
  public static ListViewWmsInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever default DataBindingComponent DataBindingUtil currently holds, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListViewWmsInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // root only supplies layout parameters unless attachToRoot is true; then the inflated view is
    // also added to root, as LayoutInflater does. The cast requires the binding built for this
    // layout id to extend ListViewWmsInfoItemBinding.
    return (ListViewWmsInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_wms_info_item, root, attachToRoot, bindingComponent);
  }
}
