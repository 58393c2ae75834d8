/*
 * Exposes the seven views of one flash sale product in item_view_sale_product and inflates that
 * layout. ItemProductBindingImpl looks the views up by id and passes them to the protected
 * constructor. The static inflate methods ask the binding library for the layout and cast the
 * result back to this abstract type.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Holds the views of item_view_sale_product, one flash sale product.
 */
public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView oldPriceTV;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView rateTV;

  @NonNull
  public final ImageView saleImage;

  /**
   * Takes the views in field order; ItemProductBindingImpl fills them from binding slots 2, 3, 5,
   * 4, 6, 7 and 1, so oldPriceTV comes from slot 5 and priceTV from slot 4.
   */
  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameTV, TextView oldPriceTV, TextView priceTV,
      ProgressBar progressbar, TextView rateTV, ImageView saleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameTV = nameTV;
    this.oldPriceTV = oldPriceTV;
    this.priceTV = priceTV;
    this.progressbar = progressbar;
    this.rateTV = rateTV;
    this.saleImage = saleImage;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_view_sale_product, root, attachToRoot, bindingComponent);
  }
}
