/*
 * Gives typed access to the six views of one list_item_renovation_store row: three images and
 * three texts. A concrete subclass passes them to the protected constructor, which keeps each in a
 * final field, and callers get an instance through inflate before filling the row. Which view each
 * field holds is set only by the argument the subclass passes.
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
 * Holds the views of one renovation store card: three product images (storeImage, storeLogo,
 * storeBadge), the enter text (storeNameText), the address and the store name (storeDistanceText).
 */
public abstract class StoreItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView storeAddressText;

  @NonNull
  public final ImageView storeBadge;

  @NonNull
  public final TextView storeDistanceText;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final TextView storeNameText;

  /**
   * Parameters come in a different order from the field declarations. There are three ImageView
   * and three TextView arguments, so a subclass can swap two of the same type silently.
   */
  protected StoreItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView storeImage, ImageView storeLogo, ImageView storeBadge, TextView storeNameText,
      TextView storeAddressText, TextView storeDistanceText) {
    // The base constructor finishes before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.storeImage = storeImage;
    this.storeLogo = storeLogo;
    this.storeBadge = storeBadge;
    this.storeNameText = storeNameText;
    this.storeAddressText = storeAddressText;
    this.storeDistanceText = storeDistanceText;
  }

  @NonNull
  public static StoreItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; pass attachToRoot false with a RecyclerView parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static StoreItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast depends on list_item_renovation_store being bound to this class.
    return (StoreItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_renovation_store, root, attachToRoot, bindingComponent);
  }
}
