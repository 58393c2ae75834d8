/*
 * Asks the server to compute a cart coupon for one coupon, one supply order and a list of SKU
 * stores, then hands the result or an error text to the attached CouponComputeView. computeCoupon
 * builds the parameter map and lets putCommonParams add shared entries. It then passes the
 * request, sent with the session login token, to executeRequest along with two callbacks. Each
 * callback looks up the view through getView and does nothing when it is null.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.CouponComputeEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponComputePresenter extends BasePresenter<CouponComputeView> {
    public CouponComputePresenter(CouponComputeView mvpView) {
        super(mvpView);

    }

    // Returns the view attached to the given presenter.
    public static final CouponComputeView getView(CouponComputePresenter presenter) {
        return presenter.view;
    }

    /**
     * resultIndex and errorIndex are not sent to the server; they are passed back unchanged to
     * showComputeResult or showError.
     */
    public final void computeCoupon(String couponId, ArrayList<SkuStoresBean> skuID, int resultIndex, int errorIndex, String supplyOrderId) {
        HashMap<String, Object> params = new HashMap<>();
        // A null coupon id is sent as an empty string, while a null supplyOrderId is stored in the
        // map as null.
        String couponIdValue = couponId != null ? couponId : "";
        params.put("CouponID", couponIdValue);
        params.put("SupplyOrderId", supplyOrderId);
        // The SKU store list travels as one JSON string under the key SkuStors, not as a nested
        // object.
        String skuJson = (new Gson()).toJson(skuID);
        params.put("SkuStors", skuJson);
        this.putCommonParams(params);
        this.executeRequest(this.apiService.computeCartCoupon(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<CouponComputeEntity>>() {
            @Override
            public final void accept(DataEntity<CouponComputeEntity> t) {
                CouponComputeView v = getView(CouponComputePresenter.this);
                if (v != null) {
                    v.showComputeResult(t.getData(), resultIndex);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable tt) {
                CouponComputeView v = CouponComputePresenter.this.getView(CouponComputePresenter.this);
                if (v != null) {
                    // A throwable without a message reaches the view as an empty string rather
                    // than null.
                    String message = tt.getMessage();
                    String errorMessage;
                    if (message != null) {
                        errorMessage = message;
                    } else {
                        errorMessage = "";
                    }

                    v.showError(errorMessage, errorIndex);
                }

            }

        });
    }
}
