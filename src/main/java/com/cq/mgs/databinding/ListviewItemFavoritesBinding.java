/*
 * Gives typed access to the eighteen views of the listview_item_favorites layout: text views for
 * name, id, prices and counts, a CheckBox, a ScaleRatingBar from the com.willy.ratingbar library,
 * three LinearLayout groups, a ConstraintLayout and a divider View. Callers inflate through either
 * inflate overload, which goes through ViewDataBinding.inflateInternal with that layout id. The
 * resulting subclass passes the views to the protected constructor, and every field is final, so
 * the same view objects stay bound for the life of the binding.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

import com.cq.mgs.R;

/**
 * Holds the views of one favorite product row. The product image is held as productImage.
 */
public abstract class ListviewItemFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressAreaCL;

  @NonNull
  public final TextView commentCountTV;

  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final TextView floatCraneNameTV;

  @NonNull
  public final View line;

  @NonNull
  public final TextView moneySymbolTV;

  @NonNull
  public final TextView originalPriceTV;

  @NonNull
  public final LinearLayout productCommentLL;

  @NonNull
  public final LinearLayout productIDLL;

  @NonNull
  public final TextView productIDTV;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout productLocationLL;

  @NonNull
  public final TextView productLocationTV;

  @NonNull
  public final TextView productNameTV;

  @NonNull
  public final TextView productPriceTV;

  /**
   * The only view of this row that takes a checked state.
   */
  @NonNull
  public final CheckBox productSelectCB;

  @NonNull
  public final TextView soldCountMonthTV;

  @NonNull
  public final TextView soldSandCountTV;

  /**
   * The parameters follow the alphabetical order of the field names. Eleven of them are TextView,
   * so a subclass that passes two of them in the wrong order still compiles but writes, for
   * example, the price into the name view. Any new view must be added here and in every subclass
   * call in the same position.
   */
  protected ListviewItemFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressAreaCL, TextView commentCountTV, ScaleRatingBar commentRatingBar,
      TextView floatCraneNameTV, View line, TextView moneySymbolTV, TextView originalPriceTV,
      LinearLayout productCommentLL, LinearLayout productIDLL, TextView productIDTV,
      ImageView productImage, LinearLayout productLocationLL, TextView productLocationTV,
      TextView productNameTV, TextView productPriceTV, CheckBox productSelectCB,
      TextView soldCountMonthTV, TextView soldSandCountTV) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressAreaCL = addressAreaCL;
    this.commentCountTV = commentCountTV;
    this.commentRatingBar = commentRatingBar;
    this.floatCraneNameTV = floatCraneNameTV;
    this.line = line;
    this.moneySymbolTV = moneySymbolTV;
    this.originalPriceTV = originalPriceTV;
    this.productCommentLL = productCommentLL;
    this.productIDLL = productIDLL;
    this.productIDTV = productIDTV;
    this.productImage = productImage;
    this.productLocationLL = productLocationLL;
    this.productLocationTV = productLocationTV;
    this.productNameTV = productNameTV;
    this.productPriceTV = productPriceTV;
    this.productSelectCB = productSelectCB;
    this.soldCountMonthTV = soldCountMonthTV;
    this.soldSandCountTV = soldSandCountTV;
  }

  @NonNull
  public static ListviewItemFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks up the DataBindingComponent set as default in DataBindingUtil, so simple callers pass
    // only the inflater, root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListviewItemFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates by layout id through the data binding library, so the object returned is the
    // subclass the library maps to listview_item_favorites. The cast holds only while that
    // subclass extends ListviewItemFavoritesBinding.
    return (ListviewItemFavoritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listview_item_favorites, root, attachToRoot, bindingComponent);
  }
}
