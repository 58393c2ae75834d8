/*
 * Links GoodsActivity's view fields to the views in its layout and releases them again. The
 * constructor looks up each field's id under source and casts it to the declared type; a missing
 * view or one of another type raises an exception. unbind clears the same fields so the activity
 * no longer references the views.
 */
package com.cq.mgs.uiactivity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; a null value means the bindings have already been
   * released.
   */
  private GoodsActivity target;

  public GoodsActivity_ViewBinding(GoodsActivity target, View source) {
    this.target = target;

    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.edGoodsKey = Utils.findRequiredViewAsType(source, R.id.edGoodsKey, "field 'edGoodsKey'", EditText.class);
    target.imGoodseach = Utils.findRequiredViewAsType(source, R.id.imGoodseach, "field 'imGoodseach'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.ivData, "field 'ivData'", ImageView.class);
    // vData and vLoading are declared as plain View, so no type cast is requested.
    target.vData = Utils.findRequiredView(source, R.id.vData, "field 'vData'");
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.ssrlGoods = Utils.findRequiredViewAsType(source, R.id.ssrlGoods, "field 'ssrlGoods'", PtrClassicRefreshLayout.class);
    target.reGoods = Utils.findRequiredViewAsType(source, R.id.reGoods, "field 'reGoods'", SwipeMenuRecyclerView.class);
    target.emptyCouponTipTV = Utils.findRequiredViewAsType(source, R.id.emptyCouponTipTV, "field 'emptyCouponTipTV'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    // Calling unbind a second time throws instead of returning quietly, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees the binding as released.
    this.target = null;

    target.commonTitleTV = null;
    target.commonBackLL = null;
    target.edGoodsKey = null;
    target.imGoodseach = null;
    target.llData = null;
    target.tvData = null;
    target.ivData = null;
    target.vData = null;
    target.llLoading = null;
    target.tvLoading = null;
    target.ivLoading = null;
    target.vLoading = null;
    target.ssrlGoods = null;
    target.reGoods = null;
    target.emptyCouponTipTV = null;
  }
}
