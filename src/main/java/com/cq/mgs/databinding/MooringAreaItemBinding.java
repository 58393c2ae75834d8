/*
 * Declares typed handles for the listview_item_mooring_areas layout, a CheckBox, an ImageView and
 * two TextViews, each set once by a subclass constructor. inflate supplies the default binding
 * component and forwards the parent and the attach flag unchanged to inflateInternal.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public abstract class MooringAreaItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox areaSelectCB;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView storeAddressTV;

  @NonNull
  public final TextView storeNameTV;

  /**
   * storeAddressTV comes before iconIV here, unlike the field order.
   */
  protected MooringAreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox areaSelectCB, TextView storeAddressTV, ImageView iconIV, TextView storeNameTV) {
    // Fields are assigned by name, so the parameter order matters only to callers; an ImageView
    // passed where a TextView is expected fails to compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSelectCB = areaSelectCB;
    this.storeAddressTV = storeAddressTV;
    this.iconIV = iconIV;
    this.storeNameTV = storeNameTV;
  }

  public static MooringAreaItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MooringAreaItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // With a non-null parent the root's layout params are resolved against it. With attachToRoot
    // false the view is not added to that parent.
    return (MooringAreaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listview_item_mooring_areas, root, attachToRoot, _bindingComponent);
  }
}
