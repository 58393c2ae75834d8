/*
 * Sends product requests from a search screen and reports the outcome to a ProductSearchView. Each
 * public method fills a HashMap with call-specific keys and adds the base class common parameters
 * through putCommonParams. It then passes the session login token and the map to one apiService
 * call through executeRequest. Success callbacks forward the payload, or only a notification in
 * cancelFlow, and every error callback ends in showError, though each method handles a missing
 * message differently.
 */
package com.cq.mgs.base.view;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public final class ProductSearchPresenter extends BasePresenter<ProductSearchView> {
    public ProductSearchPresenter(ProductSearchView productSearchView) {
        super(productSearchView);
    }

    /**
     * Sends ProductID, StoreID and Sku to addCollect and shows the string payload of the reply
     * through showResult.
     */
    public final void addToCart(String productId, String storeId, String sku) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ProductID", productId);
        hashMap.put("StoreID", storeId);
        hashMap.put("Sku", sku);
        putCommonParams(hashMap);
        executeRequest(this.apiService.addCollect(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> dataEntity) {
                ProductSearchView productSearchView = view;
                if (productSearchView != null) {
                    Object data = dataEntity.getData();
                    productSearchView.showResult((String) data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ProductSearchView productSearchView = view;
                if (productSearchView != null) {
                    String message = throwable.getMessage();
                    // A throwable without a message yields an empty string, so showError never
                    // receives null from this method.
                    if (message == null) {
                        message = "";
                    }
                    productSearchView.showError(message);
                }
            }
        });
    }

    /**
     * Sends only FlowID to deleteCollect; the reply body is ignored and the view only learns that
     * the call succeeded.
     */
    public final void cancelFlow(String flowId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("FlowID", flowId);
        putCommonParams(hashMap);
        executeRequest(this.apiService.deleteCollect(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> dataEntity) {
                ProductSearchView productSearchView = view;
                if (productSearchView != null) {
                    productSearchView.onFlowCancelled();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ProductSearchView productSearchView = view;
                if (productSearchView != null) {
                    // String.valueOf turns a missing message, or a missing throwable, into the
                    // text "null". An error without a message therefore shows the word null rather
                    // than passing a null reference.
                    productSearchView.showError(String.valueOf(throwable != null ? throwable.getMessage() : null));
                }
            }
        });
    }

    /**
     * Requests one page of matches for the keywords and category. The page index comes from i and
     * the page size is fixed at 10, so i = 3 asks the server for PageIndex 3 with PageSize 10.
     */
    public final void searchProducts(String keyWords, String category, int i) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Keywords", keyWords);
        hashMap.put("CategoryID", category);
        hashMap.put("PageIndex", Integer.valueOf(i));
        hashMap.put("PageSize", 10);
        putCommonParams(hashMap);
        executeRequest(this.apiService.searchSuperMarketBody(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<List<ProductInfoEntity>>>() {
            @Override
            public final void accept(DataEntity<List<ProductInfoEntity>> dataEntity) {
                ProductSearchView productSearchView = view;
                if (productSearchView != null) {
                    productSearchView.showProducts(dataEntity.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ProductSearchView productSearchView = view;
                if (productSearchView != null) {
                    // Unlike addToCart, this passes the raw message on, which may be null.
                    productSearchView.showError(throwable.getMessage());
                }
            }
        });
    }
}
