/*
 * Callbacks the product search screen implements for results, the add result text, filter options,
 * flow completion and errors.
 */
package com.cq.mgs.product.search;

import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;

import java.util.List;

public interface ProductSearchView {
    void showProducts(List<ProductInfoEntity> products);
    void showAddResult(String message);
    void showError(String msg);
    void showFilter(FilterV2AEntity filterInfo);
    void onFlowCompleted();
}
