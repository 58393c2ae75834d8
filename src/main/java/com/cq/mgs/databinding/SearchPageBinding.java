package com.cq.mgs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Typed view references for a search page. The class is abstract with a protected constructor and
 * no inflate method, so a subclass must supply every view.
 */
public abstract class SearchPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView tagText;

  /**
   * Parameters are not alphabetical, unlike the other bindings here. A subclass must pass views in
   * exactly this order. Swapping same-typed ones, four ImageViews and six TextViews, compiles and
   * binds the wrong view.
   */
  protected SearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEditText, LinearLayout searchContainer, ImageView searchIcon,
      ConvenientBanner bannerView, ImageView scanIcon, ImageView cartIcon, ImageView menuIcon,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, TextView priceText, TextView countText, TextView originalPriceText,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.bannerView = bannerView;
    this.scanIcon = scanIcon;
    this.cartIcon = cartIcon;
    this.menuIcon = menuIcon;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.originalPriceText = originalPriceText;
    this.tagText = tagText;
  }
}
