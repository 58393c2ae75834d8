/*
 * Declares typed fields for the activity_product_activities layout: an AppBarLayout, a TabLayout,
 * a ViewPager, a LinearLayout, two plain Views and nine TextViews. The protected constructor
 * stores each argument in its final field in parameter order and is the only place the fields are
 * set, so the subclass decides which view fills which field. The static inflate pair goes from the
 * default binding component to inflateInternal with no parent.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cq.mgs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ProductActivitiesBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter, so references must spell it ActivityDesc exactly.
   */
  @NonNull
  public final TextView ActivityDesc;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView canReducePrice;

  /**
   * commonHeader and shadowView are typed as plain View, so callers that need a more specific type
   * must cast.
   */
  @NonNull
  public final View commonHeader;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView goShopCar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mainPrice;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final ViewPager viewPager;

  protected ProductActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ActivityDesc, TextView activityName, AppBarLayout appBarLayout,
      TextView canReducePrice, View commonHeader, TextView dateText, TextView giftPrice,
      TextView goShopCar, LinearLayout linearLayout, TextView mainPrice, TextView ruleText,
      View shadowView, TabLayout tabLayout, TextView totalPrice, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ActivityDesc = ActivityDesc;
    this.activityName = activityName;
    this.appBarLayout = appBarLayout;
    this.canReducePrice = canReducePrice;
    this.commonHeader = commonHeader;
    this.dateText = dateText;
    this.giftPrice = giftPrice;
    this.goShopCar = goShopCar;
    this.linearLayout = linearLayout;
    this.mainPrice = mainPrice;
    this.ruleText = ruleText;
    this.shadowView = shadowView;
    this.tabLayout = tabLayout;
    this.totalPrice = totalPrice;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ProductActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root is not attached to any parent, because null and false are
    // passed.
    return ViewDataBinding.<ProductActivitiesBinding>inflateInternal(inflater, R.layout.activity_product_activities, null, false, component);
  }

}
