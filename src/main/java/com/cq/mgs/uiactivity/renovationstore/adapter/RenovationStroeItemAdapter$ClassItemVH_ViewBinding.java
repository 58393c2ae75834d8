/*
 * Links the six view fields of RenovationStroeItemAdapter.ClassItemVH to the views with matching
 * IDs in an inflated store row, and nulls them again on unbind. Each lookup searches under source
 * and casts to TextView or ImageView. The description string names the field in the error thrown
 * when a required view is missing or has the wrong type.
 */
package com.cq.mgs.uiactivity.renovationstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class RenovationStroeItemAdapter$ClassItemVH_ViewBinding implements Unbinder {
  private RenovationStroeItemAdapter.ClassItemVH target;

  public RenovationStroeItemAdapter$ClassItemVH_ViewBinding(RenovationStroeItemAdapter.ClassItemVH target,
      View source) {
    this.target = target;

    // The field tvShopName is filled from the view whose ID is tvStoreName, so renaming either one
    // means changing this line as well.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvShopName'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tvEnter, "field 'tvEnter'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    target.ivStoreExample1 = Utils.findRequiredViewAsType(source, R.id.ivStoreExample1, "field 'ivStoreExample1'", ImageView.class);
    target.ivStoreExample2 = Utils.findRequiredViewAsType(source, R.id.ivStoreExample2, "field 'ivStoreExample2'", ImageView.class);
    target.ivStoreExample3 = Utils.findRequiredViewAsType(source, R.id.ivStoreExample3, "field 'ivStoreExample3'", ImageView.class);
  }

  @Override
  public void unbind() {
    RenovationStroeItemAdapter.ClassItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind call fail at the check above
    // instead of silently repeating.
    this.target = null;

    target.tvShopName = null;
    target.tvEnter = null;
    target.tvStoreAddress = null;
    target.ivStoreExample1 = null;
    target.ivStoreExample2 = null;
    target.ivStoreExample3 = null;
  }
}
