/*
 * Gives typed access to the three views of list_item_store_detail: an image, a price and a product
 * name. A concrete subclass passes the views to the protected constructor, and callers obtain an
 * instance through inflate, then set the image and texts directly.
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
 * Holds the views of list_item_store_detail, one store product card.
 */
public abstract class StoreDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView productNameView;

  /**
   * The order is imageView, priceView, productNameView. The two TextViews can be swapped by a
   * caller without a compile error.
   */
  protected StoreDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView priceView, TextView productNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.priceView = priceView;
    this.productNameView = productNameView;
  }

  @NonNull
  public static StoreDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; returns the same type as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static StoreDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes list_item_store_detail is bound to this class.
    return (StoreDetailItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_store_detail, root, attachToRoot, bindingComponent);
  }
}
