package com.cq.mgs.uiactivity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

/**
 * Binds the shared title bar, the submit list, the reason input, the anonymous toggle, the images
 * and five separate star ImageViews. Each view is required, so the layout must contain every id
 * with the matching view type.
 */
public class EvaluationReleaseActivity_ViewBinding implements Unbinder {
  private EvaluationReleaseActivity target;

  public EvaluationReleaseActivity_ViewBinding(EvaluationReleaseActivity target, View source) {
    this.target = target;

    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.commonRightLL = Utils.findRequiredViewAsType(source, R.id.commonRightLL, "field 'commonRightLL'", LinearLayout.class);
    target.commonRightTV = Utils.findRequiredViewAsType(source, R.id.commonRightTV, "field 'commonRightTV'", TextView.class);
    target.rvSubmit = Utils.findRequiredViewAsType(source, R.id.rvSubmit, "field 'rvSubmit'", RecyclerView.class);
    target.edReason = Utils.findRequiredViewAsType(source, R.id.edReason, "field 'edReason'", EditText.class);
    target.tvAnonymous = Utils.findRequiredViewAsType(source, R.id.tvAnonymous, "field 'tvAnonymous'", TextView.class);
    target.imAddIcon = Utils.findRequiredViewAsType(source, R.id.imAddIcon, "field 'imAddIcon'", ImageView.class);
    target.imSelected = Utils.findRequiredViewAsType(source, R.id.imSelected, "field 'imSelected'", ImageView.class);
    target.imProductIcon = Utils.findRequiredViewAsType(source, R.id.imProductIcon, "field 'imProductIcon'", ImageView.class);
    // The stars are bound one by one as imStar1 to imStar5, so a sixth star needs both a new field
    // and a new layout id.
    target.imStar1 = Utils.findRequiredViewAsType(source, R.id.imStar1, "field 'imStar1'", ImageView.class);
    target.imStar2 = Utils.findRequiredViewAsType(source, R.id.imStar2, "field 'imStar2'", ImageView.class);
    target.imStar3 = Utils.findRequiredViewAsType(source, R.id.imStar3, "field 'imStar3'", ImageView.class);
    target.imStar4 = Utils.findRequiredViewAsType(source, R.id.imStar4, "field 'imStar4'", ImageView.class);
    target.imStar5 = Utils.findRequiredViewAsType(source, R.id.imStar5, "field 'imStar5'", ImageView.class);
  }

  /**
   * Nulls every bound field so the activity holds no view references after unbinding. Calling it
   * twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    EvaluationReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTV = null;
    target.commonBackLL = null;
    target.commonRightLL = null;
    target.commonRightTV = null;
    target.rvSubmit = null;
    target.edReason = null;
    target.tvAnonymous = null;
    target.imAddIcon = null;
    target.imSelected = null;
    target.imProductIcon = null;
    target.imStar1 = null;
    target.imStar2 = null;
    target.imStar3 = null;
    target.imStar4 = null;
    target.imStar5 = null;
  }
}
