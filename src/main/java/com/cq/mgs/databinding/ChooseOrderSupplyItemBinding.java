/*
 * Gives typed access to the icon, title and description views of the
 * list_view_choose_order_supply_item layout, which is inflated with a parent ViewGroup and an
 * attachToRoot flag. The two inflate methods chain. The short form supplies DataBindingUtil's
 * default component. The long form hands the layout id to ViewDataBinding.inflateInternal, whose
 * binding arrives with these final fields already set through the protected constructor.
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

public abstract class ChooseOrderSupplyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView supplyIcon;

  @NonNull
  public final TextView supplyTitle;

  @NonNull
  public final TextView supplyDesc;

  protected ChooseOrderSupplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView supplyIcon, TextView supplyTitle, TextView supplyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.supplyIcon = supplyIcon;
    this.supplyTitle = supplyTitle;
    this.supplyDesc = supplyDesc;
  }

  @NonNull
  public static ChooseOrderSupplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseOrderSupplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseOrderSupplyItemBinding>inflateInternal(inflater, R.layout.list_view_choose_order_supply_item, root, attachToRoot, component);
  }

}
