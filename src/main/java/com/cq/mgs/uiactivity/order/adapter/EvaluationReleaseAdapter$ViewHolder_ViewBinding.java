/*
 * Binds the image view of an evaluation image row by resource ID and clears it in unbind. After
 * the first unbind the target is null, so a second call throws IllegalStateException instead of
 * touching a released holder.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class EvaluationReleaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationReleaseAdapter.ViewHolder target;

  public EvaluationReleaseAdapter$ViewHolder_ViewBinding(EvaluationReleaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imEvaluationRelease = Utils.findRequiredViewAsType(source, R.id.imEvaluationRelease, "field 'imEvaluationRelease'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluationReleaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imEvaluationRelease = null;
  }
}
