/*
 * Asks searchCoupon for coupons filtered by status and the raff flag, with no paging entries, and
 * passes the LotteryData reply or an error message to the attached LotteryStatusView.
 * loadLotteryStatus builds the map, adds common entries with putCommonParams and runs the request
 * through executeRequest. Each callback checks getView for null before doing anything.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.lottery.LotteryData;

import java.util.HashMap;

import io.reactivex.rxjava3.functions.Consumer;

public final class LotteryStatusPresenter extends BasePresenter<LotteryStatusView> {
    public LotteryStatusPresenter(LotteryStatusView mvpView) {
        super(mvpView);
    }

    // Returns the view attached to the given presenter.
    public static final LotteryStatusView getView(LotteryStatusPresenter presenter) {
        return presenter.view;
    }

    /**
     * Only Status and Raff are sent, and raff goes as the text "true" or "false".
     */
    public final void loadLotteryStatus(String couponType, boolean raff) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Status", couponType);
        params.put("Raff", String.valueOf(raff));

        this.putCommonParams(params);
        this.executeRequest(this.apiService.searchCoupon(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<LotteryData>>() {
            @Override
            public final void accept(DataEntity<LotteryData> entity) {
                LotteryStatusView lotteryStatusView = getView(LotteryStatusPresenter.this);
                if (lotteryStatusView != null) {
                    // A null entity reaches the view as null data.
                    lotteryStatusView.showLotteryData(entity != null ? entity.getData() : null);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                LotteryStatusView lotteryStatusView = getView(LotteryStatusPresenter.this);
                if (lotteryStatusView != null) {
                    String message;
                    if (throwable != null) {
                        message = throwable.getMessage();
                    } else {
                        message = null;
                    }

                    // A missing throwable or message is passed on as a real null here, not as the
                    // text "null" that LotteryPresenter produces.
                    lotteryStatusView.showError(message);
                }

            }

        });
    }

}
