/*
 * Fetches the logistics trail for one order and passes it to a LogisticsTrackingView. loadTracking
 * builds an OrderID parameter map, lets putCommonParams add to it, and hands the getOrderLogistics
 * call plus two callbacks to executeRequest. Both callbacks read the view through the static
 * accessor and do nothing once it is null.
 */
package com.cq.mgs.h.order;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public final class LogisticsTrackingPresenter extends BasePresenter<LogisticsTrackingView> {
    public LogisticsTrackingPresenter(LogisticsTrackingView view) {
        super(view);
    }

    /**
     * Lets the anonymous callbacks below read the view field of the enclosing presenter.
     */
    public static final LogisticsTrackingView access$getView$p(LogisticsTrackingPresenter presenter) {
        return presenter.view;
    }

    public final void loadTracking(String orderID) {
        HashMap params = new HashMap();
        params.put("OrderID", orderID);
        this.putCommonParams(params);
        this.executeRequest(apiService.getOrderLogistics(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<ArrayList<LogisticsTrackingInfo>>>() {
            @Override
            public final void accept(DataEntity<ArrayList<LogisticsTrackingInfo>> t) {
                LogisticsTrackingView currentView = LogisticsTrackingPresenter.access$getView$p(LogisticsTrackingPresenter.this);
                if (currentView != null) {
                    // The payload is passed on as it arrives, so a null data field reaches
                    // showTrackingInfo as null.
                    ArrayList trackingInfo = (ArrayList) t.getData();
                    currentView.showTrackingInfo(trackingInfo);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                LogisticsTrackingView currentView = LogisticsTrackingPresenter.access$getView$p(LogisticsTrackingPresenter.this);
                if (currentView != null) {
                    // A null throwable gives showError a null message instead of throwing.
                    currentView.showError(e != null ? e.getMessage() : null);
                }

            }
        });
    }
}
