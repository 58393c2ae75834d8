/*
 * Callbacks for StoreInfoPresenter: the fetched store info list, or an error message.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.entity.renovationstore.RenovationStoreInfo;

import java.util.List;

public interface StoreInfoView {

    void showStoreInfo(List<? extends RenovationStoreInfo> data);

    void showError(String msg);

}
