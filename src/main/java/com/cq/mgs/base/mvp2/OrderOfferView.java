/*
 * Callbacks for OrderOfferPresenter: an order detail string, offer lists, add and confirm success,
 * and errors.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.my.OrderOfferInfo;

import java.util.ArrayList;

public interface OrderOfferView {

    void showOrderInfo(String no);

    void showOffers(ArrayList<OrderOfferInfo> offers);

    void onAddSuccess();

    void onConfirmSuccess();

    void showError(String msg);
}
