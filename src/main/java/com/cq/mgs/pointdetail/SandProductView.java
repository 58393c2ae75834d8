/*
 * Adds to the base screen callbacks one for showing a sand product detail.
 */
package com.cq.mgs.pointdetail;

import com.cq.mgs.entity.productdetail.SandProductDetailEntity;

public interface SandProductView extends BaseView {
    void showSandProductDetail(SandProductDetailEntity sandProductDetailEntity);
}
