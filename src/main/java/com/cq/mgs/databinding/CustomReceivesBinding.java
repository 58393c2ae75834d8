/*
 * An abstract binding that exposes the five views of activity_custom_receives as public final
 * fields, each filled once by a subclass constructor. The static inflate methods build the tree
 * through ViewDataBinding.inflateInternal, and the library picks the concrete subclass for that
 * layout id. The one-argument form only adds the default binding component.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

public abstract class CustomReceivesBinding extends ViewDataBinding {
  @NonNull
  public final View commonHeader;

  @NonNull
  public final TextView confirmOrderTV;

  @NonNull
  public final RecyclerView customReceiveRV;

  @NonNull
  public final TextView emptyCouponTipTV;

  @NonNull
  public final LinearLayout tipLL;

  protected CustomReceivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonHeader, TextView confirmOrderTV, RecyclerView customReceiveRV,
      TextView emptyCouponTipTV, LinearLayout tipLL) {
    // The 0 from the subclass sizes ViewDataBinding's observer table, so no field listeners can be
    // added.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.confirmOrderTV = confirmOrderTV;
    this.customReceiveRV = customReceiveRV;
    this.emptyCouponTipTV = emptyCouponTipTV;
    this.tipLL = tipLL;
  }

  @NonNull
  public static CustomReceivesBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was set globally, which may be null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CustomReceivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself,
    // for example as an activity's content view.
    return (CustomReceivesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_receives, null, false, bindingComponent);
  }
}
