/*
 * Adds two callbacks for point goods to the base screen callbacks: one shows the loaded point
 * product detail, and one shows a placed point order with its SKU-store pairs and cart product.
 */
package com.cq.mgs.pointdetail;

import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.order.PointPlaceOrderEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;

import java.util.ArrayList;

public interface PointProductView extends BaseView {
    void showPointProductDetail(PointProductDetailEntity pointProductDetailEntity);

    void showPointOrderPlaced(PointPlaceOrderEntity po, ArrayList<SkuStoresBean> skuStores, CartProductItemEntity cartProduct);
}
