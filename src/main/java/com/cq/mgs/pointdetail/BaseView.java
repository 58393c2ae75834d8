/*
 * Callbacks a presenter uses to push results back to a screen: loading progress, messages, errors,
 * toasts, a placed order with its SKU-store pairs and store products, a page of comments with
 * their total, and an empty state.
 */
package com.cq.mgs.pointdetail;

import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;

import java.util.ArrayList;
import java.util.List;

public interface BaseView {
    void showProgress(int percent);

    void showMessage(String msg);

    void showErrorMessage(String error);

    void hideLoading();

    void showToast(String msg);

    void showOrderPlaced(PlaceOrderEntity placeOrderEntity, ArrayList<SkuStoresBean> skuStores, ArrayList<StoreProductItemEntity> storeProductList);

    void showComments(List<CommentItemEntity> list, int total);

    void showEmpty();
}
