/*
 * Fills the five views of a points-product row holder from its row view: one image and four text
 * views. It clears them again on unbind. unbind may run only once after construction, because it
 * nulls its own target first, so a later call finds null and throws.
 */
package com.cq.mgs.uiactivity.pointsmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class PointsProductListAdapter$PointsProductListHolder_ViewBinding implements Unbinder {
  private PointsProductListAdapter.PointsProductListHolder target;

  public PointsProductListAdapter$PointsProductListHolder_ViewBinding(
      PointsProductListAdapter.PointsProductListHolder target, View source) {
    this.target = target;

    // Each call finds the child of source with the given id and casts it to the requested view
    // type. The quoted name identifies the field if that fails.
    target.pointsListIM = Utils.findRequiredViewAsType(source, R.id.pointsListIM, "field 'pointsListIM'", ImageView.class);
    target.needPointsTV = Utils.findRequiredViewAsType(source, R.id.needPointsTV, "field 'needPointsTV'", TextView.class);
    target.numberTV = Utils.findRequiredViewAsType(source, R.id.numberTV, "field 'numberTV'", TextView.class);
    target.buyNowTV = Utils.findRequiredViewAsType(source, R.id.buyNowTV, "field 'buyNowTV'", TextView.class);
    target.pointsProduntName = Utils.findRequiredViewAsType(source, R.id.pointsProduntName, "field 'pointsProduntName'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsProductListAdapter.PointsProductListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsListIM = null;
    target.needPointsTV = null;
    target.numberTV = null;
    target.buyNowTV = null;
    target.pointsProduntName = null;
  }
}
