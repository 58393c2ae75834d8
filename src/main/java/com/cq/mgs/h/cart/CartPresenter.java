/*
 * Drives cart actions for a CartView. Each public method fills a parameter map, adds the shared
 * fields via putCommonParams, and hands the call to executeRequest with the session login token, a
 * success consumer and a failure consumer. Buy-now is a two-step chain: buyNowCar returns the cart
 * rows, then the private submitOrder sends the same SKU and store to verifyCar and reports
 * onOrderPlaced. Every callback skips the view when the view field is null.
 */
package com.cq.mgs.h.cart;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.productdetail.SandProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.entity.videov3.VideoInfo;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CartPresenter extends BasePresenter<CartView> {

    public CartPresenter(CartView cartView) {
        super(cartView);
    }

    /**
     * Serializes the SKU/store pairs to one JSON string under the key SkuStors. products is never
     * sent; it is handed back unchanged to onOrderPlaced with the response data and skuStores.
     */
    private void submitOrder(final ArrayList<SkuStoresBean> skuStores, final ArrayList<StoreProductItemEntity> products) {
        HashMap<String, Object> params = new HashMap<>();
        String SkuStores = new Gson().toJson(skuStores);
        params.put("SkuStors", SkuStores);
        putCommonParams(params);
        executeRequest(apiService.verifyCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<PlaceOrderEntity>>() {
            @Override
            public void accept(DataEntity<PlaceOrderEntity> entity) {
                if (CartPresenter.this.view != null) {
                    CartPresenter.this.view.onOrderPlaced(entity.getData(), skuStores, products);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (CartPresenter.this.view != null) {
                    // A throwable without a message yields an empty string here, whereas the other
                    // error handlers in this class pass it through String.valueOf and so show the
                    // text "null".
                    CartPresenter.this.view.showError(e.getMessage() == null ? "" : e.getMessage());
                }
            }
        });
    }

    public void buyNow(final String id, final String skuID, final int quantity, final String storeID) {
        // quantity is an int, so comparing it with 0.01 rejects zero and negatives. For example, 0
        // shows the fixed error and sends nothing, while 1 goes on to the request.
        if (quantity < 0.01) {
            if (view != null) {
                view.showError("数量太少了,无法购买!");
            }
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ID", id);
        params.put("Sku", skuID);
        params.put("Store", storeID);
        params.put("Qty", quantity);
        putCommonParams(params);
        executeRequest(apiService.buyNowCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<CartProductItemEntity>>>() {
            @Override
            public void accept(DataEntity<List<CartProductItemEntity>> entity) {
                // A null entity, or null or empty data, ends in a fixed error message instead of
                // an order request.
                List<CartProductItemEntity> result = entity != null ? entity.getData() : null;
                if (result != null && !result.isEmpty()) {
                    // Only the first row's product list is used, and the verify request is built
                    // from the caller's skuID and storeID rather than from the returned rows. For
                    // example, three returned rows still give a one-element SkuStoresBean list.
                    ArrayList<SkuStoresBean> skuStores = CollectionsKt.arrayListOf(new SkuStoresBean[]{new SkuStoresBean(skuID, storeID)});
                    submitOrder(skuStores, result.get(0).getStorePrdList());
                } else {
                    if (CartPresenter.this.view != null) {
                        CartPresenter.this.view.showError("服务器返回商品为空");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (CartPresenter.this.view != null) {
                    CartPresenter.this.view.showError(String.valueOf(e != null ? e.getMessage() : null));
                }
            }
        });
    }

    /**
     * Sends the stock-check request and ignores the response body. On success every argument is
     * echoed to onProductAdded, including isAddCart and product, which are never sent to the
     * server.
     */
    public void updateCartQuantity(final String skuID, final String storeID, final String productID, final int quantity, final boolean isAddCart, final SandProductDetailEntity product) {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        params.put("Store", storeID);
        params.put("Sku", skuID);
        params.put("ID", productID);
        params.put("Qty", quantity);
        executeRequest(apiService.carExitsStock(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> entity) {
                if (CartPresenter.this.view != null) {
                    CartPresenter.this.view.onProductAdded(skuID, storeID, productID, quantity, isAddCart, product);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (CartPresenter.this.view != null) {
                    CartPresenter.this.view.showError(String.valueOf(e != null ? e.getMessage() : null));
                }
            }
        });
    }

    /**
     * Page index and size go out as strings, so page 2 of size 20 becomes "2" and "20". Only the
     * response's data list reaches showVideos.
     */
    public void loadVideos(String title, int pageIndex, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Title", title);
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));
        putCommonParams(params);
        executeRequest(apiService.searchVideos(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<VideoInfo>>>() {
            @Override
            public void accept(DataEntity<List<VideoInfo>> t) {
                if (CartPresenter.this.view != null) {
                    CartPresenter.this.view.showVideos(t.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (CartPresenter.this.view != null) {
                    CartPresenter.this.view.showError(String.valueOf(e != null ? e.getMessage() : null));
                }
            }
        });
    }

    public void deleteCartItem(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ID", id);
        putCommonParams(params);
        // EmptyCallback drops the success response, so the view hears from this call only when it
        // fails.
        executeRequest(apiService.updateVideoLike(AppSession.Companion.getInstance().getLoginToken(), params), EmptyCallback.INSTANCE, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (view != null) {
                    view.showError(String.valueOf(e != null ? e.getMessage() : null));
                }
            }
        });
    }
}
