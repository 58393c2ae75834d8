/*
 * Receives the recommended-product response from ProductListPresenter, or its error message text.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;

import java.util.List;

public interface ProductListView {

    void showProductList(DataEntity<List<ProductInfoEntity>> products);

    void showError(String error);
}
