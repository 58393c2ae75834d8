/*
 * Callbacks for a product list: a loaded set of products or an error message.
 */
package com.cq.mgs.mvp.search;

import com.cq.mgs.entity.my.ProductInfoEntity;

import java.util.List;

public interface ProductListView {
    void showProducts(List<ProductInfoEntity> products);

    void showError(String message);
}
