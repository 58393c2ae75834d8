/*
 * Drives a product detail screen. It loads the product and then its comments, checks quantities
 * before a buy-now or add-to-cart request, and picks the price entry that matches the chosen store
 * and spec options. Each request builds a parameter map and adds the shared parameters with
 * putCommonParams. It is then sent with the session login token through executeRequest, and the
 * result reaches the view only when a view is present. Buy-now continues into submitOrder with the
 * cart line the server returns. Add-to-cart refreshes the cart count, and selectLsPrice only reads
 * and updates the entity passed to it.
 */
package com.cq.mgs.pointdetail;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.entity.productdetail.SandProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Binds the inherited presenter logic to a SandProductView, which the callbacks below reach
 * through getView.
 */
public final class ProductDetailPresenter3 extends ProductDetailPresenter2<SandProductView> {
    public ProductDetailPresenter3(SandProductView view) {
        super(view);
    }

    /**
     * Fetches the product for the given id, store and sku. On success it shows the payload, or
     * null when the response entity is null, and then requests comments with the fixed arguments 1
     * and 2 even when no view is attached.
     */
    private final void loadSandProductDetail(final String id, String storeId, String sku) {
        HashMap<String, Object> par = new HashMap<>();
        par.put("ID", id);
        par.put("StoreID", storeId);
        par.put("Sku", sku);
        putCommonParams(par);
        executeRequest(apiService.getSandProductDetail(AppSession.Companion.getInstance().getLoginToken(), par), new Consumer<DataEntity<SandProductDetailEntity>>() {
            @Override
            public final void accept(DataEntity<SandProductDetailEntity> entity) {
                SandProductView view = ProductDetailPresenter3.getView(ProductDetailPresenter3.this);
                if (view != null) {
                    view.showSandProductDetail(entity != null ? entity.getData() : null);
                }

                loadComments(id, 1, 2);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                BaseView view = ProductDetailPresenter3.getView(ProductDetailPresenter3.this);
                if (view != null) {
                    view.showErrorMessage(error != null ? error.getMessage() : null);
                }
            }
        });
    }

    /**
     * Static accessor for the view field, used by the anonymous callbacks; it can return null, and
     * each caller checks for that before use.
     */
    public static final SandProductView getView(ProductDetailPresenter3 productDetailPresenter3) {
        return productDetailPresenter3.view;
    }

