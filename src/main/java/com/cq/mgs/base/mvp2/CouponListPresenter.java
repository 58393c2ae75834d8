/*
 * Loads pages of coupon heads and submits a single coupon id, delivering the results to the
 * attached CouponListView. Both requests go through executeRequestQuiet with a trailing false
 * flag. Each method builds a map, lets putCommonParams add shared entries and sends it with the
 * session login token. Every callback fetches the view through getView and skips its work when
 * that is null. Failures from either request go to the same showError, so the view gets no sign of
 * which call failed.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.CouponHeadInfo;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponListPresenter extends BasePresenter<CouponListView> {
    public CouponListPresenter(CouponListView mvpView) {
        super(mvpView);
    }

    // Returns the view attached to the given presenter.
    public static final CouponListView getView(CouponListPresenter presenter) {
        return presenter.view;
    }

    public final void loadCouponHeads(int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        // PageIndex and PageSize are stored as Integer values, not as text, and the page size is
        // always 10.
        params.put("PageSize", 10);
        this.putCommonParams(params);
        this.executeRequestQuiet(this.apiService.searchCouponReceive(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<ArrayList<CouponHeadInfo>>>() {
            @Override
            public final void accept(DataEntity<ArrayList<CouponHeadInfo>> it) {
                CouponListView v = CouponListPresenter.this.getView(CouponListPresenter.this);
                if (v != null) {
                    Object data = it.getData();
                    // The data is cast to a raw ArrayList before it reaches showCouponHeads; a
                    // null data field is passed on as null.
                    v.showCouponHeads((ArrayList) data);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable tt) {
                CouponListView v = CouponListPresenter.this.getView(CouponListPresenter.this);
                if (v != null) {
                    // The message may be null and is passed on as it is.
                    v.showError(tt.getMessage());
                }

            }

        }, false);
    }

    /**
     * Sends the coupon id through apiService.receiveCoupon and hands the string data of the reply
     * to showCouponName.
     */
    public final void queryCoupon(String couponId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CouponID", couponId);
        this.putCommonParams(params);
        this.executeRequestQuiet(this.apiService.receiveCoupon(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> it) {
                CouponListView v = CouponListPresenter.this.getView(CouponListPresenter.this);
                if (v != null) {
                    Object data = it.getData();
                    v.showCouponName((String) data);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable tt) {
                CouponListView v = CouponListPresenter.this.getView(CouponListPresenter.this);
                if (v != null) {
                    v.showError(tt.getMessage());
                }

            }

        }, false);
    }


}
