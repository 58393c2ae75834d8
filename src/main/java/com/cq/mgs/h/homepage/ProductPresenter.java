/*
 * Product search, categories, filters, detail loading and add-to-cart each build a parameter map,
 * add the base class's common fields and send it with the session login token. Results or error
 * text go to the attached SearchView when one is present. The remaining methods work in place on a
 * loaded ProductDetailEntity. initSelection fills each store's SKU list from the price rows and
 * sets the default checked states. The two clickability methods read those store lists and the
 * checked spec items to mark which options can still be picked, and getSelectedSku,
 * getCheckedStore and selectPrice read or settle the final choice.
 */
package com.cq.mgs.h.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSPointPriceEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProductPresenter extends BasePresenter<SearchView> {

    /**
     * 构造函数
     *
     * @param mvpView SearchView
     */
    public ProductPresenter(@NonNull SearchView mvpView) {
        // The base class keeps the view; each callback below checks view for null before using it,
        // so a response that arrives after the view is gone is dropped.
        super(mvpView);
    }

    /**
     * 商品检索
     *
     * @param searchKey   String
     * @param pageIndex   int
     * @param attr        String
     * @param productType String
     * @param tag         String
     * @param minPrice    String
     * @param maxPrice    String
     * @param brandId     String
     * @param type        String
     */
    public final void searchProducts(@NonNull String searchKey, int pageIndex, @NonNull String attr, @NonNull String productType, @NonNull String tag, @NonNull String minPrice, @NonNull String maxPrice, @NonNull String brandId, @NonNull String type) {
        // Page size is fixed at 10, so pageIndex alone moves through results; the price bounds are
        // sent as the strings given, without parsing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 10);
        map.put("Keywords", searchKey);
        map.put("Attr", attr);
        map.put("Tag", tag);
        map.put("MinPrice", minPrice);
        map.put("MaxPrice", maxPrice);
        map.put("BrandID", brandId);
        map.put("ProductTypeID", productType);
        map.put("Type", type);

        // The shared parameters go into the same map after the search fields, so a common key with
        // the same name would replace the value set above.
        putCommonParams(map);
        // This uses the quiet request helper with a false flag, unlike loadFilter,
        // loadProductDetail and addToCart, which call executeRequest.
        executeRequestQuiet(apiService.searchProductSenior(AppSession.Companion.getInstance().getLoginToken(), map), dataEntity -> {
            if (view != null) {
                view.showProducts(dataEntity.getData());
            }
        }, throwable -> {
            if (view != null) {
                String message = throwable.getMessage();
                // A throwable without a message shows the fixed placeholder text instead of
                // nothing; loadFilter shows an empty string in the same case.
                view.showToast(message == null ? "message = null" : message);
            }
        }, false);
    }

    /**
     * 加载分类列表
     */
    public final void loadCategories() {
        // Categories need no filter fields: only the common parameters and the token are sent.
        HashMap<String, Object> map = new HashMap<>();
        putCommonParams(map);
        executeRequestQuiet(apiService.searchClassify(AppSession.Companion.getInstance().getLoginToken(), map), categories -> {
            if (view != null) {
                view.showCategories(categories.getData());
            }
        }, throwable -> {
            if (view != null) {
                String message = throwable.getMessage();
                view.showToast(message == null ? "message = null" : message);
            }
        }, false);
    }

    /**
     * 加载筛选列表
     *
     * @param categoryID  String
     * @param keyWord     String
     * @param tags        String
     * @param productType String
     * @param flowID      String
     */
    public final void loadFilter(@NonNull String categoryID, @NonNull String keyWord, @NonNull String tags, @NonNull String productType, @NonNull String flowID) {
        // The keyword key here is "Keyword" and the type key is "ProductType", while
        // searchProducts sends "Keywords" and "ProductTypeID", so each endpoint gets its own
        // names.
        HashMap<String, Object> map = new HashMap<>();
        map.put("CategoryID", categoryID);
        map.put("Keyword", keyWord);
        map.put("Tags", tags);
        map.put("FlowID", flowID);
        map.put("ProductType", productType);

        putCommonParams(map);
        executeRequest(apiService.searchScreen(AppSession.Companion.getInstance().getLoginToken(), map), t -> {
            if (view != null) {
                view.showFilter(t.getData());
            }
        }, t -> {
            if (view != null) {
                String message = t.getMessage();
                view.showToast(message == null ? "" : message);
            }
        });
    }

    /**
     * 加载商品详情
     *
     * @param id String 商品ID
     */
    public final void loadProductDetail(@NonNull String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ID", id);
        putCommonParams(map);
        executeRequest(apiService.getProduct(AppSession.Companion.getInstance().getLoginToken(), map), t -> {
            if (view != null) {
                // A null response reaches the view as a null detail rather than being skipped, so
                // showProductDetail must accept null.
                view.showProductDetail(t == null ? null : t.getData());
            }
        }, t -> {
            if (view != null) {
                // String.valueOf turns a null throwable or a null message into the text "null".
                view.showToast(String.valueOf(t == null ? null : t.getMessage()));
            }
        });
    }

    /**
     * 商品加入购物车
     *
     * @param productID String
     * @param sku       String
     * @param storeID   String
     * @param quantity  double
     */
    public final void addToCart(@NonNull String productID, @NonNull String sku, @NonNull String storeID, double quantity) {
        // Only an exact zero is rejected here; negative or fractional quantities are sent as
        // given.
        if (quantity == 0) {
            if (view != null) {
                view.showToast("数量太少了,无法加入购物车!");
            }
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("ID", productID);
        map.put("Sku", sku);
        map.put("Store", storeID);
        map.put("Qty", quantity);

        putCommonParams(map);
        executeRequest(apiService.addCar(AppSession.Companion.getInstance().getLoginToken(), map), dataEntity -> {
            if (view != null) {
                // Success only calls showLoading; the response body is not read.
                view.showLoading();
            }
        }, throwable -> {
            if (view != null) {
                view.showToast(throwable.getMessage() == null ? "" : throwable.getMessage());
            }
        });
    }

    /**
     * 更新页面内所选商品的点击能效性
     *
     * @param sharedSkuList ArrayList<String>
     * @param product       ProductDetailEntity
     */
    public final void updateSkuClickability(@NonNull ArrayList<String> sharedSkuList, @NonNull ProductDetailEntity product) {
        // For every item of every spec, this decides whether picking it would still leave at least
        // one SKU. It starts from sharedSkuList, intersects with the SKUs of every checked store,
        // then with the SKUs of the checked items in every other spec, and marks the item
        // clickable if its own SKU list holds any survivor.
        Iterable<LSSkuSpecEntity> lsSkuSpec1 = product.getLsSkuSpec();
        if (lsSkuSpec1 != null) {
            int index = 0;
            for (LSSkuSpecEntity first : lsSkuSpec1) {
                int nextIndex = index + 1;
                // The counter can go negative only after int overflow; throwIndexOverflow then
                // throws instead of letting the indexes wrap.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                for (ItemSkuSpecEntity second : first.getItems()) {
                    // A fresh copy is made per item because retainAll below shrinks it; the
                    // caller's sharedSkuList is never changed.
                    ArrayList<String> reCalculateSet = new ArrayList<>(sharedSkuList);
                    Iterable<LSStoreEntity> lsSellStories = product.getLsStore();
                    if (lsSellStories != null) {
                        // Checked stores are gathered first; when none is checked, no store
                        // narrowing happens and every shared SKU stays a candidate.
                        ArrayList<LSStoreEntity> selected = new ArrayList<>();
                        for (LSStoreEntity store : lsSellStories) {
                            if (store.getChecked()) {
                                selected.add(store);
                            }
                        }
                        for (LSStoreEntity store : selected) {
                            // Several checked stores narrow the set to SKUs that every one of them
                            // carries.
                            reCalculateSet.retainAll(store.getSkus());
                        }
                    }
                    // 其他规格中已选项的SKU交集(跳过当前规格)
                    Iterable<LSSkuSpecEntity> lsSkuSpec = product.getLsSkuSpec();
                    if (lsSkuSpec != null) {
                        int specIndex = 0;
                        Iterator<LSSkuSpecEntity> specIterator = lsSkuSpec.iterator();
                        while (specIterator.hasNext()) {
                            int nextSpecIndex = specIndex + 1;
                            LSSkuSpecEntity spec = specIterator.next();
                            if (specIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            ArrayList<ItemSkuSpecEntity> checkedItems = new ArrayList<>();
                            Iterator<ItemSkuSpecEntity> itemIterator = spec.getItems().iterator();
                            while (itemIterator.hasNext()) {
                                ItemSkuSpecEntity specItem = itemIterator.next();
                                if (specItem.getChecked()) {
                                    checkedItems.add(specItem);
                                }
                            }
                            Iterator<ItemSkuSpecEntity> it = checkedItems.iterator();
                            while (it.hasNext()) {
                                ItemSkuSpecEntity checkedItem = it.next();
                                // The item's own spec is skipped so that its sibling options,
                                // which are alternatives and not extra constraints, do not rule
                                // each other out.
                                if (specIndex != index) {
                                    reCalculateSet.retainAll(checkedItem.getSkus());
                                }
                            }
                            specIndex = nextSpecIndex;
                        }
                    }
                    for (ItemSkuSpecEntity item : first.getItems()) {
                        boolean clickable = false;
                        // An empty survivor set leaves clickable false without scanning.
                        if (!reCalculateSet.isEmpty()) {
                            for (String sku : reCalculateSet) {
                                if (second.getSkus().contains(sku)) {
                                    clickable = true;
                                    break;
                                }
                            }
                        }
                        // The flag written is always second's, computed from second's SKUs, so
                        // each pass of the surrounding loop stores the same value.
                        second.setClickable(clickable);
                    }
                }
                index = nextIndex;
            }
        }
    }

    /**
     * 更新页面内所选商品的店铺的点击能效性
     *
     * @param sharedSkuList ArrayList<String>
     * @param product       ProductDetailEntity
     */
    public final void updateStoreClickability(@NonNull ArrayList<String> sharedSkuList, @NonNull ProductDetailEntity product) {
        // Stores are judged against the checked spec items only. The set is narrowed by the SKUs
        // of every checked item in all specs, with none skipped, and a store is clickable if it
        // carries any surviving SKU, whether or not it is checked itself.
        ArrayList<String> reCalculateSet = new ArrayList<>(sharedSkuList);
        Iterable<LSSkuSpecEntity> lsSkuSpec = product.getLsSkuSpec();
        if (lsSkuSpec != null) {
            int index = 0;
            Iterator<LSSkuSpecEntity> specIterator = lsSkuSpec.iterator();
            while (specIterator.hasNext()) {
                int nextIndex = index + 1;
                LSSkuSpecEntity spec = specIterator.next();
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ArrayList<ItemSkuSpecEntity> checkedItems = new ArrayList<>();
                Iterator<ItemSkuSpecEntity> itemIterator = spec.getItems().iterator();
                while (itemIterator.hasNext()) {
                    ItemSkuSpecEntity specItem = itemIterator.next();
                    if (specItem.getChecked()) {
                        checkedItems.add(specItem);
                    }
                }
                Iterator<ItemSkuSpecEntity> checkedIterator = checkedItems.iterator();
                while (checkedIterator.hasNext()) {
                    ItemSkuSpecEntity it = checkedIterator.next();
                    // With no item checked anywhere, the set stays equal to sharedSkuList; for
                    // example, shared [A,B] and checked "red" [A] make a store holding [B]
                    // unclickable.
                    reCalculateSet.retainAll(it.getSkus());
                }
                index = nextIndex;
            }
        }
        Iterable<LSStoreEntity> lsSellStories = product.getLsStore();
        if (lsSellStories != null) {
            for (LSStoreEntity store : lsSellStories) {
                boolean clickable = false;
                if (!reCalculateSet.isEmpty()) {
                    for (String sku : reCalculateSet) {
                        if (store.getSkus().contains(sku)) {
                            clickable = true;
                            break;
                        }
                    }
                }
                store.setClickable(clickable);
            }
        }
    }

    /**
     * 初始化商品推荐店铺和规格选择可否
     *
     * @param productDetail ProductDetailEntity
     */
    public final void initSelection(@Nullable ProductDetailEntity productDetail) {
        // A null detail skips all setup but still reaches hideLoading below.
        if (productDetail != null) {
            Iterable<LSStoreEntity> stores = productDetail.getLsStore();
            if (stores != null) {
                for (LSStoreEntity store : stores) {
                    ArrayList<String> skus;
                    // Points products take their SKUs from the points price list and other
                    // products from the normal price list; both are matched to stores the same
                    // way.
                    if (productDetail instanceof PointProductDetailEntity) {
                        Iterable<LSPointPriceEntity> lsPointPrice = ((PointProductDetailEntity) productDetail).getLsPointPrice();
                        // A missing price list skips only this store's SKU fill; the later
                        // checked-state defaults still run.
                        if (lsPointPrice == null) {
                            continue;
                        }
                        ArrayList<LSPointPriceEntity> storePrices = new ArrayList<>();
                        for (LSPointPriceEntity price : lsPointPrice) {
                            // Intrinsics.areEqual is a null-safe equals, so a price row and a
                            // store that both have a null ID also match.
                            if (Intrinsics.areEqual(price.getStoreID(), store.getID())) {
                                storePrices.add(price);
                            }
                        }
                        skus = new ArrayList<>(storePrices.size());
                        for (LSPointPriceEntity price : storePrices) {
                            skus.add(price.getSku());
                        }
                    } else {
                        Iterable<LSPriceEntity> lsPrice = productDetail.getLsPrice();
                        if (lsPrice == null) {
                            continue;
                        }
                        ArrayList<LSPriceEntity> storePrices = new ArrayList<>();
                        for (LSPriceEntity price : lsPrice) {
                            if (Intrinsics.areEqual(price.getStoreID(), store.getID())) {
                                storePrices.add(price);
                            }
                        }
                        skus = new ArrayList<>(storePrices.size());
                        for (LSPriceEntity price : storePrices) {
                            skus.add(price.getSku());
                        }
                    }
                    // SKUs are appended to the store's existing list, and the clickability methods
                    // and the store filtering read these lists afterwards.
                    store.getSkus().addAll(skus);
                }
            }
            // With exactly one store it is checked by default; with zero or several stores, every
            // store is unchecked, which also clears any earlier check.
            if (productDetail.getLsStore() != null && productDetail.getLsStore().size() == 1) {
                Iterable<LSStoreEntity> singleStore = productDetail.getLsStore();
                if (singleStore != null) {
                    for (LSStoreEntity store : singleStore) {
                        store.setChecked(true);
                    }
                }
            } else {
                Iterable<LSStoreEntity> allStores = productDetail.getLsStore();
                if (allStores != null) {
                    for (LSStoreEntity store : allStores) {
                        store.setChecked(false);
                    }
                }
            }
            Iterable<LSSkuSpecEntity> specs = productDetail.getLsSkuSpec();
            if (specs != null) {
                for (LSSkuSpecEntity element1 : specs) {
                    int size = element1.getItems().size();
                    Iterator<ItemSkuSpecEntity> itemIterator = element1.getItems().iterator();
                    // A spec with a single option is checked by default; specs with several
                    // options start fully unchecked.
                    if (size == 1) {
                        while (itemIterator.hasNext()) {
                            itemIterator.next().setChecked(true);
                        }
                    } else {
                        while (itemIterator.hasNext()) {
                            itemIterator.next().setChecked(false);
                        }
                    }
                }
            }
        }
        // Loading is hidden on every path, including a null detail.
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * 获取选定的SKU
     *
     * @param product           ProductDetailEntity
     * @param isSelectPriceChip Boolean 判断依据
     */
    public final String getSelectedSku(@Nullable ProductDetailEntity product, boolean isSelectPriceChip) {
        // The SKU is found in one of two ways. When isSelectPriceChip is set and there is exactly
        // one price row, that row's SKU is returned. Otherwise the first row flagged as selected
        // supplies it. Any missing list, missing selection or null SKU gives "".
        if (product instanceof PointProductDetailEntity) {
            if (isSelectPriceChip) {
                ArrayList<LSPointPriceEntity> lsPrice = ((PointProductDetailEntity) product).getLsPointPrice();
                if (lsPrice != null && lsPrice.size() == 1) {
                    String sku = null;
                    String selectedSku;
                    ArrayList<LSPointPriceEntity> prices = ((PointProductDetailEntity) product).getLsPointPrice();
                    if (prices != null) {
                        // The list was already checked to hold one element, so firstOrNull yields
                        // that single row.
                        LSPointPriceEntity firstPrice = (LSPointPriceEntity) CollectionsKt.firstOrNull(prices);
                        sku = firstPrice == null ? null : firstPrice.getSku();
                    }
                    selectedSku = sku != null ? sku : "";
                    return selectedSku;
                }
            }
            Iterable<LSPointPriceEntity> pointPrices = ((PointProductDetailEntity) product).getLsPointPrice();
            if (pointPrices != null) {
                LSPointPriceEntity selectedPrice = null;
                for (LSPointPriceEntity price : pointPrices) {
                    if (price.getSelected()) {
                        selectedPrice = price;
                        break;
                    }
                }
                if (selectedPrice != null) {
                    String sku = selectedPrice.getSku();
                    if (sku != null) {
                        return sku;
                    }
                }
                return "";
            }
            return "";
        }
        // A null product fails the instanceof test and lands here, where every null check ends in
        // "".
        if (isSelectPriceChip) {
            ArrayList<LSPriceEntity> lsPrice = product == null ? null : product.getLsPrice();
            if (lsPrice != null && lsPrice.size() == 1) {

                String sku = null;
                String selectedSku;
                ArrayList<LSPriceEntity> prices = product == null ? null : product.getLsPrice();
                if (prices != null) {
                    LSPriceEntity firstPrice = (LSPriceEntity) CollectionsKt.firstOrNull(prices);
                    sku = firstPrice == null ? null : firstPrice.getSku();
                }
                selectedSku = sku != null ? sku : "";
                return selectedSku;
            }
        }
        // Only the first selected row counts, so if several rows are flagged, later ones are
        // ignored.
        Iterable<LSPriceEntity> prices = product == null ? null : product.getLsPrice();
        if (prices != null) {
            LSPriceEntity selectedPrice = null;
            for (LSPriceEntity price : prices) {
                if (price.getSelected()) {
                    selectedPrice = price;
                    break;
                }
            }
            if (selectedPrice != null) {
                String sku = selectedPrice.getSku();
                if (sku != null) {
                    return sku;
                }
            }
            return "";
        }
        return "";
    }

    /**
     * 获取选定的SKU,isSelectPriceChip 默认为 false
     *
     * @param product ProductDetailEntity
     */
    public final String getSelectedSku(@Nullable ProductDetailEntity product) {
        // Skips the single-row shortcut and goes straight to the selected-row lookup.
        return getSelectedSku(product, false);
    }

    /**
     * 获取已选店铺
     *
     * @param product ProductDetailEntity
     */
    public final LSStoreEntity getCheckedStore(@Nullable ProductDetailEntity product) {
        // The first checked store in list order is returned.
        if (product != null) {
            Iterable<LSStoreEntity> stores = product.getLsStore();
            if (stores != null) {
                for (LSStoreEntity store : stores) {
                    if (store.getChecked()) {
                        return store;
                    }
                }
            }
        }
        // When no store is checked, a new empty entity is returned instead of null, so callers
        // must test its fields to tell that case apart.
        return new LSStoreEntity();
    }

    /**
     * 筛选最终被选中的仓库
     *
     * @param item ProductDetailEntity
     */
    public final LSPriceEntity selectPrice(@NonNull ProductDetailEntity item) {
        // This settles the final price row. It takes the SKUs the checked store sells, narrows
        // them by the checked item of each spec, and marks and returns the row only when exactly
        // one SKU is left for that store.
        String storeID = null;
        List<LSStoreEntity> stores = item.getLsStore();
        if (stores != null) {
            LSStoreEntity checkedStore = null;
            for (LSStoreEntity store : stores) {
                if (store.getChecked()) {
                    checkedStore = store;
                    break;
                }
            }
            // storeID stays null when no store is checked or the store list is null.
            storeID = checkedStore == null ? null : checkedStore.getID();
        }
        final String selectedStoreID = storeID;
        List<String> skus = new ArrayList<>();
        //只有被选中的店铺商品列表才来进行最终选中仓库的筛选
        Iterable<LSPriceEntity> prices = item.getLsPrice();
        if (prices != null) {
            for (LSPriceEntity price : prices) {
                // Every row's selected flag is cleared first, so an earlier selection is dropped
                // even when this call returns null.
                price.setSelected(false);
                // With no checked store, selectedStoreID is null, and only rows whose store ID is
                // also null are kept.
                if (Intrinsics.areEqual(price.getStoreID(), selectedStoreID)) {
                    skus.add(price.getSku());
                }
            }
        }
        // isComplete means every spec seen so far has a checked item. Once one spec lacks a choice
        // it stays false, and the set is cleared for that spec and all later ones.
        boolean isComplete = true;
        Iterable<LSSkuSpecEntity> lsSkuSpec = item.getLsSkuSpec();
        if (lsSkuSpec != null) {
            for (LSSkuSpecEntity first : lsSkuSpec) {
                Collection<ItemSkuSpecEntity> items = first.getItems();
                boolean complete = false;
                // A spec with no items counts as incomplete, so it also empties the result.
                if (!items.isEmpty()) {
                    Iterator<ItemSkuSpecEntity> itemIterator = items.iterator();
                    while (itemIterator.hasNext()) {
                        if (itemIterator.next().getChecked()) {
                            complete = true;
                            break;
                        }
                    }
                }
                isComplete &= complete;
                if (isComplete) {
                    Collection<ItemSkuSpecEntity> checkedItems = new ArrayList<>();
                    Iterator<ItemSkuSpecEntity> itemIterator = first.getItems().iterator();
                    while (itemIterator.hasNext()) {
                        ItemSkuSpecEntity specItem = itemIterator.next();
                        if (specItem.getChecked()) {
                            checkedItems.add(specItem);
                        }
                    }
                    for (ItemSkuSpecEntity checkedItem : checkedItems) {
                        // For example, store rows [A,B,C], checked "red" [A,B] and checked "L"
                        // [B,D] narrow the set to [B]; if size were unchecked the set would be
                        // cleared and null returned.
                        skus.retainAll(checkedItem.getSkus());
                    }
                } else {
                    skus.clear();
                }
            }
        }
        // With no specs at all, nothing is narrowed, so a row is chosen only when the checked
        // store has exactly one priced SKU.
        boolean singleSku = skus.size() == 1;
        if (singleSku) {
            Iterable<LSPriceEntity> lsPrice = item.getLsPrice();
            if (lsPrice != null) {
                for (LSPriceEntity price : lsPrice) {
                    String sku = skus.get(0);
                    // The row must match both the SKU and the checked store, because the same SKU
                    // can appear under several stores.
                    if (Intrinsics.areEqual(price.getSku(), sku) && Intrinsics.areEqual(price.getStoreID(), selectedStoreID)) {
                        price.setSelected(true);
                        return price;
                    }
                }
            }
        }
        // Null means zero or several candidates remain, or no row matched; in every case all rows
        // were left unselected.
        return null;
    }
}
