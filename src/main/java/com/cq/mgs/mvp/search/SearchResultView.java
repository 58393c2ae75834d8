/*
 * Search result callbacks named as load events. Products, keywords and filter data each arrive
 * through their own method, and failures arrive as a message to onError.
 */
package com.cq.mgs.mvp.search;

import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;

import java.util.List;

public interface SearchResultView {
    void onProductsLoaded(List<ProductInfoEntity> products);

    void onKeyWordLoaded(KeyWordSearchEntity entity);

    void onFilterDataLoaded(FilterV2AEntity entity);

    void onError(String message);
}
