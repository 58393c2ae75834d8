package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

/**
 * Holds the views of activity_after_sale_info: the refund progress steps, the order and refund
 * details, the return address and the delivery form. The copy-address text is held as copyTV and
 * the delivery-company row as deliveryCompanyLayout.
 */
public abstract class ActivityAfterSaleInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView AddressText;

  @NonNull
  public final TextView addressTV;

  @NonNull
  public final ConstraintLayout backGoodsLayout;

  @NonNull
  public final TextView backGoodsText;

  @NonNull
  public final View commonHeader;

  @NonNull
  public final TextView copyTV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateText1;

  @NonNull
  public final TextView dateText2;

  @NonNull
  public final TextView deliveryCompany;

  @NonNull
  public final LinearLayout deliveryCompanyLayout;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final LinearLayout deliveryNumberClick;

  @NonNull
  public final EditText deliveryNumberET;

  @NonNull
  public final ConstraintLayout deliveryTimeCL;

  @NonNull
  public final TextView deliveryTimeSlotTV;

  @NonNull
  public final TextView deliveryTimeTV;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final View icon1End;

  @NonNull
  public final ConstraintLayout icon1Layout;

  @NonNull
  public final TextView icon1Text;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final View icon2End;

  @NonNull
  public final ConstraintLayout icon2Layout;

  @NonNull
  public final View icon2Start;

  @NonNull
  public final TextView icon2Text;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final View icon3End;

  @NonNull
  public final ConstraintLayout icon3Layout;

  @NonNull
  public final View icon3Start;

  @NonNull
  public final TextView icon3Text;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final View icon4End;

  @NonNull
  public final ConstraintLayout icon4Layout;

  @NonNull
  public final View icon4Start;

  @NonNull
  public final TextView icon4Text;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ConstraintLayout icon5Layout;

  @NonNull
  public final View icon5Start;

  @NonNull
  public final TextView icon5Text;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final LinearLayout proContainer;

  @NonNull
  public final RecyclerView processRV;

  @NonNull
  public final RecyclerView productRV;

  @NonNull
  public final TextView refundCount;

  @NonNull
  public final TextView refundMoney;

  @NonNull
  public final TextView refundNumber;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final TextView refundTime;

  @NonNull
  public final TextView refundTypeName;

  @NonNull
  public final TextView refundWay;

  @NonNull
  public final LinearLayout refundWayLayout;

  @NonNull
  public final TextView selectDateTimeTV;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView submitTV;

  @NonNull
  public final LinearLayout topProgressLayout;

  protected ActivityAfterSaleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView AddressText, TextView addressTV, ConstraintLayout backGoodsLayout,
      TextView backGoodsText, View commonHeader, TextView copyTV, TextView dateTV,
      TextView dateText, TextView dateText1, TextView dateText2, TextView deliveryCompany,
      LinearLayout deliveryCompanyLayout, LinearLayout deliveryLayout,
      LinearLayout deliveryNumberClick, EditText deliveryNumberET,
      ConstraintLayout deliveryTimeCL, TextView deliveryTimeSlotTV, TextView deliveryTimeTV,
      ImageView icon1, View icon1End, ConstraintLayout icon1Layout, TextView icon1Text,
      ImageView icon2, View icon2End, ConstraintLayout icon2Layout, View icon2Start,
      TextView icon2Text, ImageView icon3, View icon3End, ConstraintLayout icon3Layout,
      View icon3Start, TextView icon3Text, ImageView icon4, View icon4End,
      ConstraintLayout icon4Layout, View icon4Start, TextView icon4Text, ImageView icon5,
      ConstraintLayout icon5Layout, View icon5Start, TextView icon5Text, ImageView imageView11,
      LinearLayout orderInfoLayout, LinearLayout proContainer, RecyclerView processRV,
      RecyclerView productRV, TextView refundCount, TextView refundMoney, TextView refundNumber,
      TextView refundReason, TextView refundTime, TextView refundTypeName, TextView refundWay,
      LinearLayout refundWayLayout, TextView selectDateTimeTV, View shadowView,
      TextView statusName, TextView submitTV, LinearLayout topProgressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AddressText = AddressText;
    this.addressTV = addressTV;
    this.backGoodsLayout = backGoodsLayout;
    this.backGoodsText = backGoodsText;
    this.commonHeader = commonHeader;
    this.copyTV = copyTV;
    this.dateTV = dateTV;
    this.dateText = dateText;
    this.dateText1 = dateText1;
    this.dateText2 = dateText2;
    this.deliveryCompany = deliveryCompany;
    this.deliveryCompanyLayout = deliveryCompanyLayout;
    this.deliveryLayout = deliveryLayout;
    this.deliveryNumberClick = deliveryNumberClick;
    this.deliveryNumberET = deliveryNumberET;
    this.deliveryTimeCL = deliveryTimeCL;
    this.deliveryTimeSlotTV = deliveryTimeSlotTV;
    this.deliveryTimeTV = deliveryTimeTV;
    this.icon1 = icon1;
    this.icon1End = icon1End;
    this.icon1Layout = icon1Layout;
    this.icon1Text = icon1Text;
    this.icon2 = icon2;
    this.icon2End = icon2End;
    this.icon2Layout = icon2Layout;
    this.icon2Start = icon2Start;
    this.icon2Text = icon2Text;
    this.icon3 = icon3;
    this.icon3End = icon3End;
    this.icon3Layout = icon3Layout;
    this.icon3Start = icon3Start;
    this.icon3Text = icon3Text;
    this.icon4 = icon4;
    this.icon4End = icon4End;
    this.icon4Layout = icon4Layout;
    this.icon4Start = icon4Start;
    this.icon4Text = icon4Text;
    this.icon5 = icon5;
    this.icon5Layout = icon5Layout;
    this.icon5Start = icon5Start;
    this.icon5Text = icon5Text;
    this.imageView11 = imageView11;
    this.orderInfoLayout = orderInfoLayout;
    this.proContainer = proContainer;
    this.processRV = processRV;
    this.productRV = productRV;
    this.refundCount = refundCount;
    this.refundMoney = refundMoney;
    this.refundNumber = refundNumber;
    this.refundReason = refundReason;
    this.refundTime = refundTime;
    this.refundTypeName = refundTypeName;
    this.refundWay = refundWay;
    this.refundWayLayout = refundWayLayout;
    this.selectDateTimeTV = selectDateTimeTV;
    this.shadowView = shadowView;
    this.statusName = statusName;
    this.submitTV = submitTV;
    this.topProgressLayout = topProgressLayout;
  }

  @NonNull
  public static ActivityAfterSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAfterSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAfterSaleInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_sale_info, null, false, bindingComponent);
  }
}
