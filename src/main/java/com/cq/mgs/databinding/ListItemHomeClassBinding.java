/*
 * Exposes four views of listview_item_home_page_class_item, including the root ConstraintLayout,
 * and inflates that layout. A concrete subclass passes the views to the protected constructor. The
 * static inflate methods ask the binding library to inflate the layout by id and cast the result
 * to this type.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Holds the views of one home category cell. The root is held as constraintLayout1 and the icon as
 * imageView1.
 */
public abstract class ListItemHomeClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView classItemIVPrompt;

  @NonNull
  public final TextView classItemTV;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView imageView1;

  /**
   * Takes imageView1 first, ahead of classItemIVPrompt, although the fields declare it last; both
   * are ImageView, so a swapped call still compiles and binds the wrong image.
   */
  protected ListItemHomeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView classItemIVPrompt, TextView classItemTV,
      ConstraintLayout constraintLayout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.classItemIVPrompt = classItemIVPrompt;
    this.classItemTV = classItemTV;
    this.constraintLayout1 = constraintLayout1;
  }

  @NonNull
  public static ListItemHomeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is listview_item_home_page_class_item, a name that differs from this class's,
    // so look there when changing the views.
    return (ListItemHomeClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listview_item_home_page_class_item, root, attachToRoot, bindingComponent);
  }
}
