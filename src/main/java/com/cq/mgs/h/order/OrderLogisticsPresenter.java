/*
 * Loads the logistics trail for one order and passes it to an OrderLogisticsView, with the same
 * request, parameters and null-view checks as LogisticsTrackingPresenter. loadTracking sends
 * OrderID, plus whatever putCommonParams adds, to getOrderLogistics under the session login token.
 * On success the list is handed on, and on failure the throwable's message is.
 */
package com.cq.mgs.h.order;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public final class OrderLogisticsPresenter extends BasePresenter<OrderLogisticsView> {
    public OrderLogisticsPresenter(OrderLogisticsView view) {
        super(view);
    }

    /**
     * Gives the anonymous callbacks access to the enclosing presenter's view field.
     */
    public static final OrderLogisticsView access$getView$p(OrderLogisticsPresenter presenter) {
        return presenter.view;
    }

    public final void loadTracking(String orderID) {
        HashMap params = new HashMap();
        params.put("OrderID", orderID);
        this.putCommonParams(params);
        this.executeRequest(apiService.getOrderLogistics(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<ArrayList<LogisticsTrackingInfo>>>() {
            @Override
            public final void accept(DataEntity<ArrayList<LogisticsTrackingInfo>> t) {
                // The view is read again when the response arrives, so a view that has become null
                // by then is skipped.
                OrderLogisticsView currentView = OrderLogisticsPresenter.access$getView$p(OrderLogisticsPresenter.this);
                if (currentView != null) {
                    ArrayList trackingInfo = (ArrayList)t.getData();
                    currentView.showTrackingInfo(trackingInfo);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                OrderLogisticsView currentView = OrderLogisticsPresenter.access$getView$p(OrderLogisticsPresenter.this);
                if (currentView != null) {
                    currentView.showError(e.getMessage());
                }

            }
        });
    }
}
