/*
 * Binds the icon, name and action views of an evaluation row holder by resource ID and clears them
 * in unbind. unbind may run only once: a second call finds the target already null and throws.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationAdapter.EvaluationViewHolder target;

  public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.EvaluationViewHolder target, View source) {
    this.target = target;

    // Field names differ from the resource IDs: iconView maps to iconEvaluation, nameView to
    // tvEvaluationName and actionView to tvSetEvaluation.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconEvaluation, "field 'iconView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tvEvaluationName, "field 'nameView'", TextView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.tvSetEvaluation, "field 'actionView'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationAdapter.EvaluationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.nameView = null;
    target.actionView = null;
  }
}
