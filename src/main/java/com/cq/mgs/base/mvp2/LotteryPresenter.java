/*
 * Requests one page of coupons from searchCoupon, filtered by status and the raff flag, and shows
 * the LotteryData reply or an error on the attached LotteryView. loadLotteryData fills the map and
 * adds common entries through putCommonParams. It then hands the request to executeRequest with
 * two callbacks, which skip their work when getView returns null.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.lottery.LotteryData;

import java.util.HashMap;

import io.reactivex.rxjava3.functions.Consumer;

public final class LotteryPresenter extends BasePresenter<LotteryView> {
    public LotteryPresenter(LotteryView mvpView) {
        super(mvpView);
    }

    // Returns the view attached to the given presenter.
    public static final LotteryView getView(LotteryPresenter presenter) {
        return presenter.view;
    }

    public final void loadLotteryData(String couponType, boolean raff, int pageIndex, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Status", couponType);
        // Every value is turned into text, so raff true becomes "true" and pageIndex 2 becomes
        // "2".
        params.put("Raff", String.valueOf(raff));
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));
        this.putCommonParams(params);
        this.executeRequest(this.apiService.searchCoupon(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<LotteryData>>() {
            @Override
            public final void accept(DataEntity<LotteryData> entity) {
                LotteryView lotteryView = getView(LotteryPresenter.this);
                if (lotteryView != null) {
                    // A null entity gives the view null LotteryData instead of throwing.
                    lotteryView.showLotteryData(entity != null ? entity.getData() : null);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                LotteryView lotteryView = getView(LotteryPresenter.this);
                if (lotteryView != null) {
                    // Because tt is declared as Object, String.valueOf turns a missing throwable
                    // or a null message into the text "null".
                    Object tt = throwable;
                    if (throwable != null) {
                        tt = throwable.getMessage();
                    }

                    lotteryView.showError(String.valueOf(tt));
                }

            }
        });
    }

}
