/*
 * Exposes the image and two text views of list_item_star_house_keeper as final fields and inflates
 * that layout. A concrete subclass supplies the views through the protected constructor. The
 * static inflate methods ask the binding library to inflate the layout by id and cast the result
 * back to this type.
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

import com.cq.mgs.R;

/**
 * Holds the views of one star housekeeper card. The image is held as mainExampleImage.
 */
public abstract class ListItemStarHouseKeeperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainExampleImage;

  @NonNull
  public final TextView tvDesignerIntroduce;

  @NonNull
  public final TextView tvDesignerName;

  /**
   * Takes tvDesignerIntroduce before tvDesignerName; both are TextView, so swapping them compiles
   * but puts the name where the introduction goes.
   */
  protected ListItemStarHouseKeeperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainExampleImage, TextView tvDesignerIntroduce, TextView tvDesignerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainExampleImage = mainExampleImage;
    this.tvDesignerIntroduce = tvDesignerIntroduce;
    this.tvDesignerName = tvDesignerName;
  }

  @NonNull
  public static ListItemStarHouseKeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListItemStarHouseKeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemStarHouseKeeperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_star_house_keeper, root, attachToRoot, bindingComponent);
  }
}
