/*
 * Callbacks through which CouponListPresenter delivers a page of coupon heads, a coupon name
 * string or an error message.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.my.CouponHeadInfo;

import java.util.ArrayList;

public interface CouponListView {

        void showCouponHeads(ArrayList<CouponHeadInfo> couponHeads);

        void showCouponName(String couponName);

        void showError(String message);

}
