/*
 * Holds the three views of the home store list item (an address text, an image and a store-name
 * text) and inflates that item layout. inflate hands the layout id, parent and attach flag to
 * inflateInternal, which returns the concrete subclass with these fields set.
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

public abstract class ItemViewHomeStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTV;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final TextView storeNameTV;

  protected ItemViewHomeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTV, ImageView imageIV, TextView storeNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTV = addressTV;
    this.imageIV = imageIV;
    this.storeNameTV = storeNameTV;
  }

  /**
   * With a non-null root and attachToRoot false, the item's layout_ attributes are resolved
   * against root, but the view is not added to it.
   */
  @NonNull
  public static ItemViewHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_home_store, root, attachToRoot, component);
  }
}
