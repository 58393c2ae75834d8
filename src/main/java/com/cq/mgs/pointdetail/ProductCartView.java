/*
 * Callbacks for the screen driven by ProductCartPresenter: product detail, recommended list,
 * toasts, a verified order and a passed stock check. It does not extend BaseView, so it declares
 * its own showToast.
 */
package com.cq.mgs.pointdetail;

import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;

import java.util.ArrayList;
import java.util.List;

public interface ProductCartView {
    void showProductDetail(CommonProductDetailEntity commonProductDetailEntity);

    void showProductList(List<ProductInfoEntity> list);

    void showToast(String msg);

    void showOrderPlaced(PlaceOrderEntity po, ArrayList<SkuStoresBean> skuStores, ArrayList<StoreProductItemEntity> storeProductList);

    void onBuyNowSuccess(String skuID, String storeID, String productID, double qty);
}
