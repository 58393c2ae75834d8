/*
 * Keeps the housekeeper list page's header view, refresh layout and list in final fields, set once
 * by a concrete subclass through the protected constructor.
 */
package com.cq.mgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of activity_house_keeper, the housekeeper list page.
 */
public abstract class HouseKeeperBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View commonHeader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStarDesigner;

  protected HouseKeeperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonHeader, SwipeRefreshLayout refreshLayout, RecyclerView rvStarDesigner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.refreshLayout = refreshLayout;
    this.rvStarDesigner = rvStarDesigner;
  }
}
