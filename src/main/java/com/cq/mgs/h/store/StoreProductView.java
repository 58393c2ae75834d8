/*
 * Callbacks for StoreProductPresenter: a page of store products, or an error message.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.entity.renovationstore.StoreProduct;

import java.util.List;

/**
 * <p>
 * 门店商品的UI 接口
 */
public interface StoreProductView {

    void showProducts(List<? extends StoreProduct> data);

    void showError(String msg);

}
