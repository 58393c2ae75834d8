/*
 * Callbacks a search screen offers a presenter: categories, product results, filter options and a
 * single product's detail. It also has showLoading and hideLoading to bracket work, and showToast
 * for messages.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.homepage.CategoryItem;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;

import java.util.List;

public interface SearchView {
    void showCategories(List<CategoryItem> categories);

    void showToast(String message);

    void showProducts(List<ProductInfoEntity> products);

    void showFilter(FilterV2AEntity filter);

    void showProductDetail(CommonProductDetailEntity detail);

    void showLoading();

    void hideLoading();
}
