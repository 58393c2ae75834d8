/*
 * Binds the TextView and ImageView fields of IndexCaseItemAdapter.ClassItemVH from the row view
 * and clears them in unbind; the constructor must run first, and a second unbind throws.
 */
package com.cq.mgs.uiactivity.easyLive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class IndexCaseItemAdapter$ClassItemVH_ViewBinding implements Unbinder {
  private IndexCaseItemAdapter.ClassItemVH target;

  @UiThread
  public IndexCaseItemAdapter$ClassItemVH_ViewBinding(IndexCaseItemAdapter.ClassItemVH target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an error naming the
    // quoted field.
    target.tvMainExample = Utils.findRequiredViewAsType(source, R.id.tvMainExample, "field 'tvMainExample'", TextView.class);
    target.ivMainExample = Utils.findRequiredViewAsType(source, R.id.ivMainExample, "field 'ivMainExample'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexCaseItemAdapter.ClassItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainExample = null;
    target.ivMainExample = null;
  }
}
