/*
 * Holds the image, name, price and add-to-cart views of one gift row, so a list adapter can fill
 * them for each item. The static inflate methods take the parent and attachToRoot, and both
 * overloads end in inflateInternal for this row layout.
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
 * Holds the views of item_list_buy_main_give_gifts_view, one gift product.
 */
public abstract class GiveGiftsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addShopCarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final TextView productNameTV;

  /**
   * The subclass passes views in this order: add-to-cart icon, image, price, then product name.
   */
  protected GiveGiftsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addShopCarView, ImageView imageView, TextView priceTV, TextView productNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addShopCarView = addShopCarView;
    this.imageView = imageView;
    this.priceTV = priceTV;
    this.productNameTV = productNameTV;
  }

  @NonNull
  public static GiveGiftsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GiveGiftsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Pass attachToRoot false when the row goes into a RecyclerView, which attaches its item views
    // itself.
    return (GiveGiftsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_buy_main_give_gifts_view, root, attachToRoot, bindingComponent);
  }
}