    /**
     * Quantities below 0.01 get a toast and no request, so 0 or a negative count is never sent;
     * 0.01 itself passes.
     */
    public final void buyNow(final String id, final String skuID, double num, final String storeID) {
        if (num < 0.01d) {
            BaseView view = this.view;
            if (view != null) {
                view.showToast("数量太少了,无法购买!");
            }
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ID", id);
        hashMap.put("Sku", skuID);
        hashMap.put("Store", storeID);
        hashMap.put("Qty", Double.valueOf(num));
        putCommonParams(hashMap);
        executeRequest(apiService.buyNowCar(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<List<CartProductItemEntity>>>() {
            @Override
            public final void accept(DataEntity<List<CartProductItemEntity>> dataEntity) {
                List<CartProductItemEntity> list = dataEntity != null ? dataEntity.getData() : null;
                // Only the first returned cart line is used: its store product list and a
                // one-element sku/store list go to submitOrder. A null or empty list falls through
                // to the toast instead.
                if (list != null && !list.isEmpty()) {
                    // Collections.singletonList is fixed-size, so it is copied into an ArrayList
                    // before being passed on.
                    submitOrder(new ArrayList<>(Collections.singletonList(new SkuStoresBean(skuID, storeID))), list.get(0).getStorePrdList());
                    return;
                }
                BaseView view = ProductDetailPresenter3.getView(ProductDetailPresenter3.this);
                if (view != null) {
                    view.showToast("服务器返回商品为空");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                BaseView view = ProductDetailPresenter3.getView(ProductDetailPresenter3.this);
                if (view != null) {
                    // String.valueOf turns a missing message into the text "null" instead of
                    // passing null to showToast.
                    view.showToast(String.valueOf(error != null ? error.getMessage() : null));
                }
            }
        });
    }

    /**
     * Uses the same 0.01 lower bound as buyNow. On success it hides the loading indicator and
     * reloads the cart count, and the reload runs even with no view attached.
     */
    public final void addToCart(String productID, String sku, String storeID, double num) {
        if (num < 0.01d) {
            BaseView view = this.view;
            if (view != null) {
                view.showToast("数量太少了,无法加入购物车!");
            }
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ID", productID);
        hashMap.put("Sku", sku);
        hashMap.put("Store", storeID);
        hashMap.put("Qty", Double.valueOf(num));
        putCommonParams(hashMap);
        executeRequest(apiService.addCar(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> dataEntity) {
                BaseView view = ProductDetailPresenter3.getView(ProductDetailPresenter3.this);
                if (view != null) {
                    view.hideLoading();
                }
                loadCartCount();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                BaseView view = ProductDetailPresenter3.getView(ProductDetailPresenter3.this);
                if (view != null) {
                    view.showToast(error != null ? error.getMessage() : null);
                }
            }
        });
    }

    public final void loadProductDetail(String id, String storeID, String skuID) {
        // A null or empty id stops here with a toast and sends no request; a null store or sku is
        // passed through unchanged.
        if (id == null || id.length() == 0) {
            BaseView view = this.view;
            if (view != null) {
                view.showToast("APP提示:产品ID为空");
            }
            return;
        }
        loadSandProductDetail(id, storeID, skuID);
    }

    /**
     * Selects and returns the price entry of the checked store whose sku matches all checked spec items,
     * or null when no single sku remains.
     */
    public final LSPriceEntity selectLsPrice(ProductDetailEntity item) {
        // ID ends as the first checked store's ID, or null when no store is checked or the store
        // list is null.
        String ID = null;
        Iterable<LSStoreEntity> stores = item.getLsStore();
        if (stores != null) {
            for (LSStoreEntity store : stores) {
                if (store.getChecked()) {
                    ID = store.getID();
                    break;
                }
            }
        }
        ArrayList<String> arr = new ArrayList<>();
        Iterable<LSPriceEntity> prices = item.getLsPrice();
        if (prices != null) {
            for (LSPriceEntity pp : prices) {
                // Every selected flag is cleared first, so at most one entry is marked afterwards,
                // and none when the method returns null.
                pp.setSelected(false);
                // Objects.equals lets a null ID match prices whose store ID is null. A sku listed
                // twice for the store is added twice and then counts as two candidates.
                if (Objects.equals(pp.getStoreID(), ID)) {
                    arr.add(pp.getSku());
                }
            }
        }
        Iterable<LSSkuSpecEntity> specs = item.getLsSkuSpec();
        if (specs != null) {
            boolean allSpecsChecked = true;
            for (LSSkuSpecEntity spec : specs) {
                boolean hasChecked = false;
                for (ItemSkuSpecEntity specItem : spec.getItems()) {
                    if (specItem.getChecked()) {
                        hasChecked = true;
                        break;
                    }
                }
                // Once a spec group has no checked item, the flag stays false and every later
                // group clears the list again, so an incomplete choice yields null.
                allSpecsChecked = allSpecsChecked && hasChecked;
                if (allSpecsChecked) {
                    for (ItemSkuSpecEntity specItem : spec.getItems()) {
                        if (specItem.getChecked()) {
                            // Intersects the candidates with each checked item's skus. Example:
                            // store skus [A, B, C], a colour item with [A, B] and a size item with
                            // [B, C] leave [B].
                            arr.retainAll(specItem.getSkus());
                        }
                    }
                } else {
                    arr.clear();
                }
            }
        }
        // Only a single remaining sku leads to a price; zero or several candidates return null.
        // With no spec list all store skus stay, so a match needs a store with exactly one price
        // entry.
        if (arr.size() == 1) {
            Iterable<LSPriceEntity> candidates = item.getLsPrice();
            if (candidates != null) {
                for (LSPriceEntity price : candidates) {
                    // The store is checked again because the same sku can appear under several
                    // stores.
                    if (Objects.equals(price.getSku(), arr.get(0)) && Objects.equals(price.getStoreID(), ID)) {
                        price.setSelected(true);
                        return price;
                    }
                }
            }
        }
        return null;
    }
}
