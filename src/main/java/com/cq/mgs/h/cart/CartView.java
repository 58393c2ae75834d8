/*
 * Callbacks through which CartPresenter hands results to its screen: an added product, a video
 * list, error text, and a verified order.
 */
package com.cq.mgs.h.cart;

import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.productdetail.SandProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.entity.videov3.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public interface CartView {

    //添加商品
    void onProductAdded(String skuID, String storeID, String id, int quantity, boolean isAddCart, SandProductDetailEntity productEntity);

    //显示视频
    void showVideos(List<VideoInfo> videos);

    //显示错误
    void showError(String message);

    /**
     * Receives the verifyCar result together with the exact SKU/store list and product list the
     * presenter was given.
     */
    void onOrderPlaced(PlaceOrderEntity placeOrderEntity, ArrayList<SkuStoresBean> skuStores, ArrayList<StoreProductItemEntity> products);

}
