package com.cq.mgs.uiactivity.order;

import android.view.View;

import butterknife.Unbinder;

/**
 * EvaluationReleaseActivity reads its views through data binding and has no bound fields or click methods, so
 * nothing is looked up here. The binder only keeps the target until unbind.
 */
public class EvaluationReleaseActivity_ViewBinding implements Unbinder {
  private EvaluationReleaseActivity target;

  public EvaluationReleaseActivity_ViewBinding(EvaluationReleaseActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    EvaluationReleaseActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
