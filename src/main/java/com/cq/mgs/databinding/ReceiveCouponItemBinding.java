/*
 * Gives a list row built from list_view_receive_coupon_item typed access to six TextViews and
 * three SquareView image slots. The protected constructor copies each argument into its final
 * field. The inflate overloads take the parent ViewGroup and an attachToRoot flag, and the short
 * form fills in the default binding component before inflateInternal produces the binding.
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
import com.cq.mgs.customview.SquareView;

public abstract class ReceiveCouponItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountSymbol;

  /**
   * firstImage, secondImage and thirdImage are SquareView, a custom view class from this app's
   * customview package, not ImageView.
   */
  @NonNull
  public final SquareView firstImage;

  @NonNull
  public final SquareView secondImage;

  @NonNull
  public final SquareView thirdImage;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView receiveNow;

  @NonNull
  public final TextView rmbSymbol;

  @NonNull
  public final TextView useLimit;

  protected ReceiveCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountSymbol, SquareView firstImage, SquareView secondImage,
      SquareView thirdImage, TextView priceTV, TextView productName, TextView receiveNow,
      TextView rmbSymbol, TextView useLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountSymbol = discountSymbol;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.priceTV = priceTV;
    this.productName = productName;
    this.receiveNow = receiveNow;
    this.rmbSymbol = rmbSymbol;
    this.useLimit = useLimit;
  }

  @NonNull
  public static ReceiveCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root. When it is false, root only
    // supplies layout parameters and the row is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiveCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiveCouponItemBinding>inflateInternal(inflater, R.layout.list_view_receive_coupon_item, root, attachToRoot, component);
  }
}
