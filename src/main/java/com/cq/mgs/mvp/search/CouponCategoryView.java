/*
 * Callbacks for a screen showing coupon receive categories and search keywords, plus an error
 * message.
 */
package com.cq.mgs.mvp.search;

import com.cq.mgs.entity.mall.CouponReveiveCategoryEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;

public interface CouponCategoryView {
    void showCouponCategories(CouponReveiveCategoryEntity entitys);

    void showKeywords(KeyWordSearchEntity entity);

    void showError(String message);
}
