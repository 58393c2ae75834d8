/*
 * Connects the image, name, currency symbol and price fields of a ProductsItemVH row holder to
 * views in its item view, and clears them on unbind. All four lookups run in the constructor, and
 * unbind works once.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class HomePageProductsAdapter$ProductsItemVH_ViewBinding implements Unbinder {
  private HomePageProductsAdapter.ProductsItemVH target;

  public HomePageProductsAdapter$ProductsItemVH_ViewBinding(HomePageProductsAdapter.ProductsItemVH target, View source) {
    this.target = target;

    // Each view is required. If an id is missing from the layout or the class differs, binding
    // fails at construction.
    target.productIV = Utils.findRequiredViewAsType(source, R.id.productIV, "field 'productIV'", ImageView.class);
    target.productTV = Utils.findRequiredViewAsType(source, R.id.productTV, "field 'productTV'", TextView.class);
    target.rmbSymbolTV = Utils.findRequiredViewAsType(source, R.id.rmbSymbolTV, "field 'rmbSymbolTV'", TextView.class);
    target.productPriceTV = Utils.findRequiredViewAsType(source, R.id.productPriceTV, "field 'productPriceTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageProductsAdapter.ProductsItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.productIV = null;
    target.productTV = null;
    target.rmbSymbolTV = null;
    target.productPriceTV = null;
  }
}
