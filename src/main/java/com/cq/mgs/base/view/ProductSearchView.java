/*
 * Callbacks through which ProductSearchPresenter reports search pages, request results, flow
 * cancellation and errors.
 */
package com.cq.mgs.base.view;

import com.cq.mgs.entity.my.ProductInfoEntity;

import java.util.List;

public interface ProductSearchView {
    void showError(String message);

    void showProducts(List<ProductInfoEntity> list);

    void showResult(String result);

    void onFlowCancelled();
}
