/*
 * Callbacks for ProductPagePresenter: a product list, a notice that a delete succeeded, and
 * separate error messages for deleting and for loading.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.my.ProductInfoEntity;

import java.util.List;

public interface ProductPageView {
        void showProducts(List<ProductInfoEntity> products);

        void showError(String message);

        void onDeleteSuccess();

        void showLoadError(String message);
    }
