/*
 * Callbacks through which OrderPresenter delivers server results, errors and cart changes to the
 * order screen.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.address.UserAddressEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.PointComputeEntity;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.TakeTimeArrayEntity;

import java.util.ArrayList;
import java.util.List;

public interface OrderView {

    void showCartItems(ArrayList<StoreProductItemEntity> productItemEntities);

    void onCartUpdated(String productId, String store, String sku, double value);

    /**
     * OrderPresenter passes a product ID as the second argument, and either the rejected qty or
     * qtyErr as the third.
     */
    void showQtyError(String message, String sku, double qty);

    void showError(String error);

    void showTakeTimes(List<TakeTimeArrayEntity> takeTimeEntities);

    void showLoading();
    void showAddresses(List<UserAddressEntity> data, boolean selectDefault);

    void showMessage(String message);

    void showDeliveryOptions(List<String> options, int selectPosition);
    /**
     * isPointProduct is true when computePoints was called with a null areaCodeId.
     */
    void showPointCompute(PointComputeEntity data, boolean isPointProduct);

    void onOrderCreated(OrderCreatedEntity data) ;

}
