/*
 * Holds typed references to a back icon, a title, a tab strip and a pager. The constructor only
 * stores them, and no inflate helper is declared here, so instances come from subclasses.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_local_service: the back icon, the title, the tabs and the pager.
 */
public abstract class ActivityLocalServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in field declaration order and are stored unchanged.
   */
  protected ActivityLocalServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIV, TabLayout tabLayout, TextView titleTV, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.tabLayout = tabLayout;
    this.titleTV = titleTV;
    this.viewPager = viewPager;
  }
}
