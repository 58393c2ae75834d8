/*
 * Fetches two sets of data for a coupon screen from the API service and hands each result to a
 * CouponView. loadCouponCategories calls searchSuperMarketHead and loadKeywords calls
 * getShopMallKeyWord. Both pass the session login token as the first argument and a raw parameter
 * map as the second, then run through the base class executeRequest with one consumer for the
 * payload and one for the error. The two calls share only the inherited view and apiService, so
 * they can be made in any order.
 */
package com.cq.mgs.base.view;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.easyLive.KeyWordModel;
import com.cq.mgs.entity.mall.CouponReveiveCategoryEntity;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public final class CouponPresenter extends BasePresenter<CouponView> {
    public CouponPresenter(CouponView couponView) {
        super(couponView);
    }

    public final void loadCouponCategories() {

        // Keys are sent with empty string values, and the login token travels separately as the
        // first argument.
        Map hashMap = new HashMap();
        hashMap.put("Action", "");
        hashMap.put("Token", "");
        executeRequest(this.apiService.searchSuperMarketHead(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<CouponReveiveCategoryEntity>>() {
            @Override
            public final void accept(DataEntity<CouponReveiveCategoryEntity> dataEntity) {
                // The view field may be null when a response arrives, so each callback copies it
                // into a local once and skips the UI call if it is absent.
                CouponView couponView = view;
                if (couponView != null) {
                    CouponReveiveCategoryEntity data = dataEntity.getData();
                    couponView.showCouponCategories(data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CouponView couponView = view;
                if (couponView != null) {
                    // The message is passed as is, so a throwable without a message reaches
                    // showError as null.
                    couponView.showError(throwable.getMessage());
                }
            }
        });
    }

    public final void loadKeywords() {
        Map hashMap = new HashMap();
        hashMap.put("AreaID", "");
        hashMap.put("Action", "");
        hashMap.put("Token", "");
        executeRequest(this.apiService.getShopMallKeyWord(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<KeyWordModel>>() {
            @Override
            public final void accept(DataEntity<KeyWordModel> dataEntity) {
                CouponView couponView = view;
                if (couponView != null) {
                    KeyWordModel data = dataEntity.getData();
                    couponView.showKeywords(data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CouponView couponView = view;
                if (couponView != null) {
                    couponView.showError(throwable.getMessage());
                }
            }
        });
    }
}
