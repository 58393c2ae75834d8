/*
 * Callbacks the product detail presenter uses to give the screen errors, the loaded detail,
 * product lists, cart success and selection changes.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;

import java.util.ArrayList;

public interface ProductDetailView2 {
    void showError(String message);

    void showProductDetail(CommonProductDetailEntity detail);

    void showProducts(ArrayList<ProductInfoEntity> products);

    void onAddToCartSuccess();

    void onSelectionChanged();
}
