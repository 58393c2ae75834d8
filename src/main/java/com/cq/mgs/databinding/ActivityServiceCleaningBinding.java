package com.cq.mgs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of activity_service_cleaning, the cleaning service list page.
 */
public abstract class ActivityServiceCleaningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView cleaningRV;

  @NonNull
  public final TextView nullDataTip;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTV;

  protected ActivityServiceCleaningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, RecyclerView cleaningRV, TextView nullDataTip,
      SwipeRefreshLayout refreshLayout, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.cleaningRV = cleaningRV;
    this.nullDataTip = nullDataTip;
    this.refreshLayout = refreshLayout;
    this.titleTV = titleTV;
  }
}
