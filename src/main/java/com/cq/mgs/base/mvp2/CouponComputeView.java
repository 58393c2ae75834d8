/*
 * Callbacks that take a computed coupon result or an error message, each with the index the caller
 * supplied.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.my.CouponComputeEntity;

public interface CouponComputeView {
    void showComputeResult(CouponComputeEntity computeEntity, int resultIndex);

    void showError(String message, int errorIndex);
}
