/*
 * Describes the binding for one refund progress step and inflates
 * list_view_after_sale_progress_item into it. Callers inflate through the three-argument method,
 * which supplies the default binding component, and then read the five public view fields. Those
 * fields are final, so each is set once by the constructor and never changes afterwards.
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
 * Holds the views of one refund progress step: the message, the date, the lines above and below
 * and the dot.
 */
public abstract class AfterSaleProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final View circleIV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final View itemDownLine;

  @NonNull
  public final View itemUpLine;

  @NonNull
  public final TextView messageTV;

  /**
   * Each view argument is stored as given; nothing here checks it for null, despite the NonNull
   * marks on the fields.
   */
  protected AfterSaleProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View circleIV, TextView dateTV, View itemDownLine, View itemUpLine, TextView messageTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIV = circleIV;
    this.dateTV = dateTV;
    this.itemDownLine = itemDownLine;
    this.itemUpLine = itemUpLine;
    this.messageTV = messageTV;
  }

  /**
   * Uses whatever component DataBindingUtil holds as default, which is null unless one was set.
   * With attachToRoot false, root only lends layout parameters and the view comes back unattached.
   */
  @NonNull
  public static AfterSaleProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AfterSaleProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AfterSaleProgressItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_view_after_sale_progress_item, root, attachToRoot, bindingComponent);
  }
}
