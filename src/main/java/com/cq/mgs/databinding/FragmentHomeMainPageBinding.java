/*
 * Declares the view handles for the home main page layout and the static entry points that inflate
 * it. inflate passes the layout id to ViewDataBinding.inflateInternal, which creates the concrete
 * subclass, and that subclass's constructor fills every final field once. After that, callers
 * reach the search bar, the two banners, the countdown texts and the several lists directly,
 * without findViewById.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;

/**
 * Abstract, so only a subclass that maps the views can be created. Every field is public, final
 * and marked non-null.
 */
public abstract class FragmentHomeMainPageBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final RecyclerView homePageClassItemRV;

  @NonNull
  public final ConvenientBanner homePageMainBanner1;

  @NonNull
  public final ConvenientBanner homePageMainBanner2;

  @NonNull
  public final ImageView homePageScanIV;

  @NonNull
  public final NestedScrollView homePageScrollView;

  /**
   * Container of the search row. The mooring-area, search-field, delete and scan views are mapped
   * right after it in the subclass's slot table.
   */
  @NonNull
  public final ConstraintLayout homePageSearchContainerCL;

  @NonNull
  public final ImageView homePageSearchDelIV;

  @NonNull
  public final EditText homePageSearchET;

  @NonNull
  public final TextView hourCountdown;

  @NonNull
  public final LinearLayout llScanIt;

  @NonNull
  public final TextView minCountdown;

  @NonNull
  public final ImageView mooringAreaIV;

  @NonNull
  public final LinearLayout mooringAreaLL;

  @NonNull
  public final TextView mooringAreaTV;

  @NonNull
  public final TextView recommendBottom;

  @NonNull
  public final RecyclerView recommendRV;

  @NonNull
  public final TextView recommendTop;

  /**
   * This is the layout root: the subclass fills it from slot 0 of its bindings array and clears
   * its tag.
   */
  @NonNull
  public final PtrClassicRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView saleProductsRV;

  @NonNull
  public final ImageView saleTime;

  @NonNull
  public final ConstraintLayout saleTimeLayout;

  @NonNull
  public final View searchLineView;

  @NonNull
  public final TextView secondCountdown;

  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final RecyclerView storeRV;

  @NonNull
  public final ImageView storeText;

  @NonNull
  public final TextView tvScanIt;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * here passes 0. Parameters must come in this exact order, which is alphabetical by field name.
   * Many parameters share a type, so a swap would still compile.
   */
  protected FragmentHomeMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bannerCardView, RecyclerView homePageClassItemRV,
      ConvenientBanner homePageMainBanner1, ConvenientBanner homePageMainBanner2,
      ImageView homePageScanIV, NestedScrollView homePageScrollView,
      ConstraintLayout homePageSearchContainerCL, ImageView homePageSearchDelIV,
      EditText homePageSearchET, TextView hourCountdown, LinearLayout llScanIt,
      TextView minCountdown, ImageView mooringAreaIV, LinearLayout mooringAreaLL,
      TextView mooringAreaTV, TextView recommendBottom, RecyclerView recommendRV,
      TextView recommendTop, PtrClassicRefreshLayout refreshLayout,
      RecyclerView saleProductsRV, ImageView saleTime, ConstraintLayout saleTimeLayout,
      View searchLineView, TextView secondCountdown, ConstraintLayout storeLayout,
      RecyclerView storeRV, ImageView storeText, TextView tvScanIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCardView = bannerCardView;
    this.homePageClassItemRV = homePageClassItemRV;
    this.homePageMainBanner1 = homePageMainBanner1;
    this.homePageMainBanner2 = homePageMainBanner2;
    this.homePageScanIV = homePageScanIV;
    this.homePageScrollView = homePageScrollView;
    this.homePageSearchContainerCL = homePageSearchContainerCL;
    this.homePageSearchDelIV = homePageSearchDelIV;
    this.homePageSearchET = homePageSearchET;
    this.hourCountdown = hourCountdown;
    this.llScanIt = llScanIt;
    this.minCountdown = minCountdown;
    this.mooringAreaIV = mooringAreaIV;
    this.mooringAreaLL = mooringAreaLL;
    this.mooringAreaTV = mooringAreaTV;
    this.recommendBottom = recommendBottom;
    this.recommendRV = recommendRV;
    this.recommendTop = recommendTop;
    this.refreshLayout = refreshLayout;
    this.saleProductsRV = saleProductsRV;
    this.saleTime = saleTime;
    this.saleTimeLayout = saleTimeLayout;
    this.searchLineView = searchLineView;
    this.secondCountdown = secondCountdown;
    this.storeLayout = storeLayout;
    this.storeRV = storeRV;
    this.storeText = storeText;
    this.tvScanIt = tvScanIt;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not resolved
   * against a parent and the caller adds the returned root view itself. Uses DataBindingUtil's
   * default component, which is null unless one was set.
   */
  @NonNull
  public static FragmentHomeMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, typed as Object, goes straight to inflateInternal together with the fixed
   * fragment_home_main_page layout, a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_main_page, null, false, component);
  }
}
