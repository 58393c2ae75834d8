/*
 * Contract that a cart screen implements so a presenter can push results to it. It covers the
 * product list, cart contents or the empty state, and the total, given both as display text and as
 * a raw number. It also covers the SKU and store stock chosen for a product, the outcome of
 * placing an order with the lists that produced it, and plain messages or errors.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;

import java.util.ArrayList;
import java.util.List;

public interface CartView {
    void showProductList(DataEntity<List<ProductInfoEntity>> data);

    void onCartChanged();

    /**
     * Receives the chosen SKU's store and product numbers together with the image and guide price
     * to display.
     */
    void showSelectedSku(int storeNo, int productNo, String imageUrl, double guidePrice);

    void showPlaceOrderResult(PlaceOrderEntity placeOrderEntity, ArrayList<SkuStoresBean> skuStoresBeanList, ArrayList<StoreProductItemEntity> storeProductItemList, String selectedItem);

    void showStoreStock(String storeName, int index, double guidePrice);

    void showMessage(String message);

    void showCartItems(List<CartProductItemEntity> items);

    void showEmpty();

    void showTotal(String formattedTotal, double total);

    void showError(String errMsg);
}
