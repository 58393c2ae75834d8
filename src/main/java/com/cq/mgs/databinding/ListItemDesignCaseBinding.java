/*
 * Exposes the three views of list_item_design_case as final fields and inflates that layout. A
 * concrete subclass hands the views to the protected constructor in field order. The static
 * inflate methods route through the binding library and cast its result to this type.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Holds the views of one design case card: the case image, the title and the like count.
 */
public abstract class ListItemDesignCaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDesignCase;

  @NonNull
  public final TextView tvFabulousNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes tvFabulousNum before tvTitle, both as TextView, so swapping them compiles but shows the
   * count in the title's place.
   */
  protected ListItemDesignCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDesignCase, TextView tvFabulousNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDesignCase = ivDesignCase;
    this.tvFabulousNum = tvFabulousNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListItemDesignCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListItemDesignCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemDesignCaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_design_case, root, attachToRoot, bindingComponent);
  }
}
