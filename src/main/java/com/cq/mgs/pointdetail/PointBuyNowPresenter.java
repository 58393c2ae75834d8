/*
 * Presenter for a points-redeemable product page that loads the product detail and then its
 * comments, resolves the user's store and spec choices to a single point-price SKU, and submits an
 * immediate points purchase. Each request builds a parameter map, adds the default parameters, and
 * passes the login token and map to an API call through executeRequest. Success and failure
 * callbacks report back to the attached view, which may be null by the time a response arrives.
 */
package com.cq.mgs.pointdetail;

import androidx.annotation.NonNull;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.order.PointPlaceOrderEntity;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSPointPriceEntity;
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.PointBuyNowEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PointBuyNowPresenter extends ProductDetailPresenter2<PointProductView> {

    public PointBuyNowPresenter(@NonNull PointProductView mvpView) {
        super(mvpView);
    }

    /**
     * Comments are requested only after the detail request succeeds, whether or not a view is
     * still attached.
     */
    private void fetchProductDetail(final String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("ID", id);
        putDefaultParams(params);
        executeRequest(apiService.getPointProductDetail(AppSession.getInstance().getLoginToken(), params), new io.reactivex.rxjava3.functions.Consumer<DataEntity<PointProductDetailEntity>>() {
            @Override
            public void accept(DataEntity<PointProductDetailEntity> t) {
                PointProductView view = mvpView;
                if (view != null) {
                    // The view may receive null when the response or its data is missing, so it
                    // must handle an empty detail.
                    view.showPointProductDetail(t != null ? t.getData() : null);
                }
                loadComments(id, 1, 2);
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                PointProductView view = mvpView;
                if (view != null) {
                    // String.valueOf turns a null message into the text "null" rather than
                    // throwing.
                    view.showErrorMessage(String.valueOf(e != null ? e.getMessage() : null));
                }
            }
        });
    }


    /**
     * A null or empty id shows a toast and sends no request.
     */
    public final void requestProductDetail(String id) {
        if (id == null || id.isEmpty()) {
            if (mvpView != null) {
                mvpView.showToast("APP提示:产品ID为空");
            }
        } else {
            fetchProductDetail(id);
        }
    }

    /**
     * Resolves the checked store and checked spec items to exactly one point-price entry, marks it
     * selected and returns it, or returns null when the choice is incomplete or ambiguous.
     * Example: store S1 is checked and prices are (A,S1), (B,S1), (C,S2), giving candidates [A,B].
     * "Red" lists [A,C], leaving [A], and "Large" lists [A,B], still leaving [A], so the (A,S1)
     * entry is returned.
     */
    public final LSPointPriceEntity matchPointPrice(@NonNull PointProductDetailEntity item) {
        // With no store checked this stays null, and only price entries whose StoreID is also null
        // are matched.
        String selectStoreId = null;
        if (item.getLsStore() != null) {
            for (LSStoreEntity store : item.getLsStore()) {
                if (store.getChecked()) {
                    selectStoreId = store.getID();
                    break;
                }
            }
        }
        // 筛选该Store的所有Sku
        List<String> skuListA = new ArrayList<>();
        if (item.getLsPointPrice() != null) {
            for (LSPointPriceEntity pointPriceEntity : item.getLsPointPrice()) {
                pointPriceEntity.setSelected(false); // 前置清空数据
                if (Objects.equals(pointPriceEntity.getStoreID(), selectStoreId)) {
                    skuListA.add(pointPriceEntity.getSku());
                }
            }
        }
        boolean allSelected = true; // check 所有规格(例:颜色，尺寸)是否选中
        if (item.getLsSkuSpec() != null) {
            for (LSSkuSpecEntity spec : item.getLsSkuSpec()) {
                boolean itemSelected = false;
                for (ItemSkuSpecEntity specEntity : spec.getItems()) {
                    if (specEntity.getChecked()) {
                        itemSelected = true;
                        break;
                    }
                }
                // Once one spec has no checked item, allSelected stays false, so the candidate
                // list is cleared for that spec and every later one.
                allSelected = allSelected && itemSelected; // 只要有一个规格没选中，那么下面就过不去
                if (allSelected) {
                    for (ItemSkuSpecEntity specEntity : spec.getItems()) {
                        if (specEntity.getChecked()) {
                            // Several checked items within one spec each narrow the list, so the
                            // result is their intersection.
                            skuListA.retainAll(specEntity.getSkus());
                        }
                    }
                } else {
                    skuListA.clear();
                }
            }
        }
        // The same SKU listed twice for the store leaves two candidates, and the method returns
        // null.
        if (skuListA.size() == 1) {
            if (item.getLsPointPrice() != null) {
                for (LSPointPriceEntity pointPriceEntity : item.getLsPointPrice()) {
                    if (Objects.equals(pointPriceEntity.getSku(), skuListA.get(0)) && Objects.equals(pointPriceEntity
                            .getStoreID(), selectStoreId)) {
                        // sku和store行,设置一下选中
                        pointPriceEntity.setSelected(true);
                        return pointPriceEntity;
                    }
                }
            }
        }
        // All entries were deselected above, so a failed match leaves nothing selected.
        return null;
    }


    public final void buyNow(String id, String skuID, int qty, String storeID) {
        // Only a quantity of exactly zero is rejected before the request.
        if (qty == 0) {
            if (mvpView != null) {
                mvpView.showToast("数量太少了,无法购买!");
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ID", id);
        params.put("Sku", skuID);
        params.put("Store", storeID);
        params.put("Qty", qty);
        putDefaultParams(params);
        executeRequest(apiService.pointCarBuyNow(AppSession.getInstance().getLoginToken(), params), new io.reactivex.rxjava3.functions.Consumer<DataEntity<PointBuyNowEntity>>() {
            @Override
            public void accept(DataEntity<PointBuyNowEntity> t) {
                PointBuyNowEntity buyNowEntity = t != null ? t.getData() : null;
                // Success requires the point cart info and at least one cart entry. Only the first
                // cart entry is passed to the view.
                if (buyNowEntity != null && buyNowEntity.getPointCarInfo() != null && buyNowEntity.getCarInfos() != null && !buyNowEntity.getCarInfos().isEmpty()) {
                    PointProductView view = mvpView;
                    if (view != null) {
                        // The chosen SKU and store go to the view as a one-element list.
                        view.showPointOrderPlaced(buyNowEntity.getPointCarInfo(), CollectionsKt.arrayListOf(new SkuStoresBean(skuID,
                                storeID)), buyNowEntity.getCarInfos().get(0));
                    }
                    return;
                }
                // A response without usable order data shows the inherited errorMessage text.
                PointProductView view = mvpView;
                if (view != null) {
                    view.showToast(errorMessage);
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                PointProductView view = mvpView;
                if (view != null) {
                    view.showToast(String.valueOf(e != null ? e.getMessage() : null));
                }
            }
        });
    }
}
