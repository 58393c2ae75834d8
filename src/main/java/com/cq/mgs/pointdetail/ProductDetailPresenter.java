/*
 * Drives the ordinary product detail screen, building on ProductDetailPresenter2, whose inherited
 * loadComments, submitOrder and loadCartCount it chains into. A detail load goes
 * loadProductDetailIfValid, then loadProductDetail, then comments on success. Buying goes
 * buyNowCar, then submitOrder, and adding to the cart goes addCar, then loadCartCount.
 * loadOilDetail stands alone with no follow-up call. selectMatchingPrice works only on the entity
 * passed in: it resolves the checked store and specs to a single price and rewrites every price's
 * selected flag along the way.
 */
package com.cq.mgs.pointdetail;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ProductDetailPresenter extends ProductDetailPresenter2<ProductDetailView> {
    public ProductDetailPresenter(ProductDetailView mvpView) {
        super(mvpView);
    }

    /**
     * Shows the detail, even when the data is null, and then starts loadComments for the same ID
     * with arguments 1 and 2, so comments load only after a successful detail response.
     */
    private void loadProductDetail(String productId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ID", productId);
        putCommonParams(hashMap);
        executeRequest(apiService.getProduct(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<CommonProductDetailEntity>>() {
            @Override
            public void accept(DataEntity<CommonProductDetailEntity> dataEntity) {
                ProductDetailView view = ProductDetailPresenter.this.view;
                if (view != null) {
                    view.showProductDetail(dataEntity != null ? dataEntity.getData() : null);
                }
                ProductDetailPresenter.this.loadComments(productId, 1, 2);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                // Load failures go to showErrorMessage rather than a toast, and a missing message
                // is shown as the text "null".
                BaseView view = ProductDetailPresenter.this.view;
                if (view != null) {
                    view.showErrorMessage(String.valueOf(th != null ? th.getMessage() : null));
                }
            }
        });
    }

    /**
     * Same flow as ProductCartPresenter.addToCart, except that the second step is the inherited
     * submitOrder: buyNowCar returns cart rows, then an order is made for the single chosen
     * SKU-store pair with the first row's store products.
     */
    public final void buyNow(String id, String skuID, double qty, String storeID) {
        // Only a quantity of exactly 0.0 is refused before any request is made.
        if (qty == 0.0d) {
            ProductDetailView view = this.view;
            if (view != null) {
                view.showToast("数量太少了,无法购买!");
            }
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ID", id);
        hashMap.put("Sku", skuID);
        hashMap.put("Store", storeID);
        hashMap.put("Qty", qty);
        putCommonParams(hashMap);
        executeRequest(apiService.buyNowCar(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<List<CartProductItemEntity>>>() {
            @Override
            public void accept(DataEntity<List<CartProductItemEntity>> dataEntity) {
                List<CartProductItemEntity> list;
                if (dataEntity != null) {
                    list = dataEntity.getData();
                } else {
                    list = null;
                }
                // A null envelope, null data and an empty list all end here with a toast and no
                // order.
                if (list == null || list.isEmpty()) {
                    BaseView view = ProductDetailPresenter.this.view;
                    if (view != null) {
                        view.showToast("服务器返回商品为空");
                    }
                    return;
                }
                ArrayList<SkuStoresBean> skuStores = CollectionsKt.arrayListOf(new SkuStoresBean(skuID, storeID));
                ProductDetailPresenter.this.submitOrder(skuStores, list.get(0).getStorePrdList());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                BaseView view = ProductDetailPresenter.this.view;
                if (view != null) {
                    view.showToast(String.valueOf(th != null ? th.getMessage() : null));
                }
            }
        });
    }

    /**
     * Sends product, SKU, store and quantity to addCar. On success it hides the loading state and
     * refreshes the cart count through the inherited loadCartCount; the server's string reply is
     * ignored.
     */
    public final void addToCart(String productID, String sku, String storeID, double qty) {
        // A zero quantity is refused with its own toast text, different from the one in buyNow.
        if (qty == 0.0d) {
            ProductDetailView view = this.view;
            if (view != null) {
                view.showToast("数量太少了,无法加入购物车!");
            }
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ID", productID);
        hashMap.put("Sku", sku);
        hashMap.put("Store", storeID);
        hashMap.put("Qty", qty);
        putCommonParams(hashMap);
        executeRequest(apiService.addCar(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> dataEntity) {
                BaseView view = ProductDetailPresenter.this.view;
                if (view != null) {
                    view.hideLoading();
                }
                ProductDetailPresenter.this.loadCartCount();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                BaseView view = ProductDetailPresenter.this.view;
                if (view != null) {
                    view.showToast(th != null ? th.getMessage() : null);
                }
            }
        });
    }

    /**
     * The oil goods' detail: Product/OilDetail is asked without an ID and answers the oil on sale.
     */
    public final void loadOilDetail() {
        HashMap<String, Object> hashMap = new HashMap<>();
        putCommonParams(hashMap);
        // Handles the response the same way as loadProductDetail, but without the follow-up
        // comments load.
        executeRequest(apiService.getOilProductDetail(AppSession.Companion.getInstance().getLoginToken(), hashMap), dataEntity -> {
            if (view != null) {
                view.showProductDetail(dataEntity != null ? dataEntity.getData() : null);
            }
        }, th -> {
            if (view != null) {
                view.showErrorMessage(String.valueOf(th != null ? th.getMessage() : null));
            }
        });
    }

    /**
     * Guards loadProductDetail: a null or empty ID shows a toast and sends no request.
     */
    public final void loadProductDetailIfValid(String str) {
        if (str == null || str.length() == 0) {
            ProductDetailView productDetailView = this.view;
            if (productDetailView != null) {
                productDetailView.showToast("APP提示:产品ID为空");
            }
        } else {
            loadProductDetail(str);
        }
    }

    // Narrows the SKUs of the checked store down by every checked spec item and selects the price if exactly one SKU is left.
    public final LSPriceEntity selectMatchingPrice(ProductDetailEntity item) {
        // storeId stays null if no store is checked or the store list is null; Objects.equals then
        // matches only prices whose store ID is also null.
        String storeId = null;
        Iterable<LSStoreEntity> lsStore = item.getLsStore();
        if (lsStore != null) {
            for (LSStoreEntity store : lsStore) {
                if (store.getChecked()) {
                    storeId = store.getID();
                    break;
                }
            }
        }
        List<String> skus = new ArrayList<>();
        Iterable<LSPriceEntity> lsPrice = item.getLsPrice();
        if (lsPrice != null) {
            for (LSPriceEntity price : lsPrice) {
                // Every price loses its selected flag first, so a null result leaves no price
                // selected.
                price.setSelected(false);
                if (Objects.equals(price.getStoreID(), storeId)) {
                    skus.add(price.getSku());
                }
            }
        }
        Iterable<LSSkuSpecEntity> lsSkuSpec = item.getLsSkuSpec();
        if (lsSkuSpec != null) {
            // Once allSpecsChecked turns false it never turns true again: from the first spec with
            // no checked item onward the candidate list is cleared, so an unfinished choice always
            // yields null.
            boolean allSpecsChecked = true;
            for (LSSkuSpecEntity spec : lsSkuSpec) {
                boolean anyChecked = false;
                for (ItemSkuSpecEntity specItem : spec.getItems()) {
                    if (specItem.getChecked()) {
                        anyChecked = true;
                        break;
                    }
                }
                allSpecsChecked &= anyChecked;
                if (allSpecsChecked) {
                    for (ItemSkuSpecEntity specItem : spec.getItems()) {
                        if (specItem.getChecked()) {
                            // Several checked items in one spec each narrow the list in turn,
                            // leaving only SKUs found in all of them.
                            skus.retainAll(specItem.getSkus());
                        }
                    }
                } else {
                    skus.clear();
                }
            }
        }
        // Example: store T1 is checked and the prices are S1@T1, S2@T1 and S3@T2, giving [S1, S2];
        // a color spec whose checked item lists [S1, S3] leaves [S1], so the S1@T1 price is
        // selected and returned. Zero candidates, or two or more, return null.
        if (skus.size() == 1) {
            Iterable<LSPriceEntity> lsPrice2 = item.getLsPrice();
            if (lsPrice2 != null) {
                for (LSPriceEntity price : lsPrice2) {
                    // The store is compared again because this loop walks every price, not just
                    // the prices of the checked store.
                    if (Objects.equals(price.getSku(), skus.get(0)) && Objects.equals(price.getStoreID(), storeId)) {
                        price.setSelected(true);
                        return price;
                    }
                }
            }
        }
        return null;
    }
}
