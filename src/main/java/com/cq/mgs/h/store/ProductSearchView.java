/*
 * Callbacks for ProductSearchPresenter: the store page for a search, or an error message that may
 * be null.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;

import java.util.List;

/**
 * <p>
 * 装修门店搜索的UI 接口
 */
public interface ProductSearchView {

    void showError(String msg);

    void showProducts(List<RenovationStoreEntity> data);

}
