/*
 * Declares the store page's nine views as final public fields for code that drives the search box,
 * the buttons and the product list. A concrete subclass passes the views through the protected
 * constructor; no inflate method is declared here.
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

/**
 * Holds the views of activity_store_info: the search bar, the store image, the VR icon, the
 * contact button and the product list.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView callBtn;

  @NonNull
  public final ConstraintLayout homeClassesSearchContainerCL;

  @NonNull
  public final EditText homePageSearchET;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView storeImageIV;

  @NonNull
  public final ImageView vrIcon;

  /**
   * Parameter order differs from the field order above: storeImageIV is the fifth view and vrIcon
   * the last, so a subclass must follow this list, not the fields.
   */
  protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout homeClassesSearchContainerCL, EditText homePageSearchET,
      ImageView searchBtn, ImageView backBtn, ImageView storeImageIV,
      SwipeRefreshLayout refreshLayout, RecyclerView rvMain, TextView callBtn, ImageView vrIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeClassesSearchContainerCL = homeClassesSearchContainerCL;
    this.homePageSearchET = homePageSearchET;
    this.searchBtn = searchBtn;
    this.backBtn = backBtn;
    this.storeImageIV = storeImageIV;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
    this.callBtn = callBtn;
    this.vrIcon = vrIcon;
  }
}
