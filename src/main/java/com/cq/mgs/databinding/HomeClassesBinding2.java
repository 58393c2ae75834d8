/*
 * An abstract holder for seven views: a search container with a back icon, a search icon and a
 * text field, a pull-to-refresh container around a list, and an empty-state text. It has no
 * inflate method, so instances come only from a subclass such as HomeClassesFragmentBinding, which
 * maps the views from the tree and passes them in this parameter order.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class HomeClassesBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final ConstraintLayout homeClassesSearchContainerCL;

  @NonNull
  public final EditText homePageSearchET;

  @NonNull
  public final ImageView homePageSearchIV;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * ViewDataBinding uses _localFieldCount to size its table of field observers.
   * HomeClassesFragmentBinding passes 0.
   */
  protected HomeClassesBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTipTV, ConstraintLayout homeClassesSearchContainerCL, EditText homePageSearchET,
      ImageView homePageSearchIV, ImageView ivBack, SwipeRefreshLayout refreshLayout,
      RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTipTV = emptyTipTV;
    this.homeClassesSearchContainerCL = homeClassesSearchContainerCL;
    this.homePageSearchET = homePageSearchET;
    this.homePageSearchIV = homePageSearchIV;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
  }
}
