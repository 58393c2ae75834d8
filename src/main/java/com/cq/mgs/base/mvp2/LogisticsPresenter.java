/*
 * Fetches two things for an OrderInfoView: a paged, keyword-filtered list of agent orders, and the
 * logistics tracking entries of one order. Each method fills a parameter map, lets the base
 * presenter add its common entries, and sends the request with the session login token. The data
 * or the error message is then routed to the view. Callbacks read the view field when the response
 * arrives and do nothing if it is null.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.OrderAgentInfo;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LogisticsPresenter extends BasePresenter<OrderInfoView> {
    public LogisticsPresenter(OrderInfoView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void loadAgentOrders(int pageIndex, String keyWords) {
        Intrinsics.checkNotNullParameter(keyWords, "keyWords");
        HashMap<String, Object> params = new HashMap<>();
        params.put("DeviceID", AppSession.getSession().getDeviceId());
        // PageSize is fixed at 10, so callers move through results only by pageIndex; keyWords
        // must be non-null but may hold any text.
        params.put("PageIndex", pageIndex);
        params.put("Keywords", keyWords);
        params.put("PageSize", 10);
        putCommonParams(params);
        executeRequestQuiet(
                apiService.getAgentOrders(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<ArrayList<OrderAgentInfo>>>() {
                    @Override
                    public final void accept(DataEntity<ArrayList<OrderAgentInfo>> it) {
                        OrderInfoView view = LogisticsPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            ArrayList<OrderAgentInfo> arrayList = it.getData();
                            // A null data list throws at this check, so showAgentInfo is only ever
                            // handed a non-null list.
                            Intrinsics.checkNotNullExpressionValue(arrayList, "it.data");
                            view.showAgentInfo(arrayList);
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        OrderInfoView view = LogisticsPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );
    }

    public final void loadLogistics(String orderId) {
        // Only the order id and the common entries are sent; no DeviceID or paging keys are added
        // here.
        Intrinsics.checkNotNullParameter(orderId, "orderID");
        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        putCommonParams(params);

        // Unlike the agent-order call, this one goes through executeRequest without the trailing
        // false flag.
        executeRequest(
                apiService.getOrderLogistics(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<ArrayList<LogisticsTrackingInfo>>>() {
                    @Override
                    public final void accept(DataEntity<ArrayList<LogisticsTrackingInfo>> it) {
                        OrderInfoView view = LogisticsPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "t");
                            ArrayList<LogisticsTrackingInfo> arrayList = it.getData();
                            Intrinsics.checkNotNullExpressionValue(arrayList, "t.data");
                            // orderId is captured from the enclosing call and passed back, so the
                            // view knows which order the tracking entries belong to.
                            view.showTrackingInfo(arrayList, orderId);
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        OrderInfoView view = LogisticsPresenter.this.view;
                        if (view != null) {
                            // The error is checked for null before its message is read; a null
                            // error gives the view a null message.
                            String msg = null;
                            if (e != null) msg = e.getMessage();
                            view.showError(msg);
                        }
                    }
                }
        );
    }

}
