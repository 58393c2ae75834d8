/*
 * Holds public final handles to four views, an ImageView, a TabLayout, a TextView and a ViewPager,
 * each set once by a subclass constructor. It has no inflate methods and names no layout resource,
 * so whoever constructs it must supply the views.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView BackIV;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ViewPager viewPager;

  protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView BackIV, TabLayout tabLayout, TextView titleTV, ViewPager viewPager) {
    // The view fields are assigned only after the base class is set up; each one is final, so it
    // cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.BackIV = BackIV;
    this.tabLayout = tabLayout;
    this.titleTV = titleTV;
    this.viewPager = viewPager;
  }
}
