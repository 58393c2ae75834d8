/*
 * Looks up the eight text views of one goods-list row by resource id, stores them in the row
 * holder's fields, and clears those fields again on unbind. All lookups happen in the constructor,
 * so a row layout lacking any of these ids fails when the holder is bound, not when a field is
 * first read.
 */
package com.cq.mgs.uiactivity.goods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class GoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.GoodsHolder holder;

  public GoodsAdapter$GoodsHolder_ViewBinding(GoodsAdapter.GoodsHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails if the id is absent or the view is not a TextView, and the quoted field
    // description is what the resulting error names.
    holder.tvShipArea = Utils.findRequiredViewAsType(source, R.id.tvShipArea, "field 'tvShipArea'", TextView.class);
    holder.tvShipNum = Utils.findRequiredViewAsType(source, R.id.tvShipNum, "field 'tvShipNum'", TextView.class);
    holder.tvGoods = Utils.findRequiredViewAsType(source, R.id.tvGoods, "field 'tvGoods'", TextView.class);
    holder.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    holder.tvTonnage = Utils.findRequiredViewAsType(source, R.id.tvTonnage, "field 'tvTonnage'", TextView.class);
    holder.tvNumeMobile = Utils.findRequiredViewAsType(source, R.id.tvNumeMobile, "field 'tvNumeMobile'", TextView.class);
    holder.tvWangLoad = Utils.findRequiredViewAsType(source, R.id.tvWangLoad, "field 'tvWangLoad'", TextView.class);
    holder.tvUpImg = Utils.findRequiredViewAsType(source, R.id.tvUpImg, "field 'tvUpImg'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.GoodsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later unbind call on this binding reaches
    // the exception above.
    this.holder = null;

    holder.tvShipArea = null;
    holder.tvShipNum = null;
    holder.tvGoods = null;
    holder.tvData = null;
    holder.tvTonnage = null;
    holder.tvNumeMobile = null;
    holder.tvWangLoad = null;
    holder.tvUpImg = null;
  }
}
