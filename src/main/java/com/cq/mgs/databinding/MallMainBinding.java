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
 * Holds the views of activity_mall_main, the mall home page: search bar, keywords, banner,
 * categories and products.
 */
public abstract class MallMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView changeStyleIV;

  @NonNull
  public final EditText etHintKeyWord;

  @NonNull
  public final ImageView foldIV;

  @NonNull
  public final RecyclerView homePageClassItemRV;

  @NonNull
  public final ConvenientBanner homePageMainBanner1;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final LinearLayout searchBar;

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

  protected MallMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIV, ImageView changeStyleIV, EditText etHintKeyWord, ImageView foldIV,
      RecyclerView homePageClassItemRV, ConvenientBanner homePageMainBanner1,
      SwipeRefreshLayout refreshLayout, RecyclerView rvMain, LinearLayout searchBar,
      TextView tvKeyWord1, TextView tvKeyWord2, TextView tvKeyWord3, TextView tvKeyWord4,
      TextView tvKeyWord5, TextView tvKeyWord6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.changeStyleIV = changeStyleIV;
    this.etHintKeyWord = etHintKeyWord;
    this.foldIV = foldIV;
    this.homePageClassItemRV = homePageClassItemRV;
    this.homePageMainBanner1 = homePageMainBanner1;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
    this.searchBar = searchBar;
    this.tvKeyWord1 = tvKeyWord1;
    this.tvKeyWord2 = tvKeyWord2;
    this.tvKeyWord3 = tvKeyWord3;
    this.tvKeyWord4 = tvKeyWord4;
    this.tvKeyWord5 = tvKeyWord5;
    this.tvKeyWord6 = tvKeyWord6;
  }
}
