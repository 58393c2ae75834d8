/*
 * Backs a product detail screen in two ways. It sends API requests built from a query map, the
 * common parameters and the session's login token, then passes each result or error message to the
 * attached view, checking first that a view is still attached. It also works out selection state
 * on a ProductDetailEntity: bindStoreSkus fills each store's SKU list from the price entries and
 * presets the checked flags, the two clickable-update methods intersect SKU lists against those
 * flags, and the getters read back the checked store, SKU name and SKU ID. The store SKU lists
 * that the clickable checks read are filled only by bindStoreSkus. A lazily built ExoPlayer
 * follows the lifecycle: onPause saves its play state, resume restores it, and detachView releases
 * it.
 */
package com.cq.mgs.pointdetail;

import android.content.Context;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cq.mgs.R;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.other.BannerVideoImageEntity;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSPointPriceEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.google.gson.Gson;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 商品详情Presenter
 */
public abstract class ProductDetailPresenter2<T extends BaseView> extends BasePresenter<T> {

    /**
     * Player created on the first getLoadingView call and shared by the pause, resume and detach
     * hooks; it is null before that call and again after detachView.
     */
    private SimpleExoPlayer animationView;
    /**
     * Play state captured in onPause and read in resume; it keeps its last value when no player
     * exists at pause time.
     */
    private boolean wasPlayingOnPause;

    public ProductDetailPresenter2(@NonNull T mvpView) {
        super(mvpView);
    }

