/*
 * Exposes the proxy ordering page's header, tab strip and pager as typed fields that a subclass
 * passes in. inflate creates activity_place_order and casts the mapper's binding to this type.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.cq.mgs.R;

/**
 * Holds the views of activity_place_order, the proxy ordering page: header, tabs and pager.
 */
public abstract class ActivityPlaceOrderBinding extends ViewDataBinding {
  @NonNull
  public final View commonHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views as given; tabLayout and viewPager are not linked here.
   */
  protected ActivityPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonHeader, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated without a parent and is not attached, so the caller adds getRoot()
    // itself.
    return (ActivityPlaceOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_place_order, null, false, bindingComponent);
  }
}
