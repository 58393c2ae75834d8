/*
 * Holds typed references to sixteen views of the activity_project layout, including a
 * SwipeRefreshLayout, a RecyclerView, a TabLayout, a ViewPager, an EditText and two
 * ConstraintLayouts. Each final field gets its value once, from the matching argument of the
 * protected constructor. The one-argument inflate supplies the default component. The deprecated
 * overload then inflates activity_project with no parent through inflateInternal, so the caller
 * attaches the returned root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cq.mgs.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Guideline is a ConstraintLayout positioning helper, so this field refers to a layout anchor
   * rather than a visible widget.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The sixteen view arguments are assigned one-to-one to fields of the same name. Several share a
   * type (three TextViews, two ImageViews, two ConstraintLayouts and two Views), so a swapped
   * argument still compiles but binds the wrong view.
   */
  protected ProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView titleText, Guideline guideline, LinearLayout tabContainer,
      RecyclerView projectList, SwipeRefreshLayout refreshLayout, ImageView addIcon,
      EditText searchEdit, ConstraintLayout toolbar, TabLayout tabLayout, TextView emptyText,
      View divider, TextView countText, View bottomLine, ConstraintLayout contentLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.guideline = guideline;
    this.tabContainer = tabContainer;
    this.projectList = projectList;
    this.refreshLayout = refreshLayout;
    this.addIcon = addIcon;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.divider = divider;
    this.countText = countText;
    this.bottomLine = bottomLine;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProjectBinding>inflateInternal(inflater, R.layout.activity_project, null, false, component);
  }

}
