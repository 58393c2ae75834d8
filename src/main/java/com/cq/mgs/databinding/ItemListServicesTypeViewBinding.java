/*
 * Gives typed access to the one text view of item_list_services_type_view and builds it from that
 * layout. The protected constructor receives the view found by a concrete subclass. The static
 * inflate methods let the binding library inflate the layout and cast the result, so callers get
 * this abstract type back without naming the subclass.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Holds the views of item_list_services_type_view, one service type name.
 */
public abstract class ItemListServicesTypeViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView typeName;

  protected ItemListServicesTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeName = typeName;
  }

  @NonNull
  public static ItemListServicesTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemListServicesTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is null no layout parameters come from a parent; when attachToRoot is true the
    // inflated view is added to root.
    return (ItemListServicesTypeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_services_type_view, root, attachToRoot, bindingComponent);
  }
}
