/*
 * Connects the name text and image fields of a ClassesItemVH row holder to views in its item view,
 * and clears them on unbind. Unbind works once per binding.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class HomeClassesSecondaryAdapter$ClassesItemVH_ViewBinding implements Unbinder {
  private HomeClassesSecondaryAdapter.ClassesItemVH target;

  /**
   * Both lookups are required. A missing id or a mismatched view class in the row layout fails at
   * construction.
   */
  public HomeClassesSecondaryAdapter$ClassesItemVH_ViewBinding(HomeClassesSecondaryAdapter.ClassesItemVH target, View source) {
    this.target = target;

    target.classNameTV = Utils.findRequiredViewAsType(source, R.id.classNameTV, "field 'classNameTV'", TextView.class);
    target.classImageIV = Utils.findRequiredViewAsType(source, R.id.classImageIV, "field 'classImageIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeClassesSecondaryAdapter.ClassesItemVH target = this.target;
    // Repeated unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTV = null;
    target.classImageIV = null;
  }
}
