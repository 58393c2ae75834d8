/*
 * Exposes the project page's views as typed fields: back and add icons, a search box, a
 * refreshable project list with a count and empty-state texts, and a projectOrderLayout with a tab
 * strip and a pager. A subclass passes the mapped views to the protected constructor, which only
 * stores them. inflate creates activity_project and returns the mapper's binding cast to this
 * type.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.cq.mgs.R;

/**
 * Holds the views of activity_project, the project page: project list and project orders.
 */
public abstract class ActivityProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final LinearLayout projectOrderLayout;

  @NonNull
  public final RecyclerView projectRV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Thirteen views arrive in field order; View and TextView each appear more than once, so
   * swapping two of them compiles but shows the wrong views.
   */
  protected ActivityProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, ImageView backIcon, View bottomLine, TextView countText, View divider,
      TextView emptyText, TextView emptyTipTV, LinearLayout projectOrderLayout,
      RecyclerView projectRV, SwipeRefreshLayout refreshLayout, EditText searchET,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.backIcon = backIcon;
    this.bottomLine = bottomLine;
    this.countText = countText;
    this.divider = divider;
    this.emptyText = emptyText;
    this.emptyTipTV = emptyTipTV;
    this.projectOrderLayout = projectOrderLayout;
    this.projectRV = projectRV;
    this.refreshLayout = refreshLayout;
    this.searchET = searchET;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view has no parent and is not attached, so the caller adds getRoot() to its hierarchy.
    return (ActivityProjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_project, null, false, bindingComponent);
  }
}
