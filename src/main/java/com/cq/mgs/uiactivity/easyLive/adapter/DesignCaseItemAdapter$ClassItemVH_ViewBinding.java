/*
 * Binds the three view fields of DesignCaseItemAdapter.ClassItemVH from the row view given to the
 * constructor, and clears them again in unbind. The constructor must run before unbind, and unbind
 * drops its stored holder before nulling the fields, so a second call throws.
 */
package com.cq.mgs.uiactivity.easyLive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class DesignCaseItemAdapter$ClassItemVH_ViewBinding implements Unbinder {
  private DesignCaseItemAdapter.ClassItemVH target;

  @UiThread
  public DesignCaseItemAdapter$ClassItemVH_ViewBinding(DesignCaseItemAdapter.ClassItemVH target,
      View source) {
    this.target = target;

    // A lookup fails with an error naming the quoted field if the id is absent from the layout or
    // the view found is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tvFabulousNum, "field 'tvFabulousNum'", TextView.class);
    target.ivCaseImage = Utils.findRequiredViewAsType(source, R.id.ivCaseImage, "field 'ivCaseImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DesignCaseItemAdapter.ClassItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFabulousNum = null;
    target.ivCaseImage = null;
  }
}
