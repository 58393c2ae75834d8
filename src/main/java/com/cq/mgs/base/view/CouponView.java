/*
 * Callbacks that CouponPresenter uses to deliver coupon categories, keywords or an error message.
 */
package com.cq.mgs.base.view;

import com.cq.mgs.entity.easyLive.KeyWordModel;
import com.cq.mgs.entity.mall.CouponReveiveCategoryEntity;

public interface CouponView {
    void showCouponCategories(CouponReveiveCategoryEntity couponReveiveCategoryEntity);

    void showError(String message);

    void showKeywords(KeyWordModel keyWordModel);
}
