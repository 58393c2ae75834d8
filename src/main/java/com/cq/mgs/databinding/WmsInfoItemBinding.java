/*
 * Exposes five views of the list_view_wms_info_item row: two plain View dividers, an ImageView, a
 * nested RecyclerView and a TextView. The protected constructor stores the views a subclass passes
 * in. The inflate pair routes a parent ViewGroup and attachToRoot flag to inflateInternal, adding
 * the default binding component when none is given.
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

public abstract class WmsInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View bottomDivider;

  /**
   * headerDivider and bottomDivider share the View type, so swapping those two arguments still
   * compiles but exchanges the fields.
   */
  protected WmsInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, ImageView logoImage, RecyclerView itemList, TextView infoText,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.logoImage = logoImage;
    this.itemList = itemList;
    this.infoText = infoText;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static WmsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WmsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WmsInfoItemBinding>inflateInternal(inflater, R.layout.list_view_wms_info_item, root, attachToRoot, component);
  }

}
