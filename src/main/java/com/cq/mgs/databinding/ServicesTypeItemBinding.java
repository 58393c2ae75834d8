/*
 * Wraps the item_list_services_type_view row, whose only exposed view is the TextView typeName,
 * set once by the protected constructor. Callers inflate with a parent ViewGroup and an
 * attachToRoot flag. The short overload fills in DataBindingUtil's default component, and the
 * deprecated one passes everything to inflateInternal.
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

public abstract class ServicesTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView typeName;

  protected ServicesTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeName = typeName;
  }

  @NonNull
  public static ServicesTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is what inflateInternal inflates; the result is returned typed as
    // ServicesTypeItemBinding.
    return ViewDataBinding.<ServicesTypeItemBinding>inflateInternal(inflater, R.layout.item_list_services_type_view, root, attachToRoot, component);
  }

}
