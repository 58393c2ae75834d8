/*
 * Callbacks that CheckoutPresenter uses to deliver request results and errors to the checkout
 * screen, and to signal the end of loading.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.address.UserAddressEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.CouponCollectionBuyEntity;
import com.cq.mgs.entity.my.CouponComputeEntity;
import com.cq.mgs.entity.my.PackageInfo;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.OrderSupplyEntity;

import java.util.ArrayList;
import java.util.List;

public interface CheckoutView {
    void hideLoading();

    /**
     * from receives the sourceType given to createOrder.
     */
    void onOrderCreated(OrderCreatedEntity order, int from);

    /**
     * message receives the storeID from applyProductQty, and qty is the quantity just applied.
     */
    void onProductQtyUpdated(String productID, String message, String skuId, double qty);

    void showAddresses(List<UserAddressEntity> items, boolean necessaryFill);

    void showCartItems(ArrayList<StoreProductItemEntity> items);

    void showCouponCollection(CouponCollectionBuyEntity data);

    void showCouponCompute(CouponComputeEntity data);

    void showDataError(String message);

    void showError(String message);

    void showPackages(List<PackageInfo> item);

    /**
     * string receives the product ID. qty is the fallback quantity, or the rejected quantity below
     * 0.01.
     */
    void showQtyError(String message, String string, double qty);

    /**
     * position receives the logo value passed to loadStoreIds.
     */
    void showStoreIds(List<String> item, int position);

    void showSupplyOrders(List<OrderSupplyEntity> item);
}
