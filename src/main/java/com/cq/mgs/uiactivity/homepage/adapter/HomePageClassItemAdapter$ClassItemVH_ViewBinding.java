/*
 * Connects the icon, title and prompt image fields of a ClassItemVH row holder to views in its
 * item view, and clears them on unbind. The constructor fills all three fields, and unbind can run
 * only once.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class HomePageClassItemAdapter$ClassItemVH_ViewBinding implements Unbinder {
  private HomePageClassItemAdapter.ClassItemVH target;

  public HomePageClassItemAdapter$ClassItemVH_ViewBinding(HomePageClassItemAdapter.ClassItemVH target, View source) {
    this.target = target;

    // Required lookups fail at once if the row layout lacks an id or holds a different view class.
    target.classItemIV = Utils.findRequiredViewAsType(source, R.id.classItemIV, "field 'classItemIV'", ImageView.class);
    target.classItemTV = Utils.findRequiredViewAsType(source, R.id.classItemTV, "field 'classItemTV'", TextView.class);
    target.classItemIVPrompt = Utils.findRequiredViewAsType(source, R.id.classItemIVPrompt, "field 'classItemIVPrompt'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePageClassItemAdapter.ClassItemVH target = this.target;
    // Nulling the target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classItemIV = null;
    target.classItemTV = null;
    target.classItemIVPrompt = null;
  }
}
