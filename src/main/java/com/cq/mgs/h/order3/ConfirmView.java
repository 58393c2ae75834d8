/*
 * Callbacks for an order confirmation screen. They match CheckoutView, except that onOrderCreated
 * takes no source value, showBoats is added, and there are no address, package, supply-order or
 * store-ID callbacks.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.goods.BoatInfo;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.CouponCollectionBuyEntity;
import com.cq.mgs.entity.my.CouponComputeEntity;
import com.cq.mgs.entity.order.OrderCreatedEntity;

import java.util.ArrayList;
import java.util.List;

public interface ConfirmView {
    void hideLoading();

    void onOrderCreated(OrderCreatedEntity entity);

    void onProductQtyUpdated(String productID, String message, String skuId, double qty);

    /**
     * The wildcard type lets callers pass a list of any BoatInfo subtype.
     */
    void showBoats(List<? extends BoatInfo> items);

    void showCartItems(ArrayList<StoreProductItemEntity> arrayList);

    void showCouponCollection(CouponCollectionBuyEntity data);

    void showCouponCompute(CouponComputeEntity data);

    void showDataError(String message);

    void showError(String message);

    void showQtyError(String message, String string, double qty);
}
