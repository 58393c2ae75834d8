/*
 * Links the three view fields of StoreProductItemAdapter.ClassItemVH to the name, price and image
 * views in an inflated product row, and nulls them on unbind. A missing or wrongly typed view
 * makes the lookup throw, with the field name in the message. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.cq.mgs.uiactivity.renovationstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class StoreProductItemAdapter$ClassItemVH_ViewBinding implements Unbinder {
  private StoreProductItemAdapter.ClassItemVH target;

  public StoreProductItemAdapter$ClassItemVH_ViewBinding(StoreProductItemAdapter.ClassItemVH target,
      View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.ivMainExample = Utils.findRequiredViewAsType(source, R.id.ivMainExample, "field 'ivMainExample'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreProductItemAdapter.ClassItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvProductPrice = null;
    target.ivMainExample = null;
  }
}
