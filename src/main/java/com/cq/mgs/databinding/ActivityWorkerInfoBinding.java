/*
 * Gives typed access to the worker detail page: name, sex, age, address and work-years texts, a
 * back icon, a certificate image and list, focusOnTATV and orderOnlineTV texts, a review section
 * and a web view. A subclass passes the mapped views to the protected constructor, which stores
 * them. inflate creates activity_worker_info and returns the mapper's binding cast to this type.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

/**
 * Holds the views of activity_worker_info, the worker detail page.
 */
public abstract class ActivityWorkerInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final RecyclerView certificateRV;

  @NonNull
  public final TextView focusOnTATV;

  @NonNull
  public final TextView orderOnlineTV;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView workYears;

  @NonNull
  public final TextView workYearsTemp;

  @NonNull
  public final TextView workerAgeTV;

  @NonNull
  public final TextView workerNameTV;

  @NonNull
  public final TextView workerSexTV;

  /**
   * Thirteen views arrive in field order; eight are TextViews, so swapped arguments compile and
   * show up only as the wrong text at run time.
   */
  protected ActivityWorkerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, ImageView backIV, ImageView certificateImage,
      RecyclerView certificateRV, TextView focusOnTATV, TextView orderOnlineTV,
      LinearLayout reviewLayout, WebView webView, TextView workYears, TextView workYearsTemp,
      TextView workerAgeTV, TextView workerNameTV, TextView workerSexTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.backIV = backIV;
    this.certificateImage = certificateImage;
    this.certificateRV = certificateRV;
    this.focusOnTATV = focusOnTATV;
    this.orderOnlineTV = orderOnlineTV;
    this.reviewLayout = reviewLayout;
    // Only the reference is stored; nothing here configures or loads the WebView.
    this.webView = webView;
    this.workYears = workYears;
    this.workYearsTemp = workYearsTemp;
    this.workerAgeTV = workerAgeTV;
    this.workerNameTV = workerNameTV;
    this.workerSexTV = workerSexTV;
  }

  @NonNull
  public static ActivityWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated with no parent and is not attached, so the caller adds getRoot()
    // itself.
    return (ActivityWorkerInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_worker_info, null, false, bindingComponent);
  }
}
