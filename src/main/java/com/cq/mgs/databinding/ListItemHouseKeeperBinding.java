/*
 * Exposes ten views of list_item_house_keeper, among them an AndRatingBar from an outside library,
 * and inflates that layout. A concrete subclass passes the views to the protected constructor. The
 * static inflate methods inflate by layout id through the binding library and cast the result back
 * to this type. Every field is final and marked non-null, so each view must exist in the layout.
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

import per.wsj.library.AndRatingBar;

import com.cq.mgs.R;

/**
 * Holds the views of one housekeeper card. The call text is held as btnCall and the case text as
 * btnId.
 */
public abstract class ListItemHouseKeeperBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnId;

  @NonNull
  public final ImageView ivMainExample;

  @NonNull
  public final AndRatingBar ratingLevel;

  @NonNull
  public final TextView tvDesignerName;

  @NonNull
  public final TextView tvDesignerPhone;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvHouseKeeper1;

  @NonNull
  public final TextView tvHouseKeeper2;

  @NonNull
  public final TextView tvHouseKeeper3;

  /**
   * The argument order differs from the field order: ivMainExample and ratingLevel come before
   * btnCall and btnId, then the six remaining text views; eight of the ten are TextView, so a
   * misordered call still compiles.
   */
  protected ListItemHouseKeeperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainExample, AndRatingBar ratingLevel, TextView btnCall, TextView btnId,
      TextView tvDesignerName, TextView tvDesignerPhone, TextView tvGps, TextView tvHouseKeeper1,
      TextView tvHouseKeeper2, TextView tvHouseKeeper3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainExample = ivMainExample;
    this.ratingLevel = ratingLevel;
    this.btnCall = btnCall;
    this.btnId = btnId;
    this.tvDesignerName = tvDesignerName;
    this.tvDesignerPhone = tvDesignerPhone;
    this.tvGps = tvGps;
    this.tvHouseKeeper1 = tvHouseKeeper1;
    this.tvHouseKeeper2 = tvHouseKeeper2;
    this.tvHouseKeeper3 = tvHouseKeeper3;
  }

  @NonNull
  public static ListItemHouseKeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListItemHouseKeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemHouseKeeperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_house_keeper, root, attachToRoot, bindingComponent);
  }
}
