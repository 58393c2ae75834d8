/*
 * Exposes the image and text view of list_item_main_example as final fields and inflates that
 * layout. A concrete subclass passes both views to the protected constructor. The static inflate
 * methods let the binding library inflate the layout and cast the result to this type.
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
 * Holds the views of list_item_main_example, one example card.
 */
public abstract class ListItemMainExampleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainExample;

  @NonNull
  public final TextView tvMainExample;

  protected ListItemMainExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainExample, TextView tvMainExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainExample = ivMainExample;
    this.tvMainExample = tvMainExample;
  }

  @NonNull
  public static ListItemMainExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set there applies to every binding
    // inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListItemMainExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast fails at run time if the layout's root is bound by a class that does not extend
    // this one.
    return (ListItemMainExampleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_main_example, root, attachToRoot, bindingComponent);
  }
}
