/*
 * Holds the views of the activity_evaluation_release layout: an EditText, a divider View, eight
 * ImageViews, a RecyclerView and a TextView. The protected constructor stores each view a subclass
 * passes in a final field, in parameter order, so argument order decides which view each field
 * names. Callers inflate through the one-argument method, which supplies the default component,
 * and reach the views through the fields of the returned binding.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

public abstract class EvaluationReleaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText keywordEdit;

  @NonNull
  public final View divider;

  /**
   * The eight ImageView fields from firstImage to eighthImage are separate views set from separate
   * constructor arguments. No array or loop ties them together.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView hintText;

  protected EvaluationReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText keywordEdit, View divider, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
      ImageView seventhImage, ImageView eighthImage, RecyclerView imageList, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordEdit = keywordEdit;
    this.divider = divider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.imageList = imageList;
    this.hintText = hintText;
  }

  @NonNull
  public static EvaluationReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<EvaluationReleaseBinding>inflateInternal(inflater, R.layout.activity_evaluation_release, null, false, component);
  }

}