    /**
     * Requests one page of product comments; paging is driven by the caller through pageIndex and
     * pageSize.
     */
    protected final void loadComments(@NonNull String productID, int pageIndex, int pageSize) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("ProductID", productID);
        queries.put("PageIndex", pageIndex);
        queries.put("PageSize", pageSize);
        // AreaID is filled from the area ID held by the session.
        queries.put("AreaID", AppSession.getInstance().getAreaId());
        putCommonParams(queries);
        // The first consumer handles a response and the second handles a failed request; both go
        // through the mvpView null check because the view may be detached before the reply
        // arrives.
        executeRequest(apiService.getAppraiseCommonList(AppSession.getInstance().getLoginToken(), queries), new io.reactivex.rxjava3.functions.Consumer<DataEntity<List<CommentItemEntity>>>() {
            @Override
            public final void accept(@Nullable DataEntity<List<CommentItemEntity>> t) {
                // A response is shown only when both the wrapper and its data are present; a null
                // response or null data shows the errorMessage toast instead.
                if (t != null && t.getData() != null) {
                    BaseView view = mvpView;
                    if (view != null) {
                        List<CommentItemEntity> data = t.getData();
                        // The total count is passed along with the page so the view can tell
                        // whether more pages exist.
                        view.showComments(data, t.getTotalCount());
                    }
                } else {
                    BaseView view = mvpView;
                    if (view != null) {
                        view.showToast(errorMessage);
                    }
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public final void accept(@Nullable Throwable throwable) {
                BaseView view = mvpView;
                if (view != null) {
                    view.showToast(throwable != null ? throwable.getMessage() : null);
                }
            }
        });
    }

    /**
     * Fetches the cart item count for the logged-in session, using only the common parameters;
     * resume calls it whenever a login token is present.
     */
    protected final void loadCartCount() {
        HashMap<String, Object> queries = new HashMap<>();
        putCommonParams(queries);
        executeRequest(apiService.getCartNumber(AppSession.getInstance().getLoginToken(), queries), new io.reactivex.rxjava3.functions.Consumer<DataEntity<Integer>>() {
            @Override
            public final void accept(DataEntity<Integer> t) {
                BaseView view = mvpView;
                if (view != null) {
                    Integer data = t.getData();
                    // The unboxed count is handed to the view's showProgress.
                    view.showProgress(data.intValue());
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public final void accept(@Nullable Throwable throwable) {
                BaseView view = mvpView;
                if (view != null) {
                    // String.valueOf turns a missing throwable or message into the text "null", so
                    // the toast always gets a non-null string.
                    view.showToast(String.valueOf(throwable != null ? throwable.getMessage() : null));
                }
            }
        });
    }

    /**
     * Sends the deleteCollect request for the given FlowID; on success the view is told to show
     * its empty state, and the response body is not read.
     */
    public final void cancelFlow(@NonNull String flowId) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("FlowID", flowId);
        putCommonParams(queries);
        executeRequest(apiService.deleteCollect(AppSession.getInstance().getLoginToken(), queries), new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> dataEntity) {
                BaseView view = mvpView;
                if (view != null) {
                    view.showEmpty();
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public final void accept(@Nullable Throwable throwable) {
                BaseView view = mvpView;
                if (view != null) {
                    view.showToast(String.valueOf(throwable != null ? throwable.getMessage() : null));
                }
            }
        });
    }

    /**
     * Marks each store clickable when it stocks at least one SKU that fits every currently checked
     * spec item. Example: shared [A,B,C], checked Red has [A,B], checked M has [B,C], so the list
     * narrows to [B]; a store with [B,D] becomes clickable and a store with [A] does not.
     */
    public final void updateStoreClickable(@NonNull ArrayList<String> sharedSkuList, @NonNull ProductDetailEntity product) {
        // Works on a copy so the caller's shared list is never narrowed by retainAll.
        ArrayList<String> clickableSkuList = new ArrayList<>(sharedSkuList);
        Collection<LSSkuSpecEntity> lsSkuSpec2 = product.getLsSkuSpec();
        if (lsSkuSpec2 != null) {
            for (LSSkuSpecEntity skuSpecEntity : lsSkuSpec2) {
                ArrayList<ItemSkuSpecEntity> list;
                List<ItemSkuSpecEntity> checkedSpec = skuSpecEntity.getItems();
                list = new ArrayList<>();

                // Only checked items narrow the list; a spec with nothing checked leaves it
                // unchanged, and if no spec has a checked item every store holding any shared SKU
                // stays clickable.
                for (ItemSkuSpecEntity it : checkedSpec) {
                    if (it.getChecked()) {
                        list.add(it);
                    }
                }

                Iterator<ItemSkuSpecEntity> iter = list.iterator();

                while (iter.hasNext()) {
                    ItemSkuSpecEntity selectSpecItem = iter.next();
                    clickableSkuList.retainAll(selectSpecItem.getSkus());
                }

            }

        }

        Iterable<LSStoreEntity> stores = product.getLsStore();
        if (stores != null) {
            Iterator<LSStoreEntity> storeIterator = stores.iterator();

            while (storeIterator.hasNext()) {
                LSStoreEntity storeEntity = storeIterator.next();
                boolean clickable = false;
                // An empty intersection leaves clickable false for every store.
                if (!clickableSkuList.isEmpty()) {
                    Iterator<String> skuIterator = clickableSkuList.iterator();

                    while (skuIterator.hasNext()) {
                        String it = skuIterator.next();
                        if (storeEntity.getSkus().contains(it)) {
                            clickable = true;
                            break;
                        }
                    }
                }

                storeEntity.setClickable(clickable);
            }

        }

    }

    /**
     * Sets clickable on every spec item. An item is clickable when some SKU from the shared list
     * is also in its own SKU list, belongs to every checked store, and belongs to every checked
     * item in the other specs. Example: shared [A,B,C,D], Red [A,B] checked in the colour spec,
     * size S has [A,C]; for S the list narrows to [A,B], and S holds A, so it is clickable.
     */
    public final void updateSkuClickable(@NonNull ArrayList<String> sharedSkuList, @NonNull ProductDetailEntity product) {

        Collection<LSSkuSpecEntity> lsSkuSpec2 = product.getLsSkuSpec();
        if (lsSkuSpec2 != null) {
            int index = 0;
            for (LSSkuSpecEntity skuSpecEntity : lsSkuSpec2) {
                // Position of the spec that owns the items being tested; compared with index3
                // below.
                int currIndex = index++;
                Collection<ItemSkuSpecEntity> specItems = skuSpecEntity.getItems();
                Iterator<ItemSkuSpecEntity> specItemIterator = specItems.iterator();

                while (specItemIterator.hasNext()) {
                    ItemSkuSpecEntity specItem = specItemIterator.next();
                    // Each item starts again from a fresh copy of the shared list, so narrowing
                    // done for one item never carries over to the next.
                    ArrayList<String> tempSkuList = new ArrayList<>(sharedSkuList);
                    Iterable<LSStoreEntity> stores = product.getLsStore();
                    if (stores != null) {
                        List<LSStoreEntity> checkedStores = new ArrayList<>();
                        for (LSStoreEntity it : stores) {
                            // The checked stores are collected again for every item; with no store
                            // checked, the store step does not narrow the list.
                            if (it.getChecked()) {
                                checkedStores.add(it);
                            }
                        }
                        for (LSStoreEntity storeEntity : checkedStores) {
                            tempSkuList.retainAll(storeEntity.getSkus());
                        }
                    }

                    // 得到每个选中的SKU交集
                    Iterable<LSSkuSpecEntity> allSpecs = product.getLsSkuSpec();
                    if (allSpecs != null) {
                        int index2 = 0;
                        for (LSSkuSpecEntity otherSpec : allSpecs) {
                            int index3 = index2++;
                            List<ItemSkuSpecEntity> selectedSpecList = otherSpec.getItems();
                            List<ItemSkuSpecEntity> list = new ArrayList<>();
                            for (ItemSkuSpecEntity it : selectedSpecList) {
                                if (it.getChecked()) {
                                    list.add(it);
                                }
                            }
                            for (ItemSkuSpecEntity itemSkuSpecEntity : list) {
                                // Checked items in the item's own spec are skipped, so the other
                                // options in the same spec stay selectable even while one of them
                                // is checked.
                                if (index3 != currIndex) {
                                    tempSkuList.retainAll(itemSkuSpecEntity.getSkus());
                                }
                            }
                        }
                    }

                    // 判断当前可点击项
                    boolean clickable = false;
                    if (!tempSkuList.isEmpty() && tempSkuList.size() > 0) {
                        for (String skuNumber : tempSkuList) {
                            if (specItem.getSkus().contains(skuNumber)) {
                                // 如果找到，将 clickable 赋值为 true
                                clickable = true;
                                break;
                            }
                        }
                    }
                    specItem.setClickable(clickable);

                }
            }
        }
    }

    // 如果是单个商店，数据默认选择
    public final void bindStoreSkus(@Nullable ProductDetailEntity productItem) {
        // A null product leaves everything untouched.
        if (productItem != null) {
            Iterable<LSStoreEntity> stores = productItem.getLsStore();
            if (stores != null) {
                Iterator<LSStoreEntity> storeIterator = stores.iterator();

                while (storeIterator.hasNext()) {
                    LSStoreEntity storeEntity = storeIterator.next();
                    Collection<String> skus;
                    // Point products take their SKUs from the point price list and others from the
                    // regular price list. A null list skips the store through continue, so that
                    // store's SKU list is left as it was.
                    if (productItem instanceof PointProductDetailEntity) {
                        Iterable<LSPointPriceEntity> pointPrices = ((PointProductDetailEntity) productItem).getLsPointPrice();
                        if (pointPrices == null) {
                            continue;
                        }
                        List<LSPointPriceEntity> storePointPrices = new ArrayList<>();
                        for (LSPointPriceEntity it : pointPrices) {
                            // Intrinsics.areEqual is null-safe equality, so a price entry and a
                            // store that both have a null ID are treated as a match.
                            if (Intrinsics.areEqual(it.getStoreID(), storeEntity.getID())) {
                                storePointPrices.add(it);
                            }
                        }
                        // collectionSizeOrDefault returns the list's size here because the
                        // argument is a Collection; the 10 applies only to non-collection
                        // iterables.
                        skus = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(storePointPrices, 10));
                        Iterator<LSPointPriceEntity> priceIterator = storePointPrices.iterator();

                        while (priceIterator.hasNext()) {
                            LSPointPriceEntity priceEntity = priceIterator.next();
                            skus.add(priceEntity.getSku());
                        }
                    } else {
                        Iterable<LSPriceEntity> prices = productItem.getLsPrice();
                        if (prices == null) {
                            continue;
                        }

                        List<LSPriceEntity> storePrices = new ArrayList<>();

                        for (LSPriceEntity it : prices) {
                            if (Intrinsics.areEqual(it.getStoreID(), storeEntity.getID())) {
                                storePrices.add(it);
                            }
                        }

                        skus = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(storePrices, 10));
                        Iterator<LSPriceEntity> priceIterator = storePrices.iterator();
                        while (priceIterator.hasNext()) {
                            LSPriceEntity priceEntity = priceIterator.next();
                            skus.add(priceEntity.getSku());
                        }
                    }

                    // Appends rather than replaces. Example: prices {S1,A}, {S2,B}, {S1,C} give
                    // store S1 the SKUs [A,C]; calling again appends A and C a second time.
                    storeEntity.getSkus().addAll(skus);

                }
            }

            // Pre-checks the store only when exactly one exists; otherwise every checked flag is
            // cleared, so any earlier store choice is reset.
            if (productItem.getLsStore() != null && productItem.getLsStore().size() == 1) {
                Iterable<LSStoreEntity> storeList = productItem.getLsStore();
                if (storeList != null) {
                    Iterator<LSStoreEntity> storeIterator = storeList.iterator();

                    while (storeIterator.hasNext()) {
                        LSStoreEntity storeEntity = storeIterator.next();
                        storeEntity.setChecked(true);
                    }
                }
            } else {
                Iterable<LSStoreEntity> storeList = productItem.getLsStore();
                if (storeList != null) {
                    Iterator<LSStoreEntity> storeIterator = storeList.iterator();

                    while (storeIterator.hasNext()) {
                        LSStoreEntity storeEntity = storeIterator.next();
                        storeEntity.setChecked(false);
                    }
                }
            }

            Iterable<LSSkuSpecEntity> specs = productItem.getLsSkuSpec();
            if (specs != null) {
                Iterator<LSSkuSpecEntity> specIterator = specs.iterator();

                while (specIterator.hasNext()) {
                    LSSkuSpecEntity specEntity = specIterator.next();
                    // In the same way, a spec with a single option has it checked, and every other
                    // spec has all its items unchecked.
                    if (specEntity.getItems().size() == 1) {
                        Iterator<ItemSkuSpecEntity> itemIterator = specEntity.getItems().iterator();

                        while (itemIterator.hasNext()) {
                            ItemSkuSpecEntity specItem = itemIterator.next();
                            specItem.setChecked(true);
                        }
                    } else {
                        Iterator<ItemSkuSpecEntity> itemIterator = specEntity.getItems().iterator();

                        while (itemIterator.hasNext()) {
                            ItemSkuSpecEntity it = itemIterator.next();
                            it.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills in a default for isRegular: when bit 2 of defaultMask is set, isRegular becomes false
     * whatever was passed. A non-null superCall throws UnsupportedOperationException instead.
     */
    public static String getSelectedSkuIDWithCodeV2Default(ProductDetailPresenter2 presenter, ProductDetailEntity productItem, boolean isRegular, int defaultMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSelectedSkuIDWithCodeV2");
        } else {
            if ((defaultMask & 2) != 0) {
                isRegular = false;
            }

            return presenter.getSelectedSkuIDWithCodeV2(productItem, isRegular);
        }
    }

    /**
     * Returns "" when no SKU can be found. With isRegular and exactly one price entry, that
     * entry's SKU is used even if it is not selected. Otherwise the first entry with selected set
     * wins. Example: two entries and the second selected gives the second SKU; an isRegular call
     * with that same list also gives the second, because the size is not 1.
     */
    public final String getSelectedSkuIDWithCodeV2(ProductDetailEntity productItem, boolean isRegular) {

        String selectedSku = "";
        if (productItem instanceof PointProductDetailEntity) {
            if (isRegular) {
                PointProductDetailEntity pointProduct = (PointProductDetailEntity) productItem;
                // With isRegular and a single point price, this path returns, so even a null SKU
                // gives "" without falling through to the selected search.
                if (pointProduct.getLsPointPrice() != null && pointProduct.getLsPointPrice().size() == 1) {
                    List<LSPointPriceEntity> lsPointPrice = pointProduct.getLsPointPrice();
                    if (lsPointPrice != null) {
                        LSPointPriceEntity lsPointPriceEntity = kotlin.collections.CollectionsKt.firstOrNull(lsPointPrice);
                        if (lsPointPriceEntity != null) {
                            String sku = lsPointPriceEntity.getSku();
                            if (sku != null) {
                                selectedSku = sku;
                            }
                        }
                    }
                    return selectedSku;
                }
            }
            List<LSPointPriceEntity> lsPointPrice = ((PointProductDetailEntity) productItem).getLsPointPrice();
            if (lsPointPrice != null) {
                LSPointPriceEntity lsPointPriceEntity = null;
                for (LSPointPriceEntity element : lsPointPrice) {
                    if (element.getSelected()) {
                        lsPointPriceEntity = element;
                        break;
                    }
                }
                if (lsPointPriceEntity != null) {
                    String sku = lsPointPriceEntity.getSku();
                    if (sku != null) {
                        return sku;
                    }
                }
            }
            return selectedSku;
        } else {
            // A null productItem fails the instanceof test above and both null checks here, so it
            // ends with "".
            if (isRegular && productItem != null) {
                List<LSPriceEntity> lsPrice = productItem.getLsPrice();
                if (lsPrice != null && lsPrice.size() == 1) {
                    List<LSPriceEntity> lsPrice2 = productItem.getLsPrice();
                    if (lsPrice2 != null) {
                        LSPriceEntity lsPriceEntity = kotlin.collections.CollectionsKt.firstOrNull(lsPrice2);
                        if (lsPriceEntity != null) {
                            String sku = lsPriceEntity.getSku();
                            if (sku != null) {
                                selectedSku = sku;
                            }
                        }
                    }
                    return selectedSku;
                }
            }
            if (productItem != null) {
                List<LSPriceEntity> lsPriceList = productItem.getLsPrice();
                if (lsPriceList != null) {
                    LSPriceEntity priceEntity = null;
                    for (LSPriceEntity element : lsPriceList) {
                        if (element.getSelected()) {
                            priceEntity = element;
                            break;
                        }
                    }
                    if (priceEntity != null) {
                        String sku = priceEntity.getSku();
                        if (sku != null) {
                            return sku;
                        }
                    }
                    return selectedSku;
                }
            }
        }
        return selectedSku;
    }

    /**
     * Only the first checked store is looked at; if its name is null the loop stops and "" is
     * returned, even when a later store is also checked.
     */
    public final String getSelectedStoreName(@NonNull ProductDetailEntity productItem) {

        List<LSStoreEntity> stores = productItem.getLsStore();
        if (stores != null) {
            Iterator<LSStoreEntity> storeIterator = stores.iterator();

            while (storeIterator.hasNext()) {
                LSStoreEntity storeEntity = storeIterator.next();
                if (storeEntity.getChecked()) {
                    String name = storeEntity.getName();
                    if (name != null) {
                        return name;
                    }
                    break;
                }
            }
        }

        return "";

    }

    /**
     * Never returns null. With no entity or no checked store it returns a new empty LSStoreEntity
     * that is not part of the product, so changes made to it are not seen in the product.
     */
    public final LSStoreEntity getCheckedStore(@Nullable ProductDetailEntity entity) {
        LSStoreEntity storeEntity;
        if (entity != null) {
            Iterable<LSStoreEntity> stores = entity.getLsStore();
            storeEntity = null;
            if (stores != null) {
                Iterator<LSStoreEntity> storeIterator = stores.iterator();

                while (storeIterator.hasNext()) {
                    LSStoreEntity element = storeIterator.next();
                    if (element.getChecked()) {
                        storeEntity = element;
                        break;
                    }
                }
            }

            if (storeEntity != null) {
                return storeEntity;
            }
        }

        return new LSStoreEntity();
    }

    /**
     * Same search as getSelectedStoreName but for the ID: the first checked store decides, and a
     * null ID gives "".
     */
    public final String getCheckedStoreId(@Nullable ProductDetailEntity entity) {
        if (entity != null) {
            List<LSStoreEntity> stores = entity.getLsStore();
            if (stores != null) {
                Iterator<LSStoreEntity> storeIterator = stores.iterator();

                while (storeIterator.hasNext()) {
                    LSStoreEntity storeEntity = storeIterator.next();
                    if (storeEntity.getChecked()) {
                        String id = storeEntity.getID();
                        if (id != null) {
                            return id;
                        }
                        break;
                    }
                }
            }
        }

        return "";
    }

    public final String getSelectedSkuName(@NonNull ProductDetailEntity productItem) {

        Collection<LSSkuSpecEntity> lsSkuSpec2 = productItem.getLsSkuSpec();
        String skuName = "";
        if (lsSkuSpec2 != null) {
            Iterator<LSSkuSpecEntity> specIterator = lsSkuSpec2.iterator();

            while (specIterator.hasNext()) {
                // Every pass overwrites skuName, so earlier specs do not affect the result.
                // Example: Red checked in the colour spec and M checked in the size spec gives
                // "M"; if the size spec has nothing checked the result is "" even though Red is
                // checked.
                LSSkuSpecEntity itemsList = specIterator.next();
                Collection<ItemSkuSpecEntity> specCollection = itemsList.getItems();
                Iterator<ItemSkuSpecEntity> itemIterator = specCollection.iterator();
                ItemSkuSpecEntity checkedItem = null;

                while (itemIterator.hasNext()) {
                    ItemSkuSpecEntity itemSpecEntity = itemIterator.next();
                    if (itemSpecEntity.getChecked()) {
                        checkedItem = itemSpecEntity;
                        break;
                    }
                }

                // 取最后一个规格中选中项的名称，无选中项时为空
                skuName = "";
                if (checkedItem != null) {
                    String name = checkedItem.getName();
                    if (name != null) {
                        skuName = name;
                    }
                }
            }
        }
        return skuName;
    }

    public final CharSequence buildProductNameSpan(@NonNull Context context, @NonNull ProductDetailEntity productItem) {
        // The two leading characters are a placeholder that the badge span is laid over; the
        // product name follows them.
        final SpannableString str = new SpannableString("aa" + productItem.getProductName());
        // The span covers indices 0 to 2, the placeholder only, and flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join the span.
        str.setSpan(new RoundBackgroundSpan(context, R.color.red_1, R.color.white, "自营"), 0, 2, 33);
        return  str;
    }

    /**
     * Verifies the chosen store and SKU pairs with the verifyCar endpoint before an order is
     * placed.
     */
    public final void submitOrder(@NonNull ArrayList<SkuStoresBean> storeSkuID, @NonNull ArrayList<StoreProductItemEntity> products) {
        HashMap<String, Object> queries;
        queries = new HashMap<>();
        // The pairs are sent as one JSON string under the key "SkuStors", spelled as the request
        // expects.
        queries.put("SkuStors", new Gson().toJson(storeSkuID));
        putCommonParams(queries);
        this.executeRequest(apiService.verifyCar(AppSession.getInstance().getLoginToken(), queries), new io.reactivex.rxjava3.functions.Consumer<DataEntity<PlaceOrderEntity>>() {
            @Override
            public final void accept(@NonNull DataEntity<PlaceOrderEntity> t) {
                BaseView view = mvpView;
                if (view != null) {
                    PlaceOrderEntity orderEntity = t.getData();
                    // The caller's own lists go back to the view together with the server result,
                    // so the next screen gets both.
                    view.showOrderPlaced(orderEntity, storeSkuID, products);
                }

            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public final void accept(@NonNull Throwable it) {
                BaseView view = mvpView;
                if (view != null) {
                    view.showToast(it.getMessage());
                }

            }
        });

    }

    /**
     * Despite the name, this sends the addCollect request for the given product, store and SKU,
     * and on success shows the returned data string as a message.
     */
    public final void queryStoreSku(@NonNull String productId, @NonNull String storeId, @NonNull String sku) {
        HashMap<String, Object> prams = new HashMap<>();
        prams.put("ProductID", productId);
        prams.put("StoreID", storeId);
        prams.put("Sku", sku);
        this.putCommonParams(prams);
        this.executeRequest(apiService.addCollect(AppSession.getInstance().getLoginToken(), prams), new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
            @Override
            public final void accept(@NonNull DataEntity<String> t) {
                BaseView view = mvpView;
                if (view != null) {
                    String message = t.getData();
                    view.showMessage(message);
                }

            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public final void accept(@NonNull Throwable it) {
                BaseView view = mvpView;
                if (view != null) {
                    view.showToast(it.getMessage());
                }

            }
        });

    }
    /**
     * Builds the banner list with the video first, when its URL is non-empty, followed by each
     * image in array order. A null array adds no images, and a null or empty URL adds no video
     * entry.
     */
    public final ArrayList<BannerVideoImageEntity> buildMediaList(String videoUrl, String[] imageArray) {
        ArrayList<BannerVideoImageEntity> mediaList = new ArrayList<>();

        if (!(videoUrl == null || videoUrl.isEmpty())) {
            mediaList.add(new BannerVideoImageEntity(videoUrl, true, false, 0L, 12, null));
        }
        if (imageArray != null) {
            for (String imageUrl : imageArray) {
                mediaList.add(new BannerVideoImageEntity(imageUrl, false, false, 0L, 14, null));
            }
        }
        return mediaList;
    }

    /**
     * The context is used only for the first build; later calls return the same player and ignore
     * the argument until detachView clears it.
     */
    public final SimpleExoPlayer getLoadingView(Context context) {
        if (animationView == null) {
            animationView = new SimpleExoPlayer.Builder(context).build();
            if (animationView != null) {
                // Repeat mode 1 is Player.REPEAT_MODE_ONE, which loops the current item; the
                // player starts paused with play-when-ready false.
                animationView.setRepeatMode(1);
            }
            if (animationView != null) {
                animationView.setPlayWhenReady(false);
            }
        }
        return animationView;
    }

    @Override
    public void detachView() {
        // The player is stopped and released, and then the field is cleared, so a later
        // getLoadingView builds a new player instead of returning a released one.
        super.detachView();
        BasePlayer lottieView = animationView;
        if (lottieView != null) {
            lottieView.stop();
        }
        SimpleExoPlayer lottieCompositionFactory = animationView;
        if (lottieCompositionFactory != null) {
            lottieCompositionFactory.release();
        }
        animationView = null;
    }

    @Override
    public void resume() {
        super.resume();
        String loginToken = AppSession.getInstance().getLoginToken();
        // The cart count is requested only when a login token is present, because the request
        // sends that token.
        if (loginToken.length() > 0) {
            loadCartCount();
        }
        // Playback restarts only if it was running when the screen paused; a player paused by the
        // user stays paused.
        if (wasPlayingOnPause) {
            SimpleExoPlayer lottieView = animationView;
            if (lottieView != null) {
                lottieView.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the result of getPlayWhenReady() so that resume calls setPlayWhenReady(true) only when that result was true at
        // pause.
        SimpleExoPlayer lottieView = animationView;
        if (lottieView != null) {
            boolean isAnimating = lottieView.getPlayWhenReady();
            wasPlayingOnPause = isAnimating;
            // The player is paused only if it was set to play, so an already paused player is left
            // alone.
            if (isAnimating) {
                lottieView.setPlayWhenReady(false);
            }
        }
    }

}
