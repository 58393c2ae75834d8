/*
 * Holds five views of the product list layout: a banner, a header view, a scroll view, a product
 * RecyclerView and a SwipeRefreshLayout. The subclass fills each public final field once in its
 * constructor.
 */
package com.cq.mgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

public abstract class ProductListBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner bannerImage;

  @NonNull
  public final View commonHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView productsRV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters follow alphabetical field order. _localFieldCount goes to ViewDataBinding
   * unchanged, and the subclass passes 0.
   */
  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner bannerImage, View commonHeader, NestedScrollView nestedScrollView,
      RecyclerView productsRV, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.commonHeader = commonHeader;
    this.nestedScrollView = nestedScrollView;
    this.productsRV = productsRV;
    this.refreshLayout = refreshLayout;
  }

}
