/*
 * Exposes the back icon, divider and RecyclerView of the activity_evaluation screen layout as
 * final fields, each set once by the protected constructor. The one-argument inflate adds the
 * default binding component. The deprecated form then passes the layout id, no parent and
 * attachToRoot false to inflateInternal, so the caller must attach the returned root itself.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

public abstract class EvaluationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvEvaluation;

  protected EvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View divider, RecyclerView rvEvaluation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.divider = divider;
    this.rvEvaluation = rvEvaluation;
  }

  @NonNull
  public static EvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EvaluationBinding>inflateInternal(inflater, R.layout.activity_evaluation, null, false, component);
  }

}
