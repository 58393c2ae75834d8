/*
 * Drives a product detail screen: it loads product details and activity product pages, adds items
 * to the cart, and works out which store and spec choices are still possible. Selection state
 * lives on the product entities themselves. initSelectionState fills each store's sku list and
 * sets the first checked flags. The two updateClickable methods derive clickable flags from the
 * checked stores and spec items. selectMatchingPrice resolves the checked combination to a single
 * price entry and flags it selected, and getSelectedSku and getCheckedStoreId read those flags
 * back as plain strings.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSPointPriceEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailPresenter2 extends BasePresenter<ProductDetailView2> {
    public ProductDetailPresenter2(ProductDetailView2 view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Bridge for a default argument: when bit 2 of mask is set, autoSingle is replaced by false.
     * So a call with mask 2 behaves like getSelectedSku(product, false), whatever autoSingle
     * holds.
     */
    public static String getSelectedSku$default(ProductDetailPresenter2 presenter, ProductDetailEntity product, boolean autoSingle, int mask, Object marker) {
        return presenter.getSelectedSku(product, (mask & 2) != 0 ? false : autoSingle);
    }

    /**
     * Posts the product ID, sku, store ID and quantity to the cart endpoint. Any response that is
     * not a failure triggers onAddToCartSuccess, without its content being read.
     */
    public final void addToCart(String productID, String sku, String storeID, double qty) {
        Intrinsics.checkNotNullParameter(productID, "productID");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(storeID, "storeID");
        // Only a quantity of exactly zero is stopped here, before any request is built. The view
        // shows the error text and nothing is sent.
        if (qty == 0.0d) {
            ProductDetailView2 detailView = (ProductDetailView2) this.view;
            if (detailView != null) {
                detailView.showError("数量太少了,无法加入购物车!");
                return;
            }
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ID", productID);
        hashMap.put("Sku", sku);
        hashMap.put("Store", storeID);
        hashMap.put("Qty", Double.valueOf(qty));
        putCommonParams(hashMap);
        executeRequest(apiService.addCar(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> dataEntity) {
                ProductDetailView2 detailView = (ProductDetailView2) ProductDetailPresenter2.this.view;
                if (detailView != null) {
                    detailView.onAddToCartSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ProductDetailView2 detailView = (ProductDetailView2) ProductDetailPresenter2.this.view;
                if (detailView != null) {
                    // Here the message is passed without String.valueOf, so the view may receive
                    // null.
                    detailView.showError(throwable != null ? throwable.getMessage() : null);
                }
            }
        });
    }

    /**
     * Prepares a freshly loaded product for selection, then calls onSelectionChanged, which also
     * happens for a null product.
     */
    public final void initSelectionState(ProductDetailEntity product) {
        ArrayList<String> skus;
        if (product != null) {
            if (product.getLsStore() != null) {
                // every store gets the skus that are priced for it
                for (LSStoreEntity store : product.getLsStore()) {
                    // Point products take their store-to-sku mapping from the point price list,
                    // other products from the normal price list. Each entry whose store ID equals
                    // this store's ID contributes its sku. For example, prices (S1,A), (S2,B),
                    // (S1,C) give store S1 the skus A and C.
                    if (product instanceof PointProductDetailEntity) {
                        List<LSPointPriceEntity> lsPointPrice = ((PointProductDetailEntity) product).getLsPointPrice();
                        if (lsPointPrice != null) {
                            ArrayList matched = new ArrayList();
                            for (Object element : lsPointPrice) {
                                LSPointPriceEntity pointPrice = (LSPointPriceEntity) element;
                                if (Intrinsics.areEqual(pointPrice.getStoreID(), store.getID())) {
                                    matched.add(element);
                                }
                            }
                            skus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matched, 10));
                            Iterator matchedIterator = matched.iterator();
                            while (matchedIterator.hasNext()) {
                                skus.add(((LSPointPriceEntity) matchedIterator.next()).getSku());
                            }
                        } else {
                            // With no price list of the relevant kind, the store is skipped and
                            // its sku list stays as it was.
                            continue;
                        }
                    } else {
                        List<LSPriceEntity> lsPrice = product.getLsPrice();
                        if (lsPrice != null) {
                            ArrayList matched = new ArrayList();
                            for (Object element : lsPrice) {
                                LSPriceEntity price = (LSPriceEntity) element;
                                if (Intrinsics.areEqual(price.getStoreID(), store.getID())) {
                                    matched.add(element);
                                }
                            }
                            skus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matched, 10));
                            Iterator matchedIterator = matched.iterator();
                            while (matchedIterator.hasNext()) {
                                skus.add(((LSPriceEntity) matchedIterator.next()).getSku());
                            }
                        } else {
                            continue;
                        }
                    }
                    // The skus are appended to the store's own list. That list later feeds the
                    // retainAll and contains checks in the clickable and matching methods.
                    store.getSkus().addAll(skus);
                }
            }
            // a single store or a single spec item is checked right away
            if (product.getLsStore() != null && product.getLsStore().size() == 1) {
                Iterator<LSStoreEntity> storeIterator = product.getLsStore().iterator();
                while (storeIterator.hasNext()) {
                    storeIterator.next().setChecked(true);
                }
            } else if (product.getLsStore() != null) {
                Iterator<LSStoreEntity> storeIterator = product.getLsStore().iterator();
                while (storeIterator.hasNext()) {
                    storeIterator.next().setChecked(false);
                }
            }
            if (product.getLsSkuSpec() != null) {
                for (LSSkuSpecEntity skuSpec : product.getLsSkuSpec()) {
                    // A spec with exactly one item has that item checked. With zero or several
                    // items, every item of that spec is unchecked.
                    if (skuSpec.getItems().size() == 1) {
                        Iterator<ItemSkuSpecEntity> itemIterator = skuSpec.getItems().iterator();
                        while (itemIterator.hasNext()) {
                            itemIterator.next().setChecked(true);
                        }
                    } else {
                        Iterator<ItemSkuSpecEntity> itemIterator = skuSpec.getItems().iterator();
                        while (itemIterator.hasNext()) {
                            itemIterator.next().setChecked(false);
                        }
                    }
                }
            }
        }
        ProductDetailView2 detailView = (ProductDetailView2) this.view;
        if (detailView != null) {
            detailView.onSelectionChanged();
        }
    }

    /**
     * Marks each spec item clickable when at least one of its skus is still available given the
     * current choices. sharedSkuList is the starting pool; it is copied for each item and not
     * modified.
     */
    public final void updateClickableSpecs(ArrayList<String> sharedSkuList, ProductDetailEntity product) {
        Intrinsics.checkNotNullParameter(sharedSkuList, "sharedSkuList");
        Intrinsics.checkNotNullParameter(product, "product");
        if (product.getLsSkuSpec() == null) {
            return;
        }
        Iterator<LSSkuSpecEntity> specIterator = product.getLsSkuSpec().iterator();
        // i is the index of the spec whose items are being evaluated. It is compared with
        // specIndex below so that a spec's own checked item does not narrow its sibling items,
        // which keeps switching within one spec possible.
        int i = 0;
        while (specIterator.hasNext()) {
            for (ItemSkuSpecEntity specItem : specIterator.next().getItems()) {
                // skus still possible with the checked stores and the checked items of the other specs
                ArrayList<String> candidates = new ArrayList<>(sharedSkuList);
                if (product.getLsStore() != null) {
                    Iterator<LSStoreEntity> storeIterator = product.getLsStore().iterator();
                    ArrayList<LSStoreEntity> checkedStores = new ArrayList<>();
                    while (storeIterator.hasNext()) {
                        LSStoreEntity store = storeIterator.next();
                        if (store.getChecked()) {
                            checkedStores.add(store);
                        }
                    }
                    // Every checked store narrows the pool. With no checked store nothing is
                    // removed, while a checked store with an empty sku list empties the pool.
                    for (LSStoreEntity checkedStore : checkedStores) {
                        candidates.retainAll(checkedStore.getSkus());
                    }
                }
                if (product.getLsSkuSpec() != null) {
                    Iterator<LSSkuSpecEntity> otherSpecIterator = product.getLsSkuSpec().iterator();
                    int specIndex = 0;
                    while (otherSpecIterator.hasNext()) {
                        List<ItemSkuSpecEntity> items = otherSpecIterator.next().getItems();
                        ArrayList<ItemSkuSpecEntity> checkedItems = new ArrayList<>();
                        for (ItemSkuSpecEntity otherItem : items) {
                            if (otherItem.getChecked()) {
                                checkedItems.add(otherItem);
                            }
                        }
                        for (ItemSkuSpecEntity checkedItem : checkedItems) {
                            // Example: Color has {Red:[A,B], Blue:[C]} and Size has {S:[A,C],
                            // M:[B]}, with M checked. For Red the pool becomes [B], so Red stays
                            // clickable and Blue, with [C], does not. Size items skip their own
                            // spec, so M does not limit S.
                            if (specIndex != i) {
                                candidates.retainAll(checkedItem.getSkus());
                            }
                        }
                        specIndex++;
                    }
                }
                Iterator<String> skuIterator = specItem.getSkus().iterator();
                // The loop sets clickable true at the first of the item's skus found in the pool,
                // and false once the item's skus run out. An item with no skus therefore always
                // ends up not clickable.
                while (true) {
                    if (skuIterator.hasNext()) {
                        if (candidates.contains(skuIterator.next())) {
                            specItem.setClickable(true);
                            break;
                        }
                    } else {
                        specItem.setClickable(false);
                        break;
                    }
                }
            }
            i++;
        }
    }

    /**
     * Marks each store clickable when it carries any sku left after intersecting sharedSkuList
     * with the skus of every checked spec item across all specs. The checked stores do not narrow
     * this pool, so moving to another store stays possible.
     */
    public final void updateClickableStores(ArrayList<String> sharedSkuList, ProductDetailEntity product) {
        Intrinsics.checkNotNullParameter(sharedSkuList, "sharedSkuList");
        Intrinsics.checkNotNullParameter(product, "product");
        ArrayList<String> candidates = new ArrayList<>(sharedSkuList);
        if (product.getLsSkuSpec() != null) {
            Iterator<LSSkuSpecEntity> specIterator = product.getLsSkuSpec().iterator();
            while (specIterator.hasNext()) {
                List<ItemSkuSpecEntity> items = specIterator.next().getItems();
                ArrayList<ItemSkuSpecEntity> checkedItems = new ArrayList<>();
                for (ItemSkuSpecEntity specItem : items) {
                    if (specItem.getChecked()) {
                        checkedItems.add(specItem);
                    }
                }
                for (ItemSkuSpecEntity checkedItem : checkedItems) {
                    candidates.retainAll(checkedItem.getSkus());
                }
            }
        }
        if (product.getLsStore() != null) {
            Iterator<LSStoreEntity> storeIterator = product.getLsStore().iterator();
            while (storeIterator.hasNext()) {
                LSStoreEntity store = storeIterator.next();
                Iterator<String> candidateIterator = candidates.iterator();
                // If the pool is empty, every store is set not clickable.
                while (true) {
                    if (candidateIterator.hasNext()) {
                        if (store.getSkus().contains(candidateIterator.next())) {
                            store.setClickable(true);
                            break;
                        }
                    } else {
                        store.setClickable(false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Requests one page of an activity's products with a fixed page size of 10, sending fragStatus
     * as the product type. The view receives the response data as it is, which may be null.
     */
    public final void loadActivityProducts(String activityId, String fragStatus, int pageIndex) {
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        Intrinsics.checkNotNullParameter(fragStatus, "fragStatus");
        HashMap hashMap = new HashMap();
        hashMap.put("ProductType", fragStatus);
        hashMap.put("ActivityID", activityId);
        hashMap.put("PageSize", 10);
        hashMap.put("PageIndex", Integer.valueOf(pageIndex));
        putCommonParams(hashMap);
        executeRequest(apiService.getBuyGiveProducts(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<ArrayList<ProductInfoEntity>>>() {
            @Override
            public final void accept(DataEntity<ArrayList<ProductInfoEntity>> dataEntity) {
                ProductDetailView2 detailView = (ProductDetailView2) ProductDetailPresenter2.this.view;
                if (detailView != null) {
                    Intrinsics.checkNotNullExpressionValue(dataEntity, "t");
                    detailView.showProducts(dataEntity.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ProductDetailView2 detailView = (ProductDetailView2) ProductDetailPresenter2.this.view;
                if (detailView != null) {
                    detailView.showError(String.valueOf(throwable != null ? throwable.getMessage() : null));
                }
            }
        });
    }

    /**
     * Loads one product by ID and passes its data to showProductDetail, or null when the response
     * itself is null.
     */
    public final void loadProductDetail(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        HashMap hashMap = new HashMap();
        hashMap.put("ID", id);
        putCommonParams(hashMap);
        executeRequest(apiService.getProduct(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<CommonProductDetailEntity>>() {
            @Override
            public final void accept(DataEntity<CommonProductDetailEntity> dataEntity) {
                ProductDetailView2 detailView = (ProductDetailView2) ProductDetailPresenter2.this.view;
                if (detailView != null) {
                    detailView.showProductDetail(dataEntity != null ? dataEntity.getData() : null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ProductDetailView2 detailView = (ProductDetailView2) ProductDetailPresenter2.this.view;
                if (detailView != null) {
                    detailView.showError(String.valueOf(throwable != null ? throwable.getMessage() : null));
                }
            }
        });
    }

    /**
     * Returns the sku the user has settled on, or an empty string when there is none. A null
     * product, list or sku also yields an empty string, so callers never receive null.
     */
    public final String getSelectedSku(ProductDetailEntity product, boolean autoSingle) {
        if (product instanceof PointProductDetailEntity) {
            // With autoSingle set and exactly one point price entry, that entry's sku is returned
            // whether or not it is flagged selected, so a single-variant product needs no
            // selection.
            if (autoSingle) {
                List<LSPointPriceEntity> lsPointPrice = ((PointProductDetailEntity) product).getLsPointPrice();
                if (lsPointPrice != null && lsPointPrice.size() == 1) {
                    List<LSPointPriceEntity> lsPointPrice2 = ((PointProductDetailEntity) product).getLsPointPrice();
                    if (lsPointPrice2 != null) {
                        LSPointPriceEntity pointPrice = (LSPointPriceEntity) CollectionsKt.firstOrNull(lsPointPrice2);
                        if (pointPrice != null) {
                            String sku = pointPrice.getSku();
                            return sku != null ? sku : "";
                        }
                    }
                    return "";
                }
            }
            // Otherwise the first point price entry flagged selected wins, and without one the
            // result is empty.
            List<LSPointPriceEntity> lsPointPrice3 = ((PointProductDetailEntity) product).getLsPointPrice();
            if (lsPointPrice3 != null) {
                LSPointPriceEntity selectedPointPrice;
                Iterator<LSPointPriceEntity> pointPriceIterator = lsPointPrice3.iterator();
                while (true) {
                    if (!pointPriceIterator.hasNext()) {
                        selectedPointPrice = null;
                        break;
                    }
                    selectedPointPrice = pointPriceIterator.next();
                    if (selectedPointPrice.getSelected()) {
                        break;
                    }
                }
                if (selectedPointPrice != null) {
                    String sku = selectedPointPrice.getSku();
                    return sku != null ? sku : "";
                }
            }
            return "";
        } else if (autoSingle && product != null && product.getLsPrice() != null && product.getLsPrice().size() == 1) {
            List<LSPriceEntity> lsPrice = product.getLsPrice();
            if (lsPrice != null) {
                LSPriceEntity price = (LSPriceEntity) CollectionsKt.firstOrNull(lsPrice);
                if (price != null) {
                    String sku = price.getSku();
                    return sku != null ? sku : "";
                }
            }
            return "";
        }
        List<LSPriceEntity> lsPrice;
        if (product == null || (lsPrice = product.getLsPrice()) == null) {
            return "";
        }
        LSPriceEntity selectedPrice;
        Iterator<LSPriceEntity> priceIterator = lsPrice.iterator();
        while (true) {
            if (!priceIterator.hasNext()) {
                selectedPrice = null;
                break;
            }
            selectedPrice = priceIterator.next();
            if (selectedPrice.getSelected()) {
                break;
            }
        }
        if (selectedPrice != null) {
            String sku = selectedPrice.getSku();
            return sku != null ? sku : "";
        }
        return "";
    }

    /**
     * Returns the ID of the first checked store. An empty string comes back when the product, its
     * store list or a checked store is missing, or when the checked store has no ID.
     */
    public final String getCheckedStoreId(ProductDetailEntity product) {
        LSStoreEntity checkedStore;
        if (product == null || product.getLsStore() == null) {
            return "";
        }
        Iterator<LSStoreEntity> storeIterator = product.getLsStore().iterator();
        while (true) {
            if (!storeIterator.hasNext()) {
                checkedStore = null;
                break;
            }
            checkedStore = storeIterator.next();
            if (checkedStore.getChecked()) {
                break;
            }
        }
        String id = checkedStore != null ? checkedStore.getID() : null;
        return id != null ? id : "";
    }

    /**
     * Resolves the checked store and spec items to one price entry, flags it selected and returns
     * it. It returns null when those choices do not narrow the skus to exactly one.
     */
    public final LSPriceEntity selectMatchingPrice(ProductDetailEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        LSStoreEntity checkedStore = null;
        if (item.getLsStore() != null) {
            for (LSStoreEntity store : item.getLsStore()) {
                if (store.getChecked()) {
                    checkedStore = store;
                    break;
                }
            }
        }
        // With no checked store, storeId is null, and only prices whose store ID is also null
        // match below.
        String storeId = checkedStore != null ? checkedStore.getID() : null;
        ArrayList<String> skus = new ArrayList<>();
        if (item.getLsPrice() != null) {
            for (LSPriceEntity price : item.getLsPrice()) {
                // Every selected flag is cleared first. After a failed match no normal price is
                // flagged, and getSelectedSku without autoSingle returns an empty string.
                price.setSelected(false);
                if (Intrinsics.areEqual(price.getStoreID(), storeId)) {
                    skus.add(price.getSku());
                }
            }
        }
        if (item.getLsSkuSpec() != null) {
            // narrowing only goes on while every spec so far has a checked item
            boolean allChecked = true;
            for (LSSkuSpecEntity skuSpec : item.getLsSkuSpec()) {
                boolean hasChecked = false;
                for (ItemSkuSpecEntity specItem : skuSpec.getItems()) {
                    if (specItem.getChecked()) {
                        hasChecked = true;
                        break;
                    }
                }
                // Once a spec has no checked item, allChecked stays false for that spec and every
                // later one. The pool is cleared and null is returned; for example, Color checked
                // but Size unchecked gives null.
                allChecked &= hasChecked;
                if (allChecked) {
                    for (ItemSkuSpecEntity specItem : skuSpec.getItems()) {
                        if (specItem.getChecked()) {
                            skus.retainAll(specItem.getSkus());
                        }
                    }
                } else {
                    skus.clear();
                }
            }
        }
        // Example: store S1 has prices for A and B, and Color Red is checked with skus [A]. That
        // leaves [A], so the S1 price for A is flagged and returned. Two remaining skus, or none,
        // return null.
        if (skus.size() == 1) {
            if (item.getLsPrice() != null) {
                for (LSPriceEntity price : item.getLsPrice()) {
                    if (Intrinsics.areEqual(price.getSku(), skus.get(0)) && Intrinsics.areEqual(price.getStoreID(), storeId)) {
                        price.setSelected(true);
                        return price;
                    }
                }
            }
        }
        return null;
    }
}
