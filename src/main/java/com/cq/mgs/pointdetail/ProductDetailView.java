/*
 * Adds to the base screen callbacks one for showing a loaded product detail.
 */
package com.cq.mgs.pointdetail;

import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;

public interface ProductDetailView extends BaseView {
    void showProductDetail(CommonProductDetailEntity commonProductDetailEntity);
}
