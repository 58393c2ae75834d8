/*
 * Holds fifteen views of the search page: a keyword EditText, a search container, four icons, a
 * banner, a SwipeRefreshLayout, a RecyclerView and six keyword TextViews. A subclass supplies them
 * once through the constructor, and they are read later through the public final fields.
 */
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

public abstract class SearchPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHintKeyWord;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConvenientBanner ivBannerImage;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * tvKeyWord1 to tvKeyWord6 are separate fields rather than a list, so code that handles all six
   * must name each one.
   */
  @NonNull
  public final TextView tvKeyWord1;

  @NonNull
  public final TextView tvKeyWord2;

  @NonNull
  public final TextView tvKeyWord3;

  @NonNull
  public final TextView tvKeyWord4;

  @NonNull
  public final TextView tvKeyWord5;

  @NonNull
  public final TextView tvKeyWord6;

  /**
   * These parameters are not in alphabetical order, so a subclass must match this declared order.
   * Ten of them are TextView or ImageView, and a swap among those would still compile.
   */
  protected SearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etHintKeyWord, LinearLayout searchContainer, ImageView searchIcon,
      ConvenientBanner ivBannerImage, ImageView scanIcon, ImageView cartIcon, ImageView menuIcon,
      SwipeRefreshLayout refreshLayout, RecyclerView rvMain, TextView tvKeyWord1,
      TextView tvKeyWord2, TextView tvKeyWord3, TextView tvKeyWord4, TextView tvKeyWord5,
      TextView tvKeyWord6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHintKeyWord = etHintKeyWord;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.ivBannerImage = ivBannerImage;
    this.scanIcon = scanIcon;
    this.cartIcon = cartIcon;
    this.menuIcon = menuIcon;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
    this.tvKeyWord1 = tvKeyWord1;
    this.tvKeyWord2 = tvKeyWord2;
    this.tvKeyWord3 = tvKeyWord3;
    this.tvKeyWord4 = tvKeyWord4;
    this.tvKeyWord5 = tvKeyWord5;
    this.tvKeyWord6 = tvKeyWord6;
  }
}
