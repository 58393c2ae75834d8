/*
 * Exposes the choice image and project name of list_view_choose_project_item and inflates that
 * layout. A concrete subclass supplies both views through the protected constructor. The static
 * inflate methods have the binding library inflate the layout by id and cast the result to this
 * type.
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
 * Holds the views of list_view_choose_project_item, one project choice.
 */
public abstract class ListViewChooseProjectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final TextView projectName;

  protected ListViewChooseProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chooseImage, TextView projectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseImage = chooseImage;
    this.projectName = projectName;
  }

  @NonNull
  public static ListViewChooseProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListViewChooseProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with root null no parent layout
    // parameters are applied.
    return (ListViewChooseProjectItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_choose_project_item, root, attachToRoot, bindingComponent);
  }
}
