/*
 * Generated ButterKnife binding that finds the three views of a picture row inside the given item
 * view and stores them in the holder's fields; unbind sets them back to null.
 */
package com.cq.mgs.uiactivity.replacePay.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class PicsPayOfflineAdapter$PicPayOfflineVH_ViewBinding implements Unbinder {
  private PicsPayOfflineAdapter.PicPayOfflineVH target;

  @UiThread
  public PicsPayOfflineAdapter$PicPayOfflineVH_ViewBinding(PicsPayOfflineAdapter.PicPayOfflineVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type, so a
    // broken layout fails when the row is created.
    target.clickHintTV = Utils.findRequiredViewAsType(source, R.id.clickHintTV, "field 'clickHintTV'", TextView.class);
    target.delPicTV = Utils.findRequiredViewAsType(source, R.id.delPicTV, "field 'delPicTV'", TextView.class);
    target.picImageIV = Utils.findRequiredViewAsType(source, R.id.picImageIV, "field 'picImageIV'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicsPayOfflineAdapter.PicPayOfflineVH target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickHintTV = null;
    target.delPicTV = null;
    target.picImageIV = null;
  }
}
