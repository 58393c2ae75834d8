/*
 * Binds the single image view of the add-footer holder by resource ID and clears it in unbind. The
 * footer shares the image-row layout, so it looks up the same imEvaluationRelease ID. Unbinding
 * twice throws IllegalStateException.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class EvaluationReleaseAdapter$FoothHolder_ViewBinding implements Unbinder {
  private EvaluationReleaseAdapter.FoothHolder target;

  public EvaluationReleaseAdapter$FoothHolder_ViewBinding(EvaluationReleaseAdapter.FoothHolder target,
      View source) {
    this.target = target;

    target.imEvaluationRelease = Utils.findRequiredViewAsType(source, R.id.imEvaluationRelease, "field 'imEvaluationRelease'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluationReleaseAdapter.FoothHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imEvaluationRelease = null;
  }
}
