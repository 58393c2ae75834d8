/*
 * Exposes the add-customer form's header, image, name and phone inputs and label as typed fields.
 * The protected constructor only stores what a subclass such as ActivityEditContactBindingImpl
 * passes in. inflate creates the layout and returns the mapper's binding cast to this type.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Holds the views of activity_instead_of_user_order, the add-customer form of proxy ordering.
 */
public abstract class ActivityInsteadOfUserOrderBinding extends ViewDataBinding {
  @NonNull
  public final View commonHeader;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final EditText phoneET;

  @NonNull
  public final TextView textView1;

  /**
   * nameET and phoneET share the EditText type, so a subclass passing them in swapped order still
   * compiles.
   */
  protected ActivityInsteadOfUserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonHeader, ImageView imageView1, EditText nameET, EditText phoneET,
      TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.imageView1 = imageView1;
    this.nameET = nameET;
    this.phoneET = phoneET;
    this.textView1 = textView1;
  }

  @NonNull
  public static ActivityInsteadOfUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityInsteadOfUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated with no parent and is not attached; the caller places getRoot() itself.
    return (ActivityInsteadOfUserOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_instead_of_user_order, null, false, bindingComponent);
  }
}
