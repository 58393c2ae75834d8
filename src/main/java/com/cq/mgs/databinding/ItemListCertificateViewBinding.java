/*
 * Gives typed access to the one text view of item_list_certificate_view and inflates that layout.
 * A concrete subclass hands the view to the protected constructor. The static inflate methods ask
 * the binding library to inflate the layout and cast the result to this type, so the layout's root
 * must be bound by a subclass of it.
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
 * Holds the name view of one certificate item.
 */
public abstract class ItemListCertificateViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTV;

  protected ItemListCertificateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTV = nameTV;
  }

  @NonNull
  public static ItemListCertificateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever default component DataBindingUtil
    // holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemListCertificateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemListCertificateViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_certificate_view, root, attachToRoot, bindingComponent);
  }
}
