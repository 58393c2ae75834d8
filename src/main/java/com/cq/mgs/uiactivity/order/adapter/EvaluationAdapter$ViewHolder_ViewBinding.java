package com.cq.mgs.uiactivity.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

/**
 * Fills the holder's three view fields from its item view, and clears them on unbind.
 */
public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationAdapter.ViewHolder target;

  public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.iconEvaluation = Utils.findRequiredViewAsType(source, R.id.iconEvaluation, "field 'iconEvaluation'", ImageView.class);
    target.tvEvaluationName = Utils.findRequiredViewAsType(source, R.id.tvEvaluationName, "field 'tvEvaluationName'", TextView.class);
    target.tvSetEvaluation = Utils.findRequiredViewAsType(source, R.id.tvSetEvaluation, "field 'tvSetEvaluation'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconEvaluation = null;
    target.tvEvaluationName = null;
    target.tvSetEvaluation = null;
  }
}
