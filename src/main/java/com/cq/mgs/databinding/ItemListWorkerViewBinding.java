/*
 * Exposes the seven views of one worker row in item_list_worker_view and inflates that layout. A
 * concrete subclass finds the text views and the head picture image and passes them in one
 * constructor call. Every field is final, so the set of views is fixed once the binding exists.
 * The static inflate methods go through the binding library and cast its result to this type.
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
 * Holds the views of item_list_worker_view, one worker row.
 */
public abstract class ItemListWorkerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTV;

  @NonNull
  public final ImageView headPicImage;

  @NonNull
  public final TextView makeOrderNowButton;

  @NonNull
  public final TextView moneyTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView typeTV;

  @NonNull
  public final TextView workYears;

  /**
   * Arguments come in the same order as the fields are declared, addressTV first and workYears
   * last; six of them are TextView, so passing two in swapped order still compiles but binds the
   * wrong views.
   */
  protected ItemListWorkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTV, ImageView headPicImage, TextView makeOrderNowButton, TextView moneyTV,
      TextView nameTV, TextView typeTV, TextView workYears) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTV = addressTV;
    this.headPicImage = headPicImage;
    this.makeOrderNowButton = makeOrderNowButton;
    this.moneyTV = moneyTV;
    this.nameTV = nameTV;
    this.typeTV = typeTV;
    this.workYears = workYears;
  }

  @NonNull
  public static ItemListWorkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemListWorkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemListWorkerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_worker_view, root, attachToRoot, bindingComponent);
  }
}
