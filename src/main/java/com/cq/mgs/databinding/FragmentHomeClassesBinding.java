/*
 * Declares the six views a subclass must supply and keeps them in final public fields, so screen
 * code reads them directly once the binding exists. No inflate method is declared here; a concrete
 * subclass finds the views itself and passes them to the protected constructor.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_store_classify, the store category page: search bar and the two
 * category lists.
 */
public abstract class FragmentHomeClassesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final EditText homePageSearchET;

  @NonNull
  public final RecyclerView primaryClassesRV;

  @NonNull
  public final RecyclerView secondaryClassesRV;

  /**
   * Stores each view exactly as given, so the caller must pass them in this parameter order;
   * emptyTipTV is third here, not last.
   */
  protected FragmentHomeClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView clearBtn, TextView emptyTipTV, EditText homePageSearchET,
      RecyclerView primaryClassesRV, RecyclerView secondaryClassesRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearBtn = clearBtn;
    this.emptyTipTV = emptyTipTV;
    this.homePageSearchET = homePageSearchET;
    this.primaryClassesRV = primaryClassesRV;
    this.secondaryClassesRV = secondaryClassesRV;
  }
}
