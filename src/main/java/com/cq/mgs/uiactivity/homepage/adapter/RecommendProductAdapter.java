/*
 * Recommended-products list whose clicks open a product detail screen. The constructor passes a
 * null context and installs the click listener, so setContext must be called before rows are bound
 * or clicked. setProducts simply forwards to setData.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.content.Intent;

import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 *首页-为你推荐商品Adapter，点击进入商品详情（砂石商品进入砂石详情）
 */
public final class RecommendProductAdapter extends ProductListAdapter {

    public RecommendProductAdapter() {
        super(null);
        setListener(new Function1<ProductInfoEntity, Unit>() {
            @Override
            public Unit invoke(ProductInfoEntity item) {
                // Products with productDetailType open the sand detail screen with the ID, SKU,
                // store and the type flag. All others open the normal detail screen with only the
                // product ID.
                Intent intent;
                if (item.getProductDetailType()) {
                    intent = new Intent(context, SandProductDetailActivity.class);
                    intent.putExtra("ID", item.getProductID());
                    intent.putExtra("SKU", item.getSkuID());
                    intent.putExtra("StoreID", item.getStoreID());
                    intent.putExtra("product_detail_type", true);
                } else {
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra(ProductDetailActivity.KEY_ID, item.getProductID());
                }
                // Started from the context given to setContext, not from the view.
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        });
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setProducts(List<ProductInfoEntity> list) {
        setData(list);
    }
}
