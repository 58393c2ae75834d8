/*
 * Gives typed access to the product activity page. It holds the activity name, description, date
 * and rule texts, an app bar with tabs and a pager, and a shadow view. It also holds a bottom bar
 * with main, gift, total and reducible prices and a goShopCar text. A subclass passes the mapped
 * views to the protected constructor, which stores one per field. inflate creates the layout and
 * returns the mapper's binding cast to this type.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.cq.mgs.R;

/**
 * Holds the views of activity_product_activities: the activity texts, the tabs and pager and the
 * price bar.
 */
public abstract class ActivityProductActivitiesBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this name starts with a capital letter, so references have to use
   * ActivityDesc exactly.
   */
  @NonNull
  public final TextView ActivityDesc;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView canReducePrice;

  @NonNull
  public final View commonHeader;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView goShopCar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mainPrice;

  @NonNull
  public final TextView ruleTV;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fifteen views arrive in field declaration order; nine of them are TextViews, so a call with
   * the prices or texts swapped still compiles and fills the wrong labels.
   */
  protected ActivityProductActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ActivityDesc, TextView activityName, AppBarLayout appBarLayout,
      TextView canReducePrice, View commonHeader, TextView dateTV, TextView giftPrice,
      TextView goShopCar, LinearLayout linearLayout, TextView mainPrice, TextView ruleTV,
      View shadowView, TabLayout tabLayout, TextView totalPrice, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ActivityDesc = ActivityDesc;
    this.activityName = activityName;
    this.appBarLayout = appBarLayout;
    this.canReducePrice = canReducePrice;
    this.commonHeader = commonHeader;
    this.dateTV = dateTV;
    this.giftPrice = giftPrice;
    this.goShopCar = goShopCar;
    this.linearLayout = linearLayout;
    this.mainPrice = mainPrice;
    this.ruleTV = ruleTV;
    this.shadowView = shadowView;
    this.tabLayout = tabLayout;
    this.totalPrice = totalPrice;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityProductActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProductActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated with no parent and is not attached; the cast holds only if the mapper's
    // binding for activity_product_activities extends this class.
    return (ActivityProductActivitiesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_activities, null, false, bindingComponent);
  }
}
