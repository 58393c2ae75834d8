/*
 * An abstract binding for list_item_main_example that exposes an image and a name text as public
 * final fields set once in the constructor. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which builds the row and returns the concrete subclass the
 * library maps to that layout. The three-argument form fills in the default binding component.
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

public abstract class MainExampleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainExample;

  @NonNull
  public final TextView tvDesignerName;

  /**
   * A subclass passes the two views already mapped from the tree, plus its observable-field count.
   */
  protected MainExampleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainExample, TextView tvDesignerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainExample = ivMainExample;
    this.tvDesignerName = tvDesignerName;
  }

  /**
   * The root supplies layout parameters. attachToRoot decides whether the row is also added to it.
   */
  @NonNull
  public static MainExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the library's result to this type, so the layout must map to a subclass of it.
    return (MainExampleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_main_example, root, attachToRoot, bindingComponent);
  }
}
