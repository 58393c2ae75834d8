/*
 * Handles a tap on a coupon row. Stackable coupons pass the holder's current adapter position to
 * the row callback, and the others only show a short toast.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.view.View;

import com.cq.mgs.entity.my.CouponInfoEntity;
import com.cq.mgs.util.ToastUtils;

import kotlin.jvm.functions.Function1;

final class CouponClickListener implements View.OnClickListener {
    final CouponInfoEntity item;
    final CouponAdapter.CouponViewHolder holder;
    final Function1 itemClick;
    CouponClickListener(CouponInfoEntity item, CouponAdapter.CouponViewHolder holder, CouponInfoEntity coupon, String couponUseType, Function1 itemClick, Function1 goUserClick) {
        this.item = item;
        this.holder = holder;
        this.itemClick = itemClick;
    }

    @Override
    public final void onClick(View it) {
        // Reads the flag from the entity when the tap happens, so a change made after binding
        // takes effect.
        if (this.item.getCanSuperposed()) {
            this.itemClick.invoke(this.holder.getAdapterPosition());
        } else {
            ToastUtils.INSTANCE.showShortToast("此券不可叠加");
        }

    }
}
