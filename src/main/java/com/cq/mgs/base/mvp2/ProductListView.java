/*
 * Callbacks for ProductListPresenter: a reply entity holding a product list, a notice that the
 * collection changed, or an error text.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;

import java.util.List;

public interface ProductListView {
    void showProducts(DataEntity<List<ProductInfoEntity>> products);

    void onCollectionsChanged();

    void showError(String err);
}
