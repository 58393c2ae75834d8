package com.cq.mgs.mvp.search;

import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;

import java.util.List;

/**
 * Screen callbacks for search results: products, keyword suggestions, filters and error messages.
 */
public interface SearchResultView {
    void showProducts(List<ProductInfoEntity> products);

    void showKeywords(KeyWordSearchEntity entity);

    void showFilter(FilterV2AEntity entity);

    void showError(String message);
}
