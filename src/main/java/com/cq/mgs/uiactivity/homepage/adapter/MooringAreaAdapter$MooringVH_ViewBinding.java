/*
 * Connects the store image, select checkbox, name and address fields of a MooringVH row holder to
 * views in its item view, and clears them on unbind. The constructor fills the fields, and unbind
 * can succeed only once.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class MooringAreaAdapter$MooringVH_ViewBinding implements Unbinder {
  private MooringAreaAdapter.MooringVH target;

  public MooringAreaAdapter$MooringVH_ViewBinding(MooringAreaAdapter.MooringVH target, View source) {
    this.target = target;

    // Required lookups fail at construction when the row layout lacks an id or uses a different
    // view class, including for the CheckBox.
    target.storeImgIV = Utils.findRequiredViewAsType(source, R.id.storeImgIV, "field 'storeImgIV'", ImageView.class);
    target.areaSelectCB = Utils.findRequiredViewAsType(source, R.id.areaSelectCB, "field 'areaSelectCB'", CheckBox.class);
    target.storeNameTV = Utils.findRequiredViewAsType(source, R.id.storeNameTV, "field 'storeNameTV'", TextView.class);
    target.storeAddressTV = Utils.findRequiredViewAsType(source, R.id.storeAddressTV, "field 'storeAddressTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MooringAreaAdapter.MooringVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so a repeated unbind throws.
    this.target = null;

    target.storeImgIV = null;
    target.areaSelectCB = null;
    target.storeNameTV = null;
    target.storeAddressTV = null;
  }
}
