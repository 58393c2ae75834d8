/*
 * Gives typed access to four views of the list_view_wms_info_secondary_item layout. Both inflate
 * overloads pass that layout id to ViewDataBinding.inflateInternal, which returns a subclass
 * instance. That subclass hands the looked-up views to the protected constructor, which stores
 * them in final fields.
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

/**
 * Holds the views of list_view_wms_info_secondary_item, one logistics step.
 */
public abstract class ListViewWmsInfoSecondaryItemBinding extends ViewDataBinding {
  @NonNull
  public final View circleIV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final View itemDownLine;

  @NonNull
  public final TextView messageTV;

  /**
   * Stores the views exactly as given, with no null check. dateTV and messageTV share the type
   * TextView, so a subclass that swaps them still compiles but shows each text in the other view.
   */
  protected ListViewWmsInfoSecondaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View circleIV, TextView dateTV, View itemDownLine, TextView messageTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIV = circleIV;
    this.dateTV = dateTV;
    this.itemDownLine = itemDownLine;
    this.messageTV = messageTV;
  }

  @NonNull
  public static ListViewWmsInfoSecondaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the DataBindingComponent DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListViewWmsInfoSecondaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only shapes the layout parameters and the caller adds the view
    // itself. The cast needs the binding made for this layout id to extend this class.
    return (ListViewWmsInfoSecondaryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_wms_info_secondary_item, root, attachToRoot, bindingComponent);
  }
}
