/*
 * Looks up the ten views of one favorites row by id and stores them in the holder's fields, so the
 * adapter can fill them when binding. Utils.findRequiredViewAsType throws if a required view is
 * absent from the row layout, so each id here must exist in it. unbind releases the holder and
 * nulls each field, and it can succeed only once per binding.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.willy.ratingbar.ScaleRatingBar;

public class FavoritesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.ViewHolder target;

  public FavoritesAdapter$ViewHolder_ViewBinding(FavoritesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.productSelectCB = Utils.findRequiredViewAsType(source, R.id.productSelectCB, "field 'productSelectCB'", CheckBox.class);
    target.productLocationTV = Utils.findRequiredViewAsType(source, R.id.productLocationTV, "field 'productLocationTV'", TextView.class);
    target.soldSandCountTV = Utils.findRequiredViewAsType(source, R.id.soldSandCountTV, "field 'soldSandCountTV'", TextView.class);
    target.productImageIV = Utils.findRequiredViewAsType(source, R.id.productImageIV, "field 'productImageIV'", ImageView.class);
    target.productNameTV = Utils.findRequiredViewAsType(source, R.id.productNameTV, "field 'productNameTV'", TextView.class);
    // The layout id productIDTV is stored in the field named productIDTextTV, so a rename on
    // either side must be mirrored here.
    target.productIDTextTV = Utils.findRequiredViewAsType(source, R.id.productIDTV, "field 'productIDTextTV'", TextView.class);
    target.commentCountTV = Utils.findRequiredViewAsType(source, R.id.commentCountTV, "field 'commentCountTV'", TextView.class);
    target.commentRatingBar = Utils.findRequiredViewAsType(source, R.id.commentRatingBar, "field 'commentRatingBar'", ScaleRatingBar.class);
    target.productPriceTV = Utils.findRequiredViewAsType(source, R.id.productPriceTV, "field 'productPriceTV'", TextView.class);
    target.originalPriceTV = Utils.findRequiredViewAsType(source, R.id.originalPriceTV, "field 'originalPriceTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, which catches double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binder no longer holds the
    // holder even if a later step fails.
    this.target = null;

    target.productSelectCB = null;
    target.productLocationTV = null;
    target.soldSandCountTV = null;
    target.productImageIV = null;
    target.productNameTV = null;
    target.productIDTextTV = null;
    target.commentCountTV = null;
    target.commentRatingBar = null;
    target.productPriceTV = null;
    target.originalPriceTV = null;
  }
}
