/*
 * Receives a page of prices, a flow completion, or error text.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.my.PriceEntity;

import java.util.ArrayList;

public interface PriceListView {
    void showPrices(ArrayList<PriceEntity> priceEntities);


    void onFlowCompleted();

    void showError(String msg);
}
