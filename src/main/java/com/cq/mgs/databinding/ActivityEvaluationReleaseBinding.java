/*
 * Gives typed access to the evaluation form's views: a reason text box, the header, an add icon, a
 * list of submitted items and seven image slots named second to eighth. A subclass built by the
 * binding mapper passes the mapped views to the protected constructor, which only stores them. The
 * static inflate methods create the layout and return it typed as this class.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

/**
 * Holds the views of activity_evaluation_release, the evaluation form: product image, stars, text,
 * photos and the anonymous toggle.
 */
public abstract class ActivityEvaluationReleaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText edReason;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final ImageView imAddIcon;

  @NonNull
  public final RecyclerView rvSubmit;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Views arrive in field declaration order, not layout order; seven of them are ImageViews, so
   * swapping two of them still compiles and shows up only as the wrong image slot at run time.
   */
  protected ActivityEvaluationReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edReason, ImageView eighthImage, ImageView fifthImage, ImageView fourthImage,
      View headerLayout, ImageView imAddIcon, RecyclerView rvSubmit, ImageView secondImage,
      ImageView seventhImage, ImageView sixthImage, ImageView thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edReason = edReason;
    this.eighthImage = eighthImage;
    this.fifthImage = fifthImage;
    this.fourthImage = fourthImage;
    this.headerLayout = headerLayout;
    this.imAddIcon = imAddIcon;
    this.rvSubmit = rvSubmit;
    this.secondImage = secondImage;
    this.seventhImage = seventhImage;
    this.sixthImage = sixthImage;
    this.thirdImage = thirdImage;
  }

  @NonNull
  public static ActivityEvaluationReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default component held by DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityEvaluationReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated with no parent and is not attached, so the caller adds getRoot()
    // itself; the cast holds only when the mapper's binding for this layout extends this class.
    return (ActivityEvaluationReleaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_evaluation_release, null, false, bindingComponent);
  }
}
